/*
 * Holds one cannon's settings as Gson reads them from JSON, each field bound to a snake-case key
 * through SerializedName; the getters return the fields unchanged and no value is range-checked.
 */
package game.data;

import com.google.gson.annotations.SerializedName;

public class CannonConfig {
    @SerializedName("attack_bullet")
    public float attackBullet;
    @SerializedName("bullet")
    public String bulletName;
    @SerializedName("cannon")
    public String cannonName;
    @SerializedName("coin")
    public long coin;
    @SerializedName("id_cannon")
    public int idCannon;
    @SerializedName("speed")
    public float speed;

    public float getAttackBullet() {
        return attackBullet;
    }
    public String getBulletName() {
        return bulletName;
    }
    public String getCannonName() {
        return cannonName;
    }
    public long getCoin() {
        return coin;
    }
    public int getIdCannon() {
        return idCannon;
    }
    public float getSpeed() {
        return speed;
    }
}
