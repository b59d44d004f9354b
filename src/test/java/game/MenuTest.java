/*
 * Covers the tutorial arrows, the Start button and the sound switches. Pages are read back as the
 * single visible child among the first five of the menu group. After each arrow tap, time passes
 * so the slide ends before the next lookup.
 */
package game;

import app.game.audio.SoundPlayer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.audio.Sound;
import game.main.MainGame;
import game.screen.GameScreen;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

public class MenuTest extends HeadlessGame {
    static int shownPage(GameScreen screen) {
        int shown = -1;
        // The first five children of the menu group are the tutorial pages.
        for (int i = 0; i < 5; i++) {
            if (screen.ui.menuGroup.getChildren().get(i).isVisible()) {
                assertEquals(-1, shown, "one page at a time");
                shown = i;
            }
        }
        return shown;
    }

    static void page(GameScreen screen, Actor arrow, int times) {
        for (int i = 0; i < times; i++) {
            tap(arrow);
            // 0.3 s after each tap lets the slide finish, so the next lookup sees a single visible
            // page.
            pass(0.3f);
        }
    }

    @Test
    public void arrowsPageTheTutorialAndStartBeginsTheFirstWave() throws Exception {
        run(() -> {
            GameScreen screen = start(false);
            // A left tap on page 0 leaves it shown.
            page(screen, screen.ui.leftArrow, 1);
            assertEquals(0, shownPage(screen), "nothing before the first page");
            // Three right taps go from page 0 to 3; Start is still hidden because 3 is not the
            // last page.
            page(screen, screen.ui.rightArrow, 3);
            assertEquals(3, shownPage(screen));
            assertFalse(screen.ui.startGroup.isVisible());
            // Two more taps reach 4 and then stop, since the forward arrow ignores the last page.
            page(screen, screen.ui.rightArrow, 2);
            assertEquals(4, shownPage(screen), "nothing after the last page");
            assertTrue(screen.ui.startGroup.isVisible());
            page(screen, screen.ui.leftArrow, 1);
            assertEquals(3, shownPage(screen));
            assertFalse(screen.ui.startGroup.isVisible());
            // Returns to page 4 so the Start group is visible and can be tapped.
            page(screen, screen.ui.rightArrow, 1);

            tap(screen.ui.startGroup);
            assertFalse(screen.ui.menuGroup.isVisible());
            // After Start the flag is true, the same value start(true) writes for a returning
            // player.
            assertTrue(MainGame.idleBoatData.getBoolean("isNewMember"));
            assertEquals("Level 1", screen.ui.levelLabel.getText().toString());
            // 3 s into the first wave is long enough for projectiles to be fired.
            pass(3);
            assertFalse(screen.projectiles.isEmpty());
        });
    }

    @Test
    public void soundButtonsSwitchEverySoundOffAndOn() throws Exception {
        run(() -> {
            GameScreen screen = start(true);
            Sound sound = mock(Sound.class);
            // A mock under the name burn lets verify see whether play reached the sound.
            SoundPlayer.sounds.put("burn", sound);
            tap(screen.ui.soundOnButton);
            assertFalse(screen.ui.soundOnButton.isVisible());
            assertTrue(screen.ui.soundOffButton.isVisible());
            SoundPlayer.play("burn");
            // While sounds are off, the mock is never played at volume 1.
            verify(sound, never()).play(1f);

            tap(screen.ui.soundOffButton);
            assertTrue(screen.ui.soundOnButton.isVisible());
            assertFalse(screen.ui.soundOffButton.isVisible());
            SoundPlayer.play("burn");
            verify(sound).play(1f);
            // The sound map is static and outlives this test, so the mock is taken out again.
            SoundPlayer.sounds.remove("burn");
        });
    }
}
