/*
 * Puts a particle effect into the scene graph as a pooled, disposable group. The group holds one
 * inner actor that owns its own ActorDrawable built from the given effect, and the outer class
 * forwards position, scale, reset and dispose to it. The inner actor saves each act delta and
 * spends it on the next draw. When the attached registry reports finished, it switches every
 * emitter to continuous and moves the effect to the inner actor's own coordinates.
 */
package game.actor.wrap;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import game.drawable.ActorDrawable;
import game.render.Assets;

public class WrappedActor extends Group implements Pool.Poolable, Disposable {
    /**
     * Must be set through setCallback before the first draw, because the inner actor reads it on
     * every draw.
     */
    public ActorRegistry callback;
    public ViewWrapper wrapper;

    public WrappedActor(ParticleEffect baseDrawable) {
        this.wrapper = new ViewWrapper(baseDrawable, null);
        addActor(this.wrapper);
    }

    public static ActorRegistry getCallback(WrappedActor wrapper) {
        return wrapper.callback;
    }

    public boolean isDone() {
        return ViewWrapper.checkDone(this.wrapper);
    }

    @Override
    public void dispose() {
        this.wrapper.dispose();
    }

    public void setPosition(float x, float y) {
        this.wrapper.setPosition(x, y);
    }

    @Override
    public void setScale(float delta) {
        this.wrapper.setScale(delta);
    }

    @Override
    public void reset() {
        this.wrapper.reset();
    }

    public void setCallback(ActorRegistry actorRegistry) {
        this.callback = actorRegistry;
    }

    public void setAllEnabled(boolean enabled) {
        // Applies the flag to every emitter of the inner actor's effect, so true makes them all
        // keep emitting instead of stopping after one run.
        for (ParticleEmitter child : ViewWrapper.extractDrawable(this.wrapper).getEmitters()) {
            child.setContinuous(enabled);
        }
    }

    private class ViewWrapper extends Actor implements Pool.Poolable, Disposable {
        public float pendingDelta;
        public ParticleEffect drawable;

        public ViewWrapper(ParticleEffect baseDrawable, ViewWrapper parent) {
            // The effect is wrapped in a new ActorDrawable instead of being drawn directly.
            this.drawable = new ActorDrawable(baseDrawable);
        }

        public static ParticleEffect extractDrawable(ViewWrapper wrapper) {
            return wrapper.getDrawable();
        }

        public static boolean checkDone(ViewWrapper wrapper) {
            return wrapper.isDone();
        }

        public final ParticleEffect getDrawable() {
            return this.drawable;
        }

        public final boolean isDone() {
            return this.drawable.isComplete();
        }

        // Keeps the latest frame delta until the next draw
        @Override
        public void act(float delta) {
            this.pendingDelta = delta;
        }

        @Override
        public void dispose() {
            // The effect is disposed before it is handed back to Assets.release.
            this.drawable.dispose();
            Assets.release(this.drawable);
        }

        public void setPosition(float x, float y) {
            this.drawable.setPosition(x, y);
        }

        @Override
        public void reset() {
            this.drawable.reset();
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            if (WrappedActor.getCallback(WrappedActor.this).isFinished()) {
                WrappedActor.this.setAllEnabled(true);
                this.drawable.setPosition(getX(), getY());
            }
            // Advances the effect by the saved delta, then zeroes it, so a second draw with no act
            // in between does not advance it again.
            this.drawable.draw(batch, this.pendingDelta);
            this.pendingDelta = 0.0f;
        }
    }
}
