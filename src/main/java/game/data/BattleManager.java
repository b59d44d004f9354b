/*
 * A lazily created singleton that holds pools of pre-built game objects keyed by config name:
 * cannonsByName is built from GameData.cannonConfigs and unitsByName from GameData.boatConfigs.
 * GameData.init must run before the pools are filled. The one-argument attach empties both maps
 * and the other two overloads each fill one map, so a screen calls the reset first and then the
 * builders. When a config name repeats, its list replaces the earlier one.
 */
package game.data;

import app.game.cannon.Cannon;
import app.game.cannon.Projectile;
import com.badlogic.gdx.scenes.scene2d.Group;
import game.screen.GameScreen;
import game.screen.ui.GameHud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds the cannons and boats of a play screen from the game data, by name.
 */
public class BattleManager {
    public static BattleManager instance;
    public HashMap<String, List<Cannon>> cannonsByName = new HashMap<>();
    public HashMap<String, List<Projectile>> unitsByName = new HashMap<>();

    public static BattleManager get() {
        if (instance == null) {
            instance = new BattleManager();
        }
        return instance;
    }

    /**
     * Starts over for a new play screen.
     */
    public void attach(GameScreen screen) {
        cannonsByName.clear();
        unitsByName.clear();
    }

    /**
     * Ten cannons of each type, enough to fill every slot with one type.
     */
    public void attach(GameScreen screen, GameHud hud, Group group) {
        // Every pooled cannon gets the same screen, hud and group, so all of them draw into that
        // one group.
        for (CannonConfig config : GameData.cannonConfigs) {
            List<Cannon> cannons = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                cannons.add(new Cannon(screen, hud, group, config.getCannonName(), config.getBulletName(),
                        config.getAttackBullet(), config.getSpeed(), config.getIdCannon(), config.getCoin()));
            }
            cannonsByName.put(config.getCannonName(), cannons);
        }
    }

    /**
     * Five boats of each type; a boat's speed is the seconds it takes to cross the screen.
     */
    public void attach(GameScreen screen, Group group) {
        for (BoatConfig config : GameData.boatConfigs) {
            List<Projectile> boats = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                // The loop index i, from 0 to 4, is passed to each boat as its own argument, so
                // the five boats of one type each receive a different value.
                boats.add(new Projectile(screen, group, config.getBoatName(), config.getSpeed(), config.getBlood(), i, config.getCoin()));
            }
            unitsByName.put(config.getBoatName(), boats);
        }
    }
}
