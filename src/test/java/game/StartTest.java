/*
 * Checks the game's opening state in three headless scenarios: a first run with the tutorial, a
 * returning player who sees the level label and then boats, and the layout of the top bar. Each
 * test runs its body through run and gets a GameScreen from start, whose flag picks the
 * returning-player path. pass then moves the game on by the given seconds before the assertions
 * read widget visibility, positions and the projectile list. box turns an actor's position and
 * size into a Rectangle so that layout checks can use overlap and containment.
 */
package game;

import app.game.cannon.Projectile;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import game.screen.GameScreen;
import game.screen.ui.GameHud;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class StartTest extends HeadlessGame {
    @Test
    public void firstRunShowsTheTutorialsFirstPage() throws Exception {
        run(() -> {
            // On the first-run path the menu group shows only its first child, the start group
            // stays hidden, and the cannon in slot 0 is already loaded.
            GameScreen screen = start(false);
            assertTrue(screen.ui.menuGroup.isVisible());
            assertTrue(screen.ui.menuGroup.getChildren().get(0).isVisible());
            assertFalse(screen.ui.menuGroup.getChildren().get(1).isVisible());
            assertFalse(screen.ui.startGroup.isVisible());
            assertTrue(screen.cannonSlots.get(0).getTarget().loaded);
            // Five seconds pass with the tutorial open and no projectile appears, so no boat is
            // launched while the tutorial is showing.
            pass(5);
            assertTrue(screen.projectiles.isEmpty());
        });
    }

    @Test
    public void returningPlayerGetsTheLevelLabelAndThenBoats() throws Exception {
        run(() -> {
            GameScreen screen = start(true);
            assertFalse(screen.ui.menuGroup.isVisible());
            assertEquals("Level 1", screen.ui.levelLabel.getText().toString());
            // At 1.25 seconds the label must have a positive x while no boat exists yet, and by
            // 3.25 seconds the first projectile is present.
            pass(1.25f);
            assertTrue(screen.ui.levelLabel.getX() > 0, "the label slid in");
            assertTrue(screen.projectiles.isEmpty());
            pass(2);
            assertFalse(screen.projectiles.isEmpty());
            Projectile boat = screen.projectiles.get(0);
            assertTrue(boat.flying);
            // The boat's y is sampled one second apart, and this test expects sailing down to show
            // as a growing y.
            float y = boat.getActor().getY();
            pass(1);
            assertTrue(boat.getActor().getY() > y, "the boat sails down");
        });
    }

    @Test
    public void theTopBarShowsTheBalanceBesideTheProgressBar() throws Exception {
        run(() -> {
            GameHud ui = start(true).ui;
            // The overlap checks keep the coin icon and the balance label clear of the bar, while
            // contains requires the percent text and the fill to lie fully inside it.
            Rectangle bar = box(ui.percentBackground);
            assertFalse(bar.overlaps(box(ui.coinCollection)));
            assertFalse(bar.overlaps(box(ui.collectionLabel)));
            assertTrue(bar.contains(box(ui.percentLabel)));
            assertTrue(bar.contains(box(ui.percentFinished)), "a full fill stays inside the bar");
        });
    }

    /**
     * Uses the unscaled width and height, so a scaled actor such as the fill is measured at its
     * full size. x and y are relative to the actor's parent.
     */
    public static Rectangle box(Actor actor) {
        return new Rectangle(actor.getX(), actor.getY(), actor.getWidth(), actor.getHeight());
    }
}
