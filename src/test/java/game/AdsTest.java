/*
 * Checks the ad pop-up on a returning player's screen. Closing it gives nothing. Agreeing hides
 * the dim and loads a free cannon into slot 1 without spending coins.
 */
package game;

import game.screen.GameScreen;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class AdsTest extends HeadlessGame {
    @Test
    public void agreeGrantsAFreeCannonAndTheCloseButtonNothing() throws Exception {
        run(() -> {
            GameScreen screen = start(true);
            tap(screen.ui.adsIcon);
            // 0.8 s lets the pop-up's scale animation finish, so the scale read below is 1.
            pass(0.8f);
            assertTrue(screen.ui.dimBackground.isVisible());
            assertEquals(1f, screen.ui.adsGroup.getScaleX(), 0.01f);
            tap(screen.ui.closeButton);
            assertFalse(screen.ui.dimBackground.isVisible());
            assertEquals(0f, screen.ui.adsGroup.getScaleX());
            // The close button gives no cannon and no coins; 20 is the starting count.
            assertNull(screen.cannonSlots.get(1).getTarget());
            assertEquals(20, screen.ui.coinCount);

            tap(screen.ui.adsIcon);
            pass(0.8f);
            // The shared log is cleared so only lines logged after the agree tap are searched.
            log.setLength(0);
            tap(screen.ui.agreeButton);
            assertFalse(screen.ui.dimBackground.isVisible());
            assertTrue(screen.cannonSlots.get(1).getTarget().loaded);
            assertEquals(20, screen.ui.coinCount);
            // The free cannon leaves the coins at 20 and the selected price at 7.
            assertEquals(7, screen.ui.selectedPrice);
            assertTrue(log.toString().contains("ads_reward"));
        });
    }
}
