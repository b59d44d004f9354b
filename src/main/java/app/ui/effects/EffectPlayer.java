/*
 * Builds libGDX scene2d action sequences for the game's visual effects: wave and result banners,
 * slide swaps, shakes, the cannon firing bounce, hit pulses, burn and smoke puffs, the cannon
 * merge and the cannon unlock. One shared instance comes from getInstance. Each method sets up the
 * actor it is given, queues a sequence on it, and often ends that sequence with a Runnable,
 * through Actions.run or ActionHelper.runWithCallback, so the caller learns when the animation is
 * done. showResult and showCannonUnlock read the game field, so setGame must be called before
 * either of them. Most sounds are stopped before they are played, so a repeated effect restarts
 * its sound.
 */
package app.ui.effects;

import app.game.audio.SoundPlayer;
import game.render.GameRenderer;
import game.ui.action.ActionHelper;
import game.screen.GameScreen;
import app.game.cannon.Cannon;
import app.game.cannon.Projectile;
import app.game.cannon.WeaponSelector;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Group;

public class EffectPlayer {
    public static EffectPlayer instance;
    /**
     * Screen whose resultPanel, stage, blackBackground and flashAnim are used by showResult and
     * showCannonUnlock; it stays null until setGame is called.
     */
    public GameScreen game;

    /**
     * Creates the shared instance on the first call; later calls return that same object.
     */
    public static EffectPlayer getInstance() {
        if (instance == null) {
            instance = new EffectPlayer();
        }
        return instance;
    }

    public void setGame(GameScreen game) {
        this.game = game;
    }

    public void showWaveStart(final Label image, final Runnable onComplete) {
        float centerX = GameRenderer.getViewWidth() / 2f - image.getWidth() / 2f;
        // Example: view height 1280, image height 100 gives centerY = 640 - 50 - 200 = 390.
        float centerY = (GameRenderer.getViewHeight() / 2f - image.getHeight() / 2f) - 200f;

        // The sound runs in parallel with the move-in, so it starts with it. After a 0.75s hold
        // the label moves right by one full view width, and then onComplete runs, about 2.75s
        // after the start.
        image.addAction(Actions.sequence(
                Actions.parallel(
                        Actions.moveTo(centerX, centerY, 1.25f, Interpolation.fastSlow),
                        Actions.run(() -> {
                            SoundPlayer.stop("wave_start");
                            SoundPlayer.play("wave_start");
                        })
                ),
                Actions.delay(0.75f),
                Actions.moveBy(GameRenderer.getViewWidth(), 0f, 0.75f, Interpolation.swingIn),
                Actions.run(onComplete)
        ));
    }

    /**
     * Actor starts at -getWidth() and slides to 0 in 0.25s; hideTarget is hidden only after its own
     * 0.25s move ends.
     */
    public void slideIn(final Image actor, final Image hideTarget) {
        float startX = -actor.getWidth();
        actor.setPosition(startX, 0f);
        actor.setVisible(true);

        // Both moves start together, so the incoming actor enters from the left while hideTarget
        // leaves toward x = view width.
        actor.addAction(Actions.moveTo(0, 0, 0.25f, Interpolation.fastSlow));
        hideTarget.addAction(Actions.sequence(Actions.moveTo(GameRenderer.getViewWidth(), 0, 0.25f, Interpolation.fastSlow), Actions.run(() -> {
            hideTarget.setVisible(false);
        })));
    }

    public void slideOutAndSwap(final Image target, final Image newNode, final Runnable onComplete) {
        newNode.setVisible(true);
        // Right offscreen
        newNode.setPosition(GameRenderer.getViewWidth(), 0);
        // onComplete belongs to the outgoing target's sequence, after it has moved to -width and
        // been hidden. newNode's move has the same 0.25s length, so both finish together.
        target.addAction(Actions.sequence(Actions.moveTo(-target.getWidth(), 0, 0.25f, Interpolation.fastSlow), Actions.run(() -> target.setVisible(false)), Actions.run(onComplete)));
        newNode.addAction(Actions.moveTo(0, 0, 0.25f, Interpolation.fastSlow));
    }

    /**
     * scaleBy is relative, so the scale dips by 0.1 and comes back, for example 1 to 0.9 to 1.
     * Whatever scale the group had before is restored after 0.1s, when onComplete runs.
     */
    public void shakeOnce(final Group target, final Runnable onComplete) {
        float shakeRange = 0.1f;
        float duration = 0.05f;
        SequenceAction shake = Actions.sequence(
                Actions.scaleBy(shakeRange * -1f, shakeRange * -1f, duration, Interpolation.fastSlow),
                Actions.scaleBy(shakeRange, shakeRange, duration, Interpolation.fastSlow),
                Actions.run(onComplete)
        );
        target.addAction(shake);
    }

    /**
     * Does nothing unless cannon.shooting is set. With a fight sprite, that sprite replaces the
     * cannon sprite for the bounce, and afterAttack swaps them back once both legs finish. Without
     * one, the cannon sprite bounces with no callback.
     */
    public void bounceOnShot(final Cannon cannon) {
        if (cannon.shooting) {
            // bounce effect
            if (cannon.getFightSprite() != null) {
                cannon.getBulletSprite().setVisible(true);
                cannon.getCannonSprite().setVisible(false);
                cannon.getFightSprite().setVisible(true);
                Runnable afterAttack = () -> {
                    cannon.getFightSprite().setVisible(false);
                    cannon.getCannonSprite().setVisible(true);
                };
                bounceThen(
                        cannon.getFightSprite(),
                        afterAttack
                );
            } else {
                cannon.getBulletSprite().setVisible(true);
                bounceThen(
                        cannon.getCannonSprite(),
                        null
                );
            }
            // Cleared after either branch, so each shot bounces once until the flag is set again.
            cannon.shooting = false;
        }
    }

    /**
     * Two 0.35s legs, the second started only from the first's callback; bounceOnShot passes a
     * null onComplete here.
     */
    public final void bounceThen(final Image node, final Runnable onComplete) {
        float bounceHeight = 0.2f;
        float duration = 0.35f;
        // scaleY goes, for example, from 1 to 0.8 with fastSlow and back to 1 linearly, which nets
        // no change. onComplete is passed to the second leg, so it fires after 0.7s.
        ActionHelper.runWithCallback(node, Actions.scaleBy(0, bounceHeight * -1f, duration, Interpolation.fastSlow), () -> ActionHelper.runWithCallback(node, Actions.scaleBy(0, bounceHeight, duration, Interpolation.linear), onComplete));
    }

    public void pulseEnemy(Projectile enemy) {
        final float range = 0.25f;
        final float duration = 0.05f;
        // Stretches the enemy's scaleY by 0.25 and back within 0.1s; the relative steps cancel out
        // and no callback follows.
        final SequenceAction enemyPulse = Actions.sequence(
                Actions.scaleBy(0, range, duration, Interpolation.fastSlow),
                Actions.scaleBy(0, range * -1f, duration, Interpolation.fastSlow)
        );
        enemy.getActor().addAction(enemyPulse);
    }

    public void playBurnEffect(final Image node, final float x, final float y,
                               Projectile target) {
        // The node is first placed at its spawn point and collapsed to scale 0, then raised above
        // its siblings and shown.
        node.setPosition(x, y);
        node.setScale(0f);
        node.setZIndex(1000);
        node.setVisible(true);

        // The grow to 1.2 and the sound run together. The fade to alpha 0 starts only after the
        // grow, so the puff lasts 0.5s before the reset.
        final SequenceAction sequence = Actions.sequence(Actions.parallel(Actions.scaleTo(1.2f, 1.2f, 0.25f, Interpolation.fastSlow), Actions.run(() -> SoundPlayer.play("burn"))), Actions
                .alpha(0, 0.25f, Interpolation.fastSlow), Actions.run(() -> {
            // The end step resets the scale, hides the node and restores its alpha to 1 so the node
            // can be shown again.
            node.setScale(0f);
            node.setVisible(false);
            node.getColor().a = 1f;
        }));
        node.addAction(sequence);
    }

    public void playSmokeEffect(final Image node, final float x, final float y,
                                Projectile target) {
        node.setPosition(x, y);
        node.setScale(0f);
        node.setZIndex(1000);
        // Alpha starts at 0.8 and the end step restores the same 0.8.
        node.getColor().a = 0.8f;
        node.setVisible(true);

        // The parallel block lasts as long as its longest child, the 1s fade from 0.8 to 0. The
        // grow to 1 and the 20-unit downward drift finish at 0.25s.
        final SequenceAction sequence = Actions.sequence(Actions.parallel(Actions.scaleTo(1f, 1f, 0.25f, Interpolation.fastSlow), Actions.moveBy(0, -20f, 0.25f, Interpolation.fastSlow), Actions.alpha(0, 1f, Interpolation.linear), Actions.run(() -> SoundPlayer
                .play("smoke"))), Actions.run(() -> {
            node.setScale(0f);
            node.setVisible(false);
            node.getColor().a = 0.8f;
        }));
        node.addAction(sequence);
    }

    public void advanceProgress(Image actor, int steps) {
        // Each call adds 1/steps, e.g. steps 4 from 0.5 gives 0.75. Results of 1 or more call
        // setScale(1f) instead; steps 0 yields infinity and takes that branch.
        float newScale = actor.getScaleX() + 1f / steps;
        // Only x is scaled while the result is below 1, so the bar grows sideways; the full case
        // sets both axes to 1.
        if (newScale >= 1f) {
            actor.setScale(1f);
        } else {
            actor.setScale(newScale, 1f);
        }
    }

    /**
     * Each pass adds -10 degrees, so the rotation keeps accumulating, for example -40 after one
     * second, rather than swinging back and forth.
     */
    public void wobble(final Image actor) {
        float range = 10f;
        float duration = 0.25f;
        // Starts itself again once done, so the wobble keeps going
        actor.addAction(Actions.sequence(
                Actions.rotateBy(-range, duration, Interpolation.linear),
                Actions.run(() -> wobble(actor))
        ));
    }

    public void scaleAndRun(final Group target, final float toX, final float toY, final Runnable onComplete) {
        float scaleDuration = 0.25f;
        // The move and the scale to 1 run together for 0.25s, and onComplete follows them.
        target.addAction(Actions.sequence(
                Actions.parallel(Actions.moveTo(toX, toY, scaleDuration, Interpolation.fastSlow), Actions.scaleTo(1f, 1f, scaleDuration, Interpolation
                        .fastSlow)), Actions
                        .run(onComplete)));
    }

    public void showResult(final Label actor, final boolean won) {
        final float growDelay = 1f;
        final float shrinkDelay = 1f;
        // Alpha is set to 0 first so the fade-in starts from invisible. The sequence is 1s fade
        // in, 1s hold, 1s fade out and 1s wait, so endWave runs 4s after this call.
        actor.getColor().a = 0f;
        // resultPanel.endWave(won) is the last step, so it fires only after the whole sequence,
        // while the sound below starts at once.
        final SequenceAction result = Actions.sequence(Actions.alpha(1f, growDelay, Interpolation.linear), Actions.delay(growDelay), Actions
                .alpha(0, shrinkDelay, Interpolation.linear), Actions.delay(shrinkDelay), Actions.run(() -> {
            game.resultPanel.endWave(won);
        }));
        // Each sound is stopped before it is played so a repeat restarts it from the beginning.
        if (won) {
            SoundPlayer.stop("wave_finished");
            SoundPlayer.play("wave_finished");
        } else {
            SoundPlayer.stop("wave_failed");
            SoundPlayer.play("wave_failed");
        }
        actor.addAction(result);
    }

    public void showCentered(final Label actor) {
        // clear() drops the label's pending actions and listeners, so a new call replaces a
        // running pop-up instead of stacking onto it.
        actor.clear();
        // x is centered in the view width, but y is centered in the stage height.
        actor.setPosition(GameRenderer.getViewWidth() / 2f - actor.getWidth() / 2f, GameRenderer.getStageHeight()
                / 2 - actor.getHeight() / 2f);
        actor.setZIndex(1000);
        actor.getColor().a = 0f;

        float popUpDuration = 1f;
        float flipDelay = 0.5f;

        // The label fades in over 0.25s while it moves down 150 over 0.75s, then fades out over
        // 0.5s. It then jumps up 50, ending 100 below where it started.
        actor.addAction(Actions.sequence(
                Actions.parallel(
                        Actions.alpha(1f, popUpDuration / 4f, Interpolation.linear),
                        Actions.moveBy(0f, -150f, popUpDuration / 4f * 3, Interpolation.linear)
                ),
                Actions.alpha(0, flipDelay, Interpolation.linear),
                Actions.run(() -> actor.moveBy(0f, 50f))
        ));
    }

    public void popIn(Group group, final Runnable onComplete) {
        float duration = 0.75f;
        // swingOut overshoots past scale 1 before it settles. After a 1s hold onComplete runs,
        // 1.75s after the call.
        group.addAction(Actions.sequence(
                Actions.scaleTo(1f, 1f, duration, Interpolation.swingOut),
                Actions.delay(1f),
                Actions.run(onComplete)));
    }

    public void playMergeCannon(WeaponSelector cannonSelector) {
        cannonSelector.getMergeEffect().setVisible(true);
        cannonSelector.getMergeEffect().setZIndex(1000);
        // The merge effect grows to scale 1 over 0.5s with its sound, and only then is the
        // selector hidden.
        SequenceAction sequence = Actions.sequence(
                Actions.parallel(
                        Actions.scaleTo(1, 1, 0.5f, Interpolation.fastSlow),
                        Actions.run(() -> SoundPlayer.play("merge_cannon"))
                ),
                Actions.run(cannonSelector::hide)
        );
        cannonSelector.getMergeEffect().addAction(sequence);
    }

    public void fadeInOut(Label effect) {
        // Fades to 1 and back to 0, 0.75s each. The alpha at the start is not reset, and no
        // callback follows.
        SequenceAction sequence = Actions.sequence(
                Actions.alpha(1, 0.75f, Interpolation.linear),
                Actions.alpha(0, 0.75f, Interpolation.linear)
        );
        effect.addAction(sequence);
    }

    public void shake(final Image target, final Runnable onComplete) {
        float shakeRange = 0.1f;
        float duration = 0.05f;

        // Same dip and restore as shakeOnce, but for a single Image: scale drops by 0.1 and
        // returns, and onComplete runs after 0.1s.
        SequenceAction shake = Actions.sequence(
                Actions.scaleBy(shakeRange * -1f, shakeRange * -1f, duration, Interpolation.fastSlow),
                Actions.scaleBy(shakeRange, shakeRange, duration, Interpolation.fastSlow),
                Actions.run(onComplete)
        );
        target.addAction(shake);
    }

    public void slideApart(Vector2 position, Cannon upgrade1, Cannon upgrade2, final Runnable onComplete) {
        float range = 40f;
        // Each group starts 40 units to one side of position. Both then swing in to meet at
        // position over 0.3s.
        upgrade1.cannonGroup.setPosition(position.x - range, position.y);
        upgrade2.cannonGroup.setPosition(position.x + range, position.y);

        // onComplete is tied to upgrade1's move only; upgrade2's move has the same length, so both
        // finish together.
        ActionHelper.runWithCallback(upgrade1.cannonGroup, Actions.moveTo(position.x, position.y, 0.3f, Interpolation.swingIn), onComplete);
        upgrade2.cannonGroup.addAction(Actions.moveTo(position.x, position.y, 0.3f, Interpolation.swingIn));
    }

    public void showCannonUnlock(final Image left, final Image right, final Runnable onComplete) {
        // x at which the right image's right edge meets the view's right edge.
        float rightPadding = GameRenderer.getViewWidth() - right.getWidth();
        float topOffset = GameRenderer.getViewHeight() / 2f - 100f;

        // Example: view width 720, left width 100 gives centerX = 360 - 50 = 310.
        float centerX = (GameRenderer.getViewWidth() / 2f - left.getWidth() / 2f);
        float centerY = (GameRenderer.getViewHeight() / 2f - left.getHeight() / 2f) - 100f;

        left.getColor().a = 1f;
        right.getColor().a = 1f;

        // Both images sit at topOffset (view height/2 - 100), one at the left edge and one at the
        // right edge. Both later move to the center computed from the left image's size.
        game.resultPanel.place(left, 0, topOffset);
        game.resultPanel.place(right, rightPadding, topOffset);

        game.stage.addActor(game.blackBackground);
        left.setVisible(true);
        right.setVisible(true);

        left.setZIndex(1000);
        right.setZIndex(1000);

        float shakeRange = 20f;
        float moveRange = 10f;
        float duration = 0.1f;

        // The two shakes mirror each other. The left image's rotation goes -10, +10, -10, +10,
        // -10, +10 and the right image's goes +10, -10, +10, -10, +10, -10, then both settle at 0.
        // That is seven 0.1s steps, followed by the 0.5s move to the center and fade.
        final SequenceAction act1 = Actions.sequence(
                Actions.rotateBy(moveRange * -1, duration, Interpolation.fastSlow),
                Actions.rotateBy(moveRange * 2f, duration, Interpolation.fastSlow),
                Actions.rotateBy(shakeRange * -1, duration, Interpolation.fastSlow),
                Actions.rotateBy(shakeRange, duration, Interpolation.fastSlow),
                Actions.rotateBy(shakeRange * -1, duration, Interpolation.fastSlow),
                Actions.rotateBy(shakeRange, duration, Interpolation.fastSlow),
                Actions.rotateTo(0, duration, Interpolation.fastSlow),
                Actions.parallel(
                        Actions.moveTo(centerX, centerY, 0.5f, Interpolation.fastSlow),
                        Actions.alpha(0f, 0.5f, Interpolation.linear)
                ));
        // Only this sequence stops the flash and runs onComplete, at 1.2s, after its final move
        // and fade.
        final SequenceAction act2 = Actions.sequence(
                Actions.rotateBy(moveRange, duration, Interpolation.fastSlow),
                Actions.rotateBy(shakeRange * -1, duration, Interpolation.fastSlow),
                Actions.rotateBy(shakeRange, duration, Interpolation.fastSlow),
                Actions.rotateBy(shakeRange * -1, duration, Interpolation.fastSlow),
                Actions.rotateBy(shakeRange, duration, Interpolation.fastSlow),
                Actions.rotateBy(shakeRange * -1, duration, Interpolation.fastSlow),
                Actions.rotateTo(0, duration, Interpolation.fastSlow),
                Actions.parallel(
                        Actions.moveTo(centerX, centerY, 0.5f, Interpolation.fastSlow),
                        Actions.alpha(0f, 0.5f, Interpolation.linear),
                        Actions.run(() -> game.flashAnim.stop())
                ),
                Actions.run(onComplete));

        SoundPlayer.stop("unlock_cannon_intro");
        SoundPlayer.play("unlock_cannon_intro");
        // The flash starts here together with the sound, and act2 stops it when the images begin
        // their move to the center.
        game.flashAnim.play();
        left.addAction(act1);
        right.addAction(act2);
    }
}
