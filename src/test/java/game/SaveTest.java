/*
 * Plays a first-run game to its second wave with a merged cannon and a moved one. It then builds a
 * second MainGame over the same preferences and checks that coins, wave, shots, unlock level, slot
 * layout, shop price and selected price all come back.
 */
package game;

import game.screen.GameScreen;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

public class SaveTest extends HeadlessGame {
    /**
     * One character per slot: the cannon's type, or - when the slot is empty.
     */
    static String slots(GameScreen screen) {
        StringBuilder types = new StringBuilder();
        screen.cannonSlots.forEach(slot -> types.append(slot.getTarget() == null ? "-" : slot.getTarget().getCannonType()));
        return types.toString();
    }

    @Test
    public void aNewGameFindsThePlayersProgressBack() throws Exception {
        run(() -> {
            GameScreen screen = start(false);
            // Four taps reach the last page, where the Start group shows.
            for (int i = 0; i < 4; i++) {
                tap(screen.ui.rightArrow);
                pass(0.3f);
            }
            tap(screen.ui.startGroup);
            // 1000 coins cover all nine purchases.
            screen.ui.coinCount = 1000;
            for (int i = 0; i < 9; i++) {
                // With the starting cannon in slot 0, nine buys fill all ten slots with type 0.
                screen.buyCannon(0, false, 0);
            }
            pass(0.5f);
            // Merging slot 0 into slot 1 makes a type 1 there. Moving slot 9's cannon into the now
            // empty slot 0 then leaves slot 9 empty, giving 010000000-.
            screen.registry.moveCannon(screen.cannonSlots.get(0).point, screen.cannonSlots.get(1).point, screen.cannonSlots);
            pass(0.5f);
            screen.registry.moveCannon(screen.cannonSlots.get(9).point, screen.cannonSlots.get(0).point, screen.cannonSlots);
            // Waits up to 60 s for the first wave to end and the second to begin.
            passUntil(() -> screen.waveSize == 2, 60);
            // The new wave is saved once its level label has slid through.
            pass(3);
            assertEquals("010000000-", slots(screen));

            // A second game over the same preferences stands for a restart.
            GameScreen again = start(false);
            // The saved isNewMember flag makes the new game skip the tutorial.
            assertFalse(again.ui.menuGroup.isVisible());
            assertEquals(screen.ui.coinCount, again.ui.coinCount);
            assertEquals(2, again.waveSize);
            assertEquals(7, again.maxShots);
            assertEquals(1, again.ui.unlockedLevel);
            assertEquals(slots(screen), slots(again));
            assertEquals(screen.ui.shopItems.get(0).getPrice(), again.ui.shopItems.get(0).getPrice());
            assertEquals(screen.ui.selectedPrice, again.ui.selectedPrice);
        });
    }
}
