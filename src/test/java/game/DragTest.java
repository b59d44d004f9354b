/*
 * Drives cannons by real pointer drags on a first-run screen whose tutorial is hidden. It checks
 * moves to empty slots, swaps between types, returns from empty drops, merges into the next type
 * with its unlock, and selling on the recycle button. The saved list_pos_weapon string is read
 * after each move to check persistence.
 */
package game;

import app.game.cannon.Cannon;
import app.game.cannon.WeaponSelector;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import c.game.play.layout.Texts;
import game.main.MainGame;
import game.screen.GameScreen;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class DragTest extends HeadlessGame {
    /**
     * A first-run player's screen with the tutorial put away, so no wave runs.
     */
    static GameScreen quietScreen() {
        GameScreen screen = start(false);
        // Hiding the menu group skips the Start button, so nextWave is never called.
        screen.ui.menuGroup.setVisible(false);
        return screen;
    }

    /**
     * Drags the cannon so that its group lands on the point; the group trails the pointer by its
     * sprite's size, scaled by the 1.3 that a drag gives it.
     */
    static void dragTo(Cannon cannon, float x, float y, boolean release) {
        // For a sprite 40 wide and 60 high, a target of (100, 200) puts the pointer at (126, 278).
        drag(cannon.getCannonSprite(), x + 1.3f * cannon.getCannonSprite().getWidth() / 2, y + 1.3f * cannon.getCannonSprite().getHeight(), release);
    }

    static void dragTo(Cannon cannon, WeaponSelector slot) {
        dragTo(cannon, slot.point.x, slot.point.y, true);
    }

    @Test
    public void aCannonMovesToAnEmptySlotAndSwapsWithAnotherType() throws Exception {
        run(() -> {
            GameScreen screen = quietScreen();
            Cannon first = screen.cannonSlots.get(0).getTarget();
            dragTo(first, screen.cannonSlots.get(3));
            assertNull(screen.cannonSlots.get(0).getTarget());
            assertTrue(screen.cannonSlots.get(0).isEnabled());
            assertSame(first, screen.cannonSlots.get(3).getTarget());
            // Same placement offset as a cannon bought in ShopTest, so drops and purchases end in
            // the same spot.
            assertEquals(screen.cannonSlots.get(3).point.x + first.cannonGroup.getWidth() / 2 - 5, first.cannonGroup.getX(), 0.01f);
            // The saved layout lists the ten slots in order, each holding its cannon's type or -1
            // when empty; the type-0 cannon is now at index 3.
            assertEquals("-1,-1,-1,0,-1,-1,-1,-1,-1,-1,", MainGame.idleBoatData.getString("list_pos_weapon"));

            // Slot 0 is the first empty slot, so the type-1 cannon goes there; 0.5 s lets it
            // arrive.
            screen.buyCannon(1, false, 0);
            pass(0.5f);
            Cannon second = screen.cannonSlots.get(0).getTarget();
            // Dropping onto a slot that holds a different type swaps the two cannons instead of
            // merging them.
            dragTo(first, screen.cannonSlots.get(0));
            assertSame(first, screen.cannonSlots.get(0).getTarget());
            assertSame(second, screen.cannonSlots.get(3).getTarget());
            assertEquals("0,-1,-1,1,-1,-1,-1,-1,-1,-1,", MainGame.idleBoatData.getString("list_pos_weapon"));

            // (360, 300) is a stage point on no slot and not the recycle button.
            dragTo(second, 360, 300, true);
            assertSame(second, screen.cannonSlots.get(3).getTarget(), "a drop elsewhere goes back");
            assertEquals(screen.cannonSlots.get(3).point.y + 30, second.cannonGroup.getY(), 0.01f);
            // The returned cannon is not firing.
            assertFalse(second.firing);
        });
    }

    @Test
    public void twoOfATypeMergeIntoTheNextTypeAndUnlockIt() throws Exception {
        run(() -> {
            GameScreen screen = quietScreen();
            Cannon first = screen.cannonSlots.get(0).getTarget();
            screen.buyCannon(0, false, 0);
            pass(0.5f);
            Cannon second = screen.cannonSlots.get(1).getTarget();
            // Not releasing keeps the drag live, so the merge marks can be read mid-drag. Only
            // slot 1, which holds the other type-0 cannon, is marked, not slot 0 that the dragged
            // cannon left.
            dragTo(first, 360, 300, false);
            assertTrue(screen.cannonSlots.get(1).getMergeEffect().isVisible(), "the same type is marked");
            assertFalse(screen.cannonSlots.get(0).getMergeEffect().isVisible());
            dragTo(first, screen.cannonSlots.get(1));
            // 0.4 s lets the merge finish before the slots are read.
            pass(0.4f);
            Cannon merged = screen.cannonSlots.get(1).getTarget();
            assertEquals(1, merged.getCannonType());
            assertTrue(merged.loaded);
            // Both source cannons are unloaded; the merged one is a new cannon.
            assertFalse(first.loaded || second.loaded);
            assertNull(screen.cannonSlots.get(0).getTarget());
            // Reaching type 1 raises the unlocked level in memory and in the preferences.
            assertEquals(1, screen.ui.unlockedLevel);
            assertEquals(1, MainGame.idleBoatData.getInteger("unlocked_level"));
            assertEquals("-1,1,-1,-1,-1,-1,-1,-1,-1,-1,", MainGame.idleBoatData.getString("list_pos_weapon"));

            // The new-weapon result panel appears some time after the merge, so the wait polls for
            // it for up to 3 s.
            passUntil(() -> screen.ui.resultBackground.isVisible(), 3);
            assertEquals(Texts.Labels.newWeapon, screen.ui.titleLabel.getText().toString());
            assertEquals("Cannon 2", screen.ui.nameLabel.getText().toString());
            pass(2);
            tap(screen.ui.continueGroup.getChildren().get(0));
            assertFalse(screen.ui.resultBackground.isVisible());

            // The second merge into a type already reached unlocks nothing.
            screen.buyCannon(0, false, 0);
            // Slot 1 holds the merged cannon, so these two buys fill slots 0 and 2, and dragging
            // slot 0's cannon onto slot 2 reaches type 1 again.
            screen.buyCannon(0, false, 0);
            pass(0.5f);
            dragTo(screen.cannonSlots.get(0).getTarget(), screen.cannonSlots.get(2));
            // 3 s is the same span within which the first merge's panel appeared, so its absence
            // here shows no new unlock.
            pass(3);
            assertEquals(1, screen.cannonSlots.get(2).getTarget().getCannonType());
            assertFalse(screen.ui.resultBackground.isVisible());
        });
    }

    @Test
    public void aCannonDroppedOnTheRecycleButtonIsSold() throws Exception {
        run(() -> {
            GameScreen screen = quietScreen();
            Cannon first = screen.cannonSlots.get(0).getTarget();
            Image recycle = screen.ui.recycleButton;
            dragTo(first, recycle.getX(), recycle.getY(), true);
            assertNull(screen.cannonSlots.get(0).getTarget());
            assertFalse(first.loaded);
            // The sale pays 1 coin: 21 is the starting 20 plus 1, and the bonus label shows +1.
            assertEquals(21, screen.ui.coinCount);
            assertEquals("+1", screen.ui.bonusLabel.getText().toString());
            assertEquals("-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,", MainGame.idleBoatData.getString("list_pos_weapon"));
        });
    }
}
