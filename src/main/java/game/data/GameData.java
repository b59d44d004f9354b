/*
 * init parses data/cannons.json and data/boats.json with Gson into fixed-size lists through
 * Arrays.asList. Both lists stay null until init has run.
 */
package game.data;

import com.badlogic.gdx.Gdx;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public class GameData {
    public static List<CannonConfig> cannonConfigs;
    public static List<BoatConfig> boatConfigs;

    public static void init() {
        Gson gson = new Gson();
        cannonConfigs = Arrays.asList(gson.fromJson(Gdx.files.internal("data/cannons.json").readString(), CannonConfig[].class));
        boatConfigs = Arrays.asList(gson.fromJson(Gdx.files.internal("data/boats.json").readString(), BoatConfig[].class));
    }
}
