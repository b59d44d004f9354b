/*
 * Draws a looping flipbook animation inside its own group, which is added to the target group. The
 * group starts hidden; play shows it and lifts its z-index, and stop hides it again. The frames
 * are looked up by name in FlashFrames, so they must be loaded before this actor is built.
 */
package game.anim;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

public class FlashActor extends Actor {
    public Group targetGroup;
    public float stateTime;
    public Group tween;
    public Animation<TextureRegion> animation;

    public FlashActor(Group targetGroup, String frameName, float positionX, float positionY) {
        // Each frame lasts 0.1 seconds; with the three flash frames, a state time of 0.25 gives
        // frame 2, and 0.35 wraps back to frame 0 because the animation loops.
        this.animation = new Animation<>(0.1f, FlashFrames.framesByName.get(frameName));
        this.tween = new Group();
        this.targetGroup = targetGroup;
        setX(positionX);
        setY(positionY);
        this.tween.addActor(this);
        this.tween.setVisible(false);
        targetGroup.addActor(this.tween);
    }

    public void play() {
        // An index past the last child puts the group on top of the target's other children.
        this.tween.setZIndex(1000);
        this.tween.setVisible(true);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        setOrigin(Align.center);
        // stateTime only grows in act(delta); play and stop leave it unchanged.
        TextureRegion currentFrame = this.animation.getKeyFrame(this.stateTime, true);
        // Drawn at double size from a lower-left corner that lies one frame width left of the
        // actor's position and 180 units below it.
        batch.draw(currentFrame,
                getX() - currentFrame.getRegionWidth(),
                getY() - 180.0f,
                0.0f,
                0.0f,
                currentFrame.getRegionWidth(),
                currentFrame.getRegionHeight(),
                2.0f,
                2.0f,
                0.0f);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        this.stateTime += delta;
    }

    public void stop() {
        this.tween.setVisible(false);
    }
}
