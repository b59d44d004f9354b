package game.anim;

import c.a.a.e.a.q;
import c.a.a.i.a.e_2;

public class FlashActor extends c.a.a.i.a.b_2 {
    public e_2 targetGroup;
    public float stateTime;
    public e_2 tween;
    public c.a.a.e.a.b_2<q> animation;

    /**
     * frameName must already be a key in FlashFrames.framesByName; loadFlashFrames adds only
     * "anim_flash".
     */
    public FlashActor(e_2 targetGroup, String frameName, float positionX, float positionY) {
        this.animation = new c.a.a.e.a.b_2<>(0.1f, FlashFrames.framesByName.get(frameName));
        this.tween = new e_2();
        this.targetGroup = targetGroup;
        j(positionX);
        k(positionY);
        this.tween.b(this);
        this.tween.c(false);
        targetGroup.b(this.tween);
    }

    public void play() {
        this.tween.d(1000);
        this.tween.c(true);
    }

    @Override
    public void a(c.a.a.e.a.c_2 batch, float parentAlpha) {
        super.a(batch, parentAlpha);
        c(1);
        // stateTime only grows in c(delta); play and stop leave it unchanged.
        q currentFrame = this.animation.a(this.stateTime, true);
        batch.a(currentFrame,
                I() - currentFrame.b(),
                J() - 180.0f,
                0.0f,
                0.0f,
                currentFrame.b(),
                currentFrame.a(),
                2.0f,
                2.0f,
                0.0f);
    }

    @Override
    public void c(float delta) {
        super.c(delta);
        this.stateTime += delta;
    }

    public void stop() {
        this.tween.c(false);
    }
}
