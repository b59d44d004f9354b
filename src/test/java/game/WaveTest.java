/*
 * Exercises waves: kills pay coins and advance the progress fill, a finished wave grows and is
 * saved, two cannons in one lane share a boat, a lost wave is replayed, and a boat type's first
 * wave shows a card. Each test starts a returning player's screen and sets up cannons through
 * buyCannon or the registry. passUntil then waits, up to a time limit, for a condition on
 * shotCount, waveSize, projectiles or widgets. Tests also set state directly, such as a boat's
 * lane and x or the wave through setWave, to force a case.
 */
package game;

import app.game.cannon.Cannon;
import app.game.cannon.Projectile;
import app.ui.layout.HudLayout;
import c.game.play.layout.Texts;
import game.main.MainGame;
import game.screen.GameScreen;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class WaveTest extends HeadlessGame {
    @Test
    public void sunkBoatsPayAndTheLastKillStartsALongerWave() throws Exception {
        run(() -> {
            GameScreen screen = start(true);
            // Nine bought cannons fill every slot, so a cannon stands above each lane.
            for (int i = 0; i < 9; i++) {
                screen.buyCannon(0, false, 0);
            }
            long coins = screen.ui.coinCount;
            // After the first kill the balance grows by exactly 2 and the fill's x scale is 0.2,
            // which is one of five shots: 1 / 5 = 0.2.
            passUntil(() -> screen.shotCount == 1, 20);
            assertEquals(coins + 2, screen.ui.coinCount);
            assertEquals(0.2f, screen.ui.percentFinished.getScaleX(), 0.001f);
            assertTrue(screen.battleManager.unitsByName.get("boat_raft").get(0).label.isVisible());

            // Wave 1 ends at its fifth shot, and any boats still on screen are removed with it.
            passUntil(() -> screen.shotCount == 5, 60);
            assertEquals(Texts.Labels.tip, screen.ui.tipLabel.getText().toString());
            assertTrue(screen.projectiles.isEmpty(), "the boats left with the wave");
            // Within six seconds the next wave starts with size 2, and its shot target grows from
            // 5 to 7.
            passUntil(() -> screen.waveSize == 2, 6);
            assertEquals(7, screen.maxShots);
            // The saved wave and target are read only after the new wave's boats appear, so both
            // must be stored by then.
            passUntil(() -> !screen.projectiles.isEmpty(), 4);
            assertEquals(2, MainGame.idleBoatData.getInteger("wave"));
            assertEquals(7, MainGame.idleBoatData.getInteger("target"));
        });
    }

    @Test
    public void bothCannonsOfALaneHitItsBoatASpareBulletMissesAndALostWaveIsPlayedAgain() throws Exception {
        run(() -> {
            GameScreen screen = start(true);
            // Slot 4, in the second row, and slot 0 in front of it both stand above lane 1.
            screen.registry.moveCannon(HudLayout.leftPosition, HudLayout.upLeftPosition, screen.cannonSlots);
            screen.buyCannon(0, false, 0);
            Cannon cannon = screen.cannonSlots.get(0).getTarget();
            passUntil(() -> !screen.projectiles.isEmpty() && screen.projectiles.get(0).flying, 5);
            Projectile boat = screen.projectiles.get(0);
            // Setting lane 1 and the left label's x puts the boat under both cannons of that lane,
            // wherever it first appeared.
            boat.lane = 1;
            boat.getActor().setX(HudLayout.leftLabelPosition.x);

            // Waits for the first hit, which shows as blood reaching 10.
            passUntil(() -> boat.getBlood() == 10, 5);
            // A cannon waits a second before it fires again, so the sinking hit is the other one's.
            passUntil(() -> screen.shotCount == 1, 0.5f);
            assertTrue(cannon.firing, "fired again before the boat sank");
            // Moving the boat to lane 3 takes it out of the lane this cannon fires along, so the
            // bullet already in flight has nothing to hit.
            boat.lane = 3;
            boat.getActor().setX(HudLayout.rightLabelPosition.x);
            // Waits until that bullet has finished its flight.
            passUntil(() -> !cannon.firing, 3);
            assertEquals(20, boat.getBlood(), "the spare bullet flew on and missed");

            // With too few kills the wave is lost, the end panel appears, and the boats hold still
            // while it is shown.
            passUntil(() -> screen.ui.endBackground.isVisible(), 10);
            float y = boat.getActor().getY();
            pass(1);
            assertEquals(y, boat.getActor().getY(), "the boats stop");
            passUntil(() -> !screen.ui.endBackground.isVisible(), 6);
            // After the panel hides, the wave size is still 1, so the wave is replayed rather than
            // advanced, and the cannon is reset with its bullet hidden.
            assertEquals(1, screen.waveSize);
            assertFalse(cannon.firing);
            assertFalse(cannon.getBulletSprite().isVisible());
            passUntil(() -> boat.flying, 3);
            float top = boat.getActor().getY();
            pass(1);
            // The replayed boat restarts at a negative y and then moves on with a growing y.
            assertTrue(top < 0 && boat.getActor().getY() > top, "the same wave sails again from the top");
        });
    }

    @Test
    public void aBoatTypesFirstWaveShowsItsCard() throws Exception {
        run(() -> {
            GameScreen screen = start(true);
            // After five seconds, wave 1 shows the new-enemy card for Boat Raft.
            pass(5);
            assertTrue(screen.ui.resultBackground.isVisible());
            assertEquals(Texts.Labels.newEnemy, screen.ui.titleLabel.getText().toString());
            assertEquals("Boat Raft", screen.ui.nameLabel.getText().toString());
            assertEquals(0.07f, screen.ui.rateBar1.getScaleX(), 0.001f);
            // Tapping the first child of the continue group closes the card and sets the reward
            // layer's x scale to 0.
            tap(screen.ui.continueGroup.getChildren().get(0));
            assertEquals(0f, screen.rewardLayer.getScaleX());
            assertFalse(screen.ui.resultBackground.isVisible());

            // Calling setWave directly shows a card only for a wave that brings a new boat type:
            // wave 2 brings none, and wave 3 brings Boat Sloop.
            screen.registry.setWave(2);
            assertFalse(screen.ui.resultBackground.isVisible(), "no new type in wave 2");
            screen.registry.setWave(3);
            assertEquals("Boat Sloop", screen.ui.nameLabel.getText().toString());
        });
    }
}
