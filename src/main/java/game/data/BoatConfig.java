package game.data;

import c.c.d.a.c_2;

/**
 * Plain data holder. Each field carries its snake-case key in a c_2 annotation, and no range is
 * checked, so negative values pass through.
 */
public class BoatConfig {
    @c_2("blood")
    public int blood;
    @c_2("boat")
    public String boatName;
    @c_2("id_boat")
    public int idBoat;
    @c_2("speed")
    public float speed;
    @c_2("coin")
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
