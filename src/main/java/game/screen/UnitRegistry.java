/*
 * The play screen's rules, written as methods over GameScreen state: which boats a wave sends,
 * slot lookup, dragging and merging cannons, and the texts for coins and names. create ties a new
 * registry to one screen. moveCannon takes cannons from the pools in screen.battleManager, updates
 * the slot targets and saves the layout through screen.settings. A merge finishes inside a slide
 * animation callback, so its visual reset and any unlock happen after the slots have already been
 * updated and saved.
 */
package game.screen;

import app.game.cannon.Cannon;
import app.game.cannon.Projectile;
import app.game.cannon.WeaponSelector;
import com.badlogic.gdx.math.Vector2;
import game.data.BattleUnit;
import game.data.BoatConfig;
import game.data.GameData;

import java.util.List;

/**
 * The play screen's rules for waves, slots and the texts that show coins and names.
 */
public class UnitRegistry {
    /**
     * Suffixes by power of 1000, with index 0 for values under 1000. Past "t" the number just
     * keeps growing, so 5,000,000,000,000,000 gives "5000t".
     */
    public static final String[] UNITS = {"", "k", "m", "b", "t"};
    public GameScreen screen;

    public static UnitRegistry create(GameScreen screen) {
        UnitRegistry registry = new UnitRegistry();
        registry.screen = screen;
        return registry;
    }

    /**
     * Short form, rounded down: 950 stays "950", 1520 gives "1.5k", 20000 gives "20k".
     */
    public String formatCoins(long value) {
        // Trace for 1520: the loop divides once to 1.52 with unit 1, and floor(15.2) / 10 gives
        // 1.5. Because 1.5 is not whole, the result is "1.5k". For 20000 the value 20.0 is whole,
        // so it prints as "20k" with no decimal.
        int unit = 0;
        double shown = value;
        while (Math.abs(shown) >= 1000 && unit < UNITS.length - 1) {
            shown /= 1000;
            unit++;
        }
        // floor rounds toward negative infinity, so a negative balance such as -1520 shows as
        // "-1.6k".
        shown = Math.floor(shown * 10) / 10;
        String text = shown == Math.rint(shown) ? String.valueOf((long) shown) : String.valueOf(shown);
        return text + UNITS[unit];
    }

    /**
     * "cannon_4" is the fifth cannon: "Cannon 5".
     */
    public String weaponTitle(String name) {
        // lastIndexOf returns -1 when the name has no underscore, so the whole name is parsed. A
        // suffix that is not a number throws NumberFormatException.
        return "Cannon " + (Integer.parseInt(name.substring(name.lastIndexOf('_') + 1)) + 1);
    }

    /**
     * "boat_pirate" gives "Boat Pirate".
     */
    public String enemyTitle(String name) {
        StringBuilder title = new StringBuilder();
        for (String word : name.split("_")) {
            // Each part between underscores must be non-empty, because charAt(0) is read. The
            // space goes before every word except the first.
            title.append(title.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return title.toString();
    }

    /**
     * A new boat type comes every other wave (waves 1, 3, 5, ...); a wave sends the two newest types,
     * one more boat of each every third wave, up to five. A type's first wave shows its card.
     */
    public void setWave(int wave) {
        // The list is emptied before this wave's boats are sent.
        screen.projectiles.clear();
        List<BoatConfig> boats = GameData.boatConfigs;
        // Waves 1 and 2 give 1 type, waves 3 and 4 give 2, and wave 5 gives 3, up to the number of
        // boat configs. Wave 0 still gives 1 through max.
        int types = Math.max(1, Math.min(boats.size(), (wave + 1) / 2));
        // Waves 0 to 2 send 1 boat of each type, waves 3 to 5 send 2, and from wave 12 on the
        // count stays at 5.
        int quantity = Math.min(5, 1 + wave / 3);
        String newest = boats.get(types - 1).getBoatName();
        if (types > 1) {
            screen.spawnUnits(quantity, boats.get(types - 2).getBoatName(), newest);
        } else {
            screen.spawnUnits(quantity, newest);
        }
        // 2 * types - 1 is the first wave that reaches a type count. Wave 3 gives types 2 and
        // shows the card for the second boat config, while wave 4 also has types 2 and shows none.
        // Once the count is capped at n configs, only wave 2n - 1 matches, so no card shows twice.
        if (wave == 2 * types - 1) {
            // Shows the first pooled boat of that type, so BattleManager must already have filled
            // unitsByName.
            screen.ui.showEnemyResult(screen.battleManager.unitsByName.get(newest).get(0));
        }
    }

    /**
     * Re-arms a wave that is played again: every boat back in its place and every cannon in its slot,
     * unscaled and ready to fire.
     */
    public void rearm(List<WeaponSelector> slots, List<Projectile> projectiles) {
        // Boats are reset before the cannons. A cannon is rescaled to 1 and then given retreat and
        // settle, in that order.
        for (Projectile projectile : projectiles) {
            projectile.reset();
        }
        for (WeaponSelector slot : slots) {
            if (slot.getTarget() != null) {
                slot.getTarget().cannonGroup.setScale(1f);
                slot.getTarget().retreat();
                slot.getTarget().settle();
            }
        }
    }

    /**
     * Called while a kill is scored, before shotCount counts it: true when that kill ends the wave,
     * and then every boat still sailing stops and leaves the wave, so no bullet still in flight can
     * score on it.
     */
    public boolean isCleared(List<Projectile> projectiles) {
        // With maxShots 5, a kill scored while shotCount is 3 returns false. At shotCount 4, 4 + 1
        // reaches 5 and the wave ends.
        if (screen.shotCount + 1 < screen.maxShots) {
            return false;
        }
        for (Projectile projectile : projectiles) {
            projectile.reset();
        }
        // The caller's list is emptied in place, not replaced.
        projectiles.clear();
        return true;
    }

    public BattleUnit findUnit(int id) {
        // A linear scan of the HUD's shop entries by id; returns null when no entry has that id.
        for (BattleUnit item : screen.ui.shopItems) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    public WeaponSelector slotAt(Vector2 point, List<WeaponSelector> slots) {
        for (WeaponSelector slot : slots) {
            // Compares by identity, so point must be the very Vector2 instance the slot holds; an
            // equal copy finds nothing and returns null.
            if (slot.point == point) {
                return slot;
            }
        }
        return null;
    }

    /**
     * A cannon dropped from the slot at start onto the slot at end: it moves to an empty slot,
     * swaps with a cannon of another type, and merges with one of its own type into the next type.
     */
    public void moveCannon(Vector2 start, Vector2 end, List<WeaponSelector> slots) {
        WeaponSelector from = slotAt(start, slots);
        WeaponSelector to = slotAt(end, slots);
        Cannon moved = from.getTarget();
        Cannon other = to.getTarget();
        // Builds the next type's pool name from the moved cannon's type, so type 3 looks for
        // "cannon_4". Pools are keyed by config name, so this only works with configs named
        // cannon_<type>.
        String nextName = "cannon_" + (moved.getCannonType() + 1);
        // A move onto an empty slot marks to as occupied (enabled false) and from as empty
        // (enabled true), the same way applySlots keeps enabled in step with an empty slot.
        if (other == null) {
            to.setTarget(moved);
            to.setEnabled(false);
            from.setTarget(null);
            from.setEnabled(true);
            moved.placeCannon(end);
        } else if (other.getCannonType() == moved.getCannonType() && screen.battleManager.cannonsByName.containsKey(nextName)) {
            Cannon merged = null;
            // Takes the first pooled cannon of the next type that is not yet loaded, and marks it
            // loaded at once so no other merge can take it.
            for (Cannon cannon : screen.battleManager.cannonsByName.get(nextName)) {
                if (!cannon.loaded) {
                    merged = cannon;
                    break;
                }
            }
            merged.loaded = true;
            // The slot targets change now, before the slide ends, so the save at the end of the
            // method already records the merged type in to and an empty from.
            to.setTarget(merged);
            from.setTarget(null);
            from.setEnabled(true);
            final Cannon result = merged;
            screen.effects.slideApart(end, moved, other, () -> {
                // Once the two source cannons have slid apart, both are reset and the merged
                // cannon is added, placed at end and armed.
                moved.reset();
                other.reset();
                result.addCannonGroup();
                result.placeCannon(end);
                result.addBullet();
                to.playMerge();
                // The unlock runs only when the merge produces a type above unlockedLevel; for
                // example, two type-4 cannons make type 5 while unlockedLevel is 4. It saves the
                // new level, activates shop entries, and passes sprites of the two source cannons
                // to showCannonUnlock, whose callback shows the weapon card.
                if (result.getCannonType() > screen.ui.unlockedLevel) {
                    screen.ui.unlockedLevel = result.getCannonType();
                    screen.settings.put("unlocked_level", screen.ui.unlockedLevel);
                    screen.ui.unlockShopItems();
                    screen.effects.showCannonUnlock(screen.createSprite(moved.name), screen.createSprite(other.name),
                            () -> screen.ui.showWeaponResult(result));
                }
            });
        } else {
            // In a swap both slots stay occupied, so their enabled flags are left unchanged.
            to.setTarget(moved);
            from.setTarget(other);
            moved.placeCannon(end);
            other.placeCannon(start);
        }
        // Runs after all three branches and writes each slot's cannon type in WaveSettings' comma
        // list.
        screen.settings.put("list_pos_weapon", slots);
    }

    /**
     * While a cannon is dragged, the slots holding its type show their merge marker.
     */
    public void showMergeMarkers(List<WeaponSelector> slots, Cannon owner) {
        for (WeaponSelector slot : slots) {
            Cannon target = slot.getTarget();
            // Skips empty slots and the dragged cannon itself, so a lone cannon of its type lights
            // no marker.
            if (target != null && target != owner && target.getCannonType() == owner.getCannonType()) {
                slot.getMergeEffect().setVisible(true);
                slot.getMergeEffect().setScale(1f);
            }
        }
    }

    public void hideMergeMarkers(List<WeaponSelector> slots, Cannon owner) {
        for (WeaponSelector slot : slots) {
            // Calls hide on every slot, whatever cannon it holds.
            slot.hide();
        }
    }
}
