package app.ui.effects;

import app.game.audio.SoundPlayer;
import game.render.GameRenderer;
import game.ui.action.ActionHelper;
import game.screen.GameScreen;
import app.game.cannon.Cannon;
import app.game.cannon.Projectile;
import app.game.cannon.WeaponSelector;
import c.a.a.g.r;
import c.a.a.g.z;
import c.a.a.i.a.a.a_2;
import c.a.a.i.a.a.n;
import c.a.a.i.a.b.d_2;
import c.a.a.i.a.b.g;
import c.a.a.i.a.e_2;

public class EffectPlayer {
    public static EffectPlayer instance;
    public GameScreen game;

    /**
     * Lazily created and not synchronized. setGame must be called before showResult or
     * showCannonUnlock, since both dereference game.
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

    public void showWaveStart(final g image, final Runnable onComplete) {
        float centerY = GameRenderer.getViewHeight() / 2f - image.H() / 2f;
        // Example: view width 720, image y() 100 gives centerX = 360 - 50 - 200 = 110.
        float centerX = (GameRenderer.getViewWidth() / 2f - image.y() / 2f) - 200f;

        final float targetX = centerX;
        final float targetY = centerY;

        image.a(a_2.b(
                a_2.a(
                        a_2.b(targetY,targetX, 1.25f, r.j),
                        a_2.a(() -> {
                            SoundPlayer.stop("wave_start");
                            SoundPlayer.play("wave_start");
                        })
                ),
                a_2.a(0.75f),
                a_2.a(GameRenderer.getViewHeight(), 0f, 0.75f, r.N),
                a_2.a(onComplete)
        ));
    }

    /**
     * Actor starts at -H() and slides to 0 in 0.25s; hideTarget is hidden only after its own 0.25s
     * move ends.
     */
    public void slideIn(final d_2 actor, final d_2 hideTarget) {
        float startX = -actor.H();
        actor.d(startX, 0f);
        actor.c(true);

        actor.a(a_2.b(0, 0, 0.25f, r.j));
        hideTarget.a(a_2.b(a_2.b(GameRenderer.getViewHeight(), 0, 0.25f, r.j), a_2.a(() -> {
            hideTarget.c(false);
        })));
    }

    /**
     * onComplete follows the target's slide-out; newNode's slide-in is not waited for.
     */
    public void slideOutAndSwap(final d_2 target, final d_2 newNode, final Runnable onComplete) {
        newNode.c(true);
        // Right offscreen
        newNode.d(GameRenderer.getViewHeight(), 0);
        target.a(a_2.b(a_2.b(-target.H(), 0, 0.25f, r.j), a_2.a(() -> target.c(false)), a_2.a(onComplete)));
        newNode.a(a_2.b(0, 0, 0.25f, r.j));
    }

    public void shakeOnce(final e_2 target, final Runnable onComplete) {
        float shakeRange = 0.1f;
        float duration = 0.05f;
        n shake = a_2.b(
                a_2.c(shakeRange * -1f, shakeRange * -1f, duration, r.j),
                a_2.c(shakeRange, shakeRange, duration, r.j),
                a_2.a(onComplete)
        );
        target.a(shake);
    }

    /**
     * Only acts while shooting is set and then clears it, so each shot bounces once. With a fight
     * sprite, the cannon sprite stays hidden until the bounce finishes.
     */
    public void refreshPanels(final Cannon cannon) {
        if (cannon.shooting) {
            // bounce effect
            if (cannon.getFightSprite() != null) {
                cannon.getBaseSprite().c(true);
                cannon.getCannonSprite().c(false);
                cannon.getFightSprite().c(true);
                Runnable afterAttack = () -> {
                    cannon.getFightSprite().c(false);
                    cannon.getCannonSprite().c(true);
                };
                bounceThen(
                        cannon.getFightSprite(),
                        afterAttack
                );
            } else {
                cannon.getBaseSprite().c(true);
                bounceThen(
                        cannon.getCannonSprite(),
                        null
                );
            }
            cannon.shooting = false;
        }
    }

    /**
     * Two 0.35s legs, the second started only from the first's callback; refreshPanels passes a
     * null onComplete here.
     */
    public final void bounceThen(final d_2 node, final Runnable onComplete) {
        float bounceHeight = 0.2f;
        float duration = 0.35f;
        ActionHelper.runWithCallback(node, a_2.c(0, bounceHeight * -1f, duration, r.j), () -> ActionHelper.runWithCallback(node, a_2.c(0, bounceHeight, duration, r.a), onComplete));
    }

    public void pulseEnemy(Projectile attacker) {
        final float range = 0.25f;
        final float duration = 0.05f;
        final n enemyPulse = a_2.b(
                a_2.c(0, range, duration, r.j),
                a_2.c(0, range * -1f, duration, r.j)
        );
        attacker.getActor().a(enemyPulse);
    }

    public void playBurnEffect(final d_2 node, final float x, final float y,
                               Projectile target) {
        node.d(x, y);
        node.h(0f);
        node.d(1000);
        node.c(true);

        final n sequence = a_2.b(a_2.a(a_2.d(1.2f, 1.2f, 0.25f, r.j), a_2.a(() -> SoundPlayer.play("burn"))), a_2
                .a(0, 0.25f, r.j), a_2.a(() -> {
            // The end step resets h, hides the node and restores M to 1 so the node can be shown
            // again.
            node.h(0f);
            node.c(false);
            node.k().M = 1f;
        }));
        node.a(sequence);
    }

    public void playSmokeEffect(final d_2 node, final float x, final float y,
                                Projectile target) {
        node.d(x, y);
        node.h(0f);
        node.d(1000);
        // M starts at 0.8 and the end step restores the same 0.8.
        node.k().M = 0.8f;
        node.c(true);

        final n sequence = a_2.b(a_2.a(a_2.d(1f, 1f, 0.25f, r.j), a_2.a(0, -20f, 0.25f, r.j), a_2.a(0, 1f, r.a), a_2.a(() -> SoundPlayer
                .play("smoke"))), a_2.a(() -> {
            node.h(0f);
            node.c(false);
            node.k().M = 0.8f;
        }));
        node.a(sequence);
    }

    public void advanceProgress(d_2 actor, int value) {
        // Each call adds 1/value, e.g. value 4 from 0.5 gives 0.75. Results of 1 or more call
        // h(1f) instead; value 0 yields infinity and takes that branch.
        float newWidth = actor.D() + 1f / value;
        if (newWidth >= 1f) {
            actor.h(1f);
        } else {
            actor.e(newWidth, 1f);
        }
    }

    /**
     * Each run queues another, so calling this twice on one actor starts two loops.
     */
    public void wobble(final d_2 actor) {
        float range = 10f;
        float duration = 0.25f;
        // Starts itself again once done, so the wobble keeps going
        actor.a(a_2.b(
                a_2.b(-range, duration, r.a),
                a_2.a(() -> wobble(actor))
        ));
    }

    public void scaleAndRun(final e_2 target, final float scaleX, final float scaleY, final Runnable onComplete) {
        float scaleDuration = 0.25f;
        target.a(a_2.b(
                a_2.a(a_2.b(scaleX, scaleY, scaleDuration, r.j), a_2.d(1f, 1f, scaleDuration, r
                        .j)), a_2
                        .a(onComplete)));
    }

    public void showResult(final g actor, final boolean winLose) {
        final float growDelay = 1f;
        final float shrinkDelay = 1f;
        actor.k().M = 0f;
        // resultPanel.a(winLose) is the last step, so it fires only after the whole sequence,
        // while the sound below starts at once.
        final n result = a_2.a(a_2.a(1f, growDelay, r.a), a_2.a(growDelay), a_2
                .a(0, shrinkDelay, r.a), a_2.a(shrinkDelay), a_2.a(() -> {
            game.resultPanel.a(winLose);
        }));
        if (winLose) {
            SoundPlayer.stop("wave_finished");
            SoundPlayer.play("wave_finished");
        } else {
            SoundPlayer.stop("wave_failed");
            SoundPlayer.play("wave_failed");
        }
        actor.a(result);
    }

    public void showCentered(final g actor) {
        actor.t();
        actor.d(GameRenderer.getViewHeight() / 2f - actor.H() / 2f, GameRenderer.getFps()
                / 2 - actor.y() / 2f);
        actor.d(1000);
        actor.k().M = 0f;

        // Split 1/4 and 3/4: a 0.25s step alongside a 0.75s step.
        float popUpDuration = 1f;
        float flipDelay = 0.5f;

        actor.a(a_2.b(
                a_2.a(
                        a_2.a(1f, popUpDuration / 4f, r.a),
                        a_2.a(0f, -150f, popUpDuration / 4f * 3, r.a)
                ),
                a_2.a(0, flipDelay, r.a),
                a_2.a(() -> actor.a(0f, 50f))
        ));
    }

    public void popIn(e_2 group, final Runnable onComplete) {
        float duration = 0.75f;
        group.a(a_2.b(
                a_2.d(1f, 1f, duration, r.O),
                a_2.a(1f),
                a_2.a(onComplete)));
    }

    /**
     * hide runs only after the scale-and-sound step finishes.
     */
    public void playMergeCannon(WeaponSelector cannonSelector) {
        cannonSelector.getMergeEffect().c(true);
        cannonSelector.getMergeEffect().d(1000);
        n sequence = a_2.b(
                a_2.a(
                        a_2.d(1, 1, 0.5f, r.j),
                        a_2.a(() -> SoundPlayer.play("merge_cannon"))
                ),
                a_2.a(cannonSelector::hide)
        );
        cannonSelector.getMergeEffect().a(sequence);
    }

    public void fadeInOut(g effect) {
        n sequence = a_2.b(
                a_2.a(1, 0.75f, r.a),
                a_2.a(0, 0.75f, r.a)
        );
        effect.a(sequence);
    }

    public void shake(final d_2 target, final Runnable onComplete) {
        float shakeRange = 0.1f;
        float duration = 0.05f;

        n shake = a_2.b(
                a_2.c(shakeRange * -1f, shakeRange * -1f, duration, r.j),
                a_2.c(shakeRange, shakeRange, duration, r.j),
                a_2.a(onComplete)
        );
        target.a(shake);
    }

    public void slideApart(z position, Cannon upgrade1, Cannon upgrade2, final Runnable onComplete) {
        float range = 40f;
        // Groups start 40 either side of position and both meet there in 0.3s; only upgrade1's
        // move triggers onComplete.
        upgrade1.cannonGroup.d(position.d - range, position.e);
        upgrade2.cannonGroup.d(position.d + range, position.e);

        ActionHelper.runWithCallback(upgrade1.cannonGroup, a_2.b(position.d, position.e, 0.3f, r.N), onComplete);
        upgrade2.cannonGroup.a(a_2.b(position.d, position.e, 0.3f, r.N));
    }

    /**
     * Both actors go into resultPanel, shake, then move to the same centre. onComplete sits only
     * at the end of right's sequence, after flashAnim.stop.
     */
    public void showCannonUnlock(final d_2 left, final d_2 right, final Runnable onComplete) {
        float rightPadding = GameRenderer.getViewHeight() - right.H();
        float topOffset = GameRenderer.getViewWidth() / 2f - 100f;

        // Example: view height 720, left H() 100 gives centerX = 360 - 50 = 310.
        float centerX = (GameRenderer.getViewHeight() / 2f - left.H() / 2f);
        float centerY = (GameRenderer.getViewWidth() / 2f - left.y() / 2f) - 100f;

        left.k().M = 1f;
        right.k().M = 1f;

        game.resultPanel.a(left, 0, topOffset);
        game.resultPanel.a(right, rightPadding, topOffset);

        game.stage.b(game.blackBackground);
        left.c(true);
        right.c(true);

        left.d(1000);
        right.d(1000);

        float ashakeRange = 20f;
        float amoveRange = 10f;
        float duration = 0.1f;

        final n act1 = a_2.a(
                a_2.b(amoveRange * -1, duration, r.j),
                a_2.b(amoveRange * 2f, duration, r.j),
                a_2.b(ashakeRange * -1, duration, r.j),
                a_2.b(ashakeRange, duration, r.j),
                a_2.b(ashakeRange * -1, duration, r.j),
                a_2.b(ashakeRange, duration, r.j),
                a_2.c(0, duration, r.j),
                a_2.a(
                        a_2.b(centerX, centerY, 0.5f, r.j),
                        a_2.a(0f, 0.5f, r.a)
                ));
        final n act2 = a_2.a(
                a_2.b(amoveRange, duration, r.j),
                a_2.b(ashakeRange * -1, duration, r.j),
                a_2.b(ashakeRange, duration, r.j),
                a_2.b(ashakeRange * -1, duration, r.j),
                a_2.b(ashakeRange, duration, r.j),
                a_2.b(ashakeRange * -1, duration, r.j),
                a_2.c(0, duration, r.j),
                a_2.a(
                        a_2.b(centerX, centerY, 0.5f, r.j),
                        a_2.a(0f, 0.5f, r.a),
                        a_2.a(() -> game.flashAnim.stop())
                ),
                a_2.a(onComplete));

        SoundPlayer.stop("unlock_cannon_intro");
        SoundPlayer.play("unlock_cannon_intro");
        game.flashAnim.play();
        left.a(act1);
        right.a(act2);
    }
}
