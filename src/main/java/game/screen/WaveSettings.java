/*
 * A lazily created singleton that reads and writes the player's progress in the Preferences from
 * MainGame.idleBoatData. Every put and save calls flush right away, so each change is stored by
 * itself. The slot layout and the shop state are kept as delimited strings: put(key, slots) and
 * applySlots share a comma list of cannon types, and save and loadShop share id:price:active
 * entries under "list_item_shop".
 */
package game.screen;

import app.game.cannon.Cannon;
import app.game.cannon.WeaponSelector;
import com.badlogic.gdx.Preferences;
import game.data.BattleManager;
import game.data.BattleUnit;
import game.main.MainGame;

import java.util.List;

/**
 * The player's progress in the preferences MainGame.idleBoatData; each change is written at once.
 */
public class WaveSettings {
    public static WaveSettings instance;

    public static WaveSettings get() {
        if (instance == null) {
            instance = new WaveSettings();
        }
        return instance;
    }

    public Preferences data() {
        return MainGame.idleBoatData;
    }

    public void put(String key, int value) {
        data().putInteger(key, value);
        data().flush();
    }

    public void put(String key, long value) {
        data().putLong(key, value);
        data().flush();
    }

    /**
     * The cannon type in each slot, or -1 for an empty one: "0,-1,3,...".
     */
    public void put(String key, List<WeaponSelector> slots) {
        StringBuilder text = new StringBuilder();
        for (WeaponSelector slot : slots) {
            // A comma is left after the last slot. String.split drops trailing empty strings, so
            // applySlots still reads exactly one entry per slot.
            text.append(slot.getTarget() == null ? -1 : slot.getTarget().getCannonType()).append(',');
        }
        data().putString(key, text.toString());
        data().flush();
    }

    /**
     * Each shop entry as id:price:active, separated by ';'.
     */
    public void save(String key, List<BattleUnit> items) {
        StringBuilder text = new StringBuilder();
        for (BattleUnit item : items) {
            // Booleans are written as "true" or "false", which Boolean.parseBoolean reads back in
            // loadShop.
            text.append(item.getId()).append(':').append(item.getPrice()).append(':').append(item.isActive()).append(';');
        }
        data().putString(key, text.toString());
        data().flush();
    }

    public void loadShop(List<BattleUnit> items) {
        // With no saved entry, getString returns an empty string, and splitting it gives one empty
        // part. That part's length is not 3, so nothing changes.
        for (String entry : data().getString("list_item_shop").split(";")) {
            String[] parts = entry.split(":");
            for (BattleUnit item : items) {
                // parseInt runs only after the length check passes. Every item whose id matches
                // takes the saved price and active flag, and a later entry for the same id
                // overwrites an earlier one.
                if (parts.length == 3 && item.getId() == Integer.parseInt(parts[0])) {
                    item.setPrice(Long.parseLong(parts[1]));
                    item.setActive(Boolean.parseBoolean(parts[2]));
                }
            }
        }
    }

    /**
     * Puts the saved cannons back in their slots; without a saved list the slots stay as they are.
     */
    public void applySlots(List<WeaponSelector> slots) {
        if (!data().contains("list_pos_weapon")) {
            return;
        }
        String[] types = data().getString("list_pos_weapon").split(",");
        // Each slot is emptied first, so a slot whose saved entry is -1 or missing ends up empty.
        // Saved entries beyond the last slot are ignored.
        for (int i = 0; i < slots.size(); i++) {
            WeaponSelector slot = slots.get(i);
            if (slot.getTarget() != null) {
                slot.getTarget().reset();
                slot.setTarget(null);
                slot.setEnabled(true);
            }
            if (i < types.length && !types[i].equals("-1")) {
                // Reads BattleManager's pools, so they must be filled first. The first cannon not
                // yet loaded is placed; when every cannon of that type is loaded, the slot stays
                // empty.
                for (Cannon cannon : BattleManager.get().cannonsByName.get("cannon_" + types[i])) {
                    if (!cannon.loaded) {
                        cannon.addCannonGroup();
                        cannon.placeCannon(slot.point);
                        cannon.addBullet();
                        cannon.loaded = true;
                        slot.setTarget(cannon);
                        slot.setEnabled(false);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Missing keys read as 0 through getInteger and getLong; only "target" has a default of its
     * own, 5.
     */
    public int getUnlockedLevel() {
        return data().getInteger("unlocked_level");
    }

    public int getWaveSize() {
        return data().getInteger("wave");
    }

    public int getMaxShots() {
        return data().getInteger("target", 5);
    }

    public long getCoinCount() {
        return data().getLong("coin_collection");
    }
}
