package game.data;

import com.google.gson.annotations.SerializedName;

/**
 * Plain data holder. Each field carries its snake-case key in a SerializedName annotation, and no
 * range is checked, so negative values pass through.
 */
public class BoatConfig {
    @SerializedName("blood")
    public int blood;
    @SerializedName("boat")
    public String boatName;
    @SerializedName("id_boat")
    public int idBoat;
    @SerializedName("speed")
    public float speed;
    @SerializedName("coin")
    public int coin;
    public int getBlood() {
        return blood;
    }
    public String getBoatName() {
        return  boatName;
    }
    public int getCoin() {
        return coin;
    }
    public int getIdBoat() {
        return idBoat;
    }
    public float getSpeed() {
        return speed;
    }

}
