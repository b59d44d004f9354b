package game.data;

import c.c.d.a.c_2;

/**
 * coin is a long here but an int in BoatConfig. Moving a value between the two needs an explicit
 * widening or narrowing.
 */
public class CannonConfig {
    @c_2("attack_bullet")
    public float attackBullet;
    @c_2("bullet")
    public String bulletName;
    @c_2("cannon")
    public String cannonName;
    @c_2("coin")
    public long coin;
    @c_2("id_cannon")
    public int idCannon;
    @c_2("speed")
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
