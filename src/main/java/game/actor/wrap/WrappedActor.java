package game.actor.wrap;

import c.a.a.e.a.h;
import c.a.a.e.a.j;
import c.a.a.i.a.e_2;
import c.a.a.j.f;
import c.a.a.j.y;
import game.drawable.ActorDrawable;
import game.render.Assets;

/**
 * Draws one ActorDrawable through an inner child actor; position, reset and disposal calls are
 * forwarded to that child.
 */
public class WrappedActor extends e_2 implements y.a_2, f {
    public ActorRegistry callback;
    public ViewWrapper wrapper;

    public WrappedActor(h baseDrawable) {
        this.wrapper = new ViewWrapper(baseDrawable, (ViewWrapper) null);
        b(this.wrapper);
    }

    public static ActorRegistry getCallback(WrappedActor wrapper) {
        return wrapper.callback;
    }

    public boolean isDone() {
        return ViewWrapper.checkDone(this.wrapper);
    }

    @Override
    public void e() {
        this.wrapper.e();
    }

    public void setPosition(float x, float y) {
        this.wrapper.setPosition(x, y);
    }

    @Override
    public void h(float delta) {
        this.wrapper.h(delta);
    }

    @Override
    public void reset() {
        this.wrapper.reset();
    }

    /**
     * Must be called before the first draw, because the inner draw reads the callback without a
     * null check.
     */
    public void setCallback(ActorRegistry actorRegistry) {
        this.callback = actorRegistry;
    }

    public void setAllEnabled(boolean enabled) {
        for (j child : ViewWrapper.extractDrawable(this.wrapper).l()) {
            child.a(enabled);
        }
    }

    private class ViewWrapper extends c.a.a.i.a.b_2 implements y.a_2, f {
        public float pendingDelta;
        public h drawable;

        public ViewWrapper(h baseDrawable, ViewWrapper parent) {
            this.drawable = new ActorDrawable(baseDrawable);
        }

        public static h extractDrawable(ViewWrapper wrapper) {
            return wrapper.getDrawable();
        }

        public static boolean checkDone(ViewWrapper wrapper) {
            return wrapper.isDone();
        }

        public final h getDrawable() {
            return this.drawable;
        }

        public final boolean isDone() {
            return this.drawable.m();
        }

        // Keeps the latest frame delta until the next draw
        @Override
        public void c(float delta) {
            this.pendingDelta = delta;
        }

        @Override
        public void e() {
            // The drawable is disposed first, then handed to Assets.release.
            this.drawable.e();
            Assets.release(this.drawable);
        }

        public void setPosition(float x, float y) {
            this.drawable.a(x, y);
        }

        @Override
        public void reset() {
            this.drawable.n();
        }

        @Override
        public void a(c.a.a.e.a.c_2 batch, float parentAlpha) {
            // Once the registry reports finished, every draw re-enables all children and moves the
            // drawable to this actor's position.
            if (WrappedActor.getCallback(WrappedActor.this).isFinished()) {
                WrappedActor.this.setAllEnabled(true);
                this.drawable.a(I(), J());
            }
            this.drawable.a(batch, this.pendingDelta);
            // Cleared so each stored delta advances the drawable once; a second draw with no
            // update in between passes 0.
            this.pendingDelta = 0.0f;
        }
    }
}
