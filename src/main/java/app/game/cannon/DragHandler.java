package app.game.cannon;

import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import game.main.MainGame;

// Lớp này xử lý kéo - thả đầu súng
public class DragHandler extends DragListener {
    public final Cannon owner;

    public DragHandler(Cannon owner) {
        this.owner = owner;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        super.dragStart(event, x, y, pointer);
        owner.firing = true;
        owner.aiming = true;
        // The group is shifted by half of its width and all of its height from the sprite, so it lines up with
        // the pointer at that spot.
        float difX = Cannon.getCannonSpriteOf(owner).getWidth() / 2;
        float difY = Cannon.getCannonSpriteOf(owner).getHeight();
        owner.cannonGroup.moveBy(x - difX, y - difY);
    }

    @Override
    public void dragStart(InputEvent event, float x, float y, int pointer) {
        super.dragStart(event, x, y, pointer);
        owner.cannonGroup.setZIndex(1000);
        // This 0.3 is cancelled by the -0.3 on release, so one press and release leaves the
        // group's value unchanged.
        owner.cannonGroup.scaleBy(0.3f);
        Cannon.getStage(owner).registry.occupySlot(Cannon.getStage(owner).cannonSlots, owner);
    }

    @Override
    public void dragStop(InputEvent event, float x, float y, int pointer) {
        super.dragStop(event, x, y, pointer);
        owner.cannonGroup.scaleBy(-0.3f);
        Cannon.getStage(owner).registry.releaseSlot(Cannon.getStage(owner).cannonSlots, owner);
        try {
            float leftBaseX = Cannon.getBaseOf(owner).recycleButton.getX() - 20f;
            float rightBaseX = Cannon.getBaseOf(owner).recycleButton.getX() + 40f;
            float bottomBaseY = Cannon.getBaseOf(owner).recycleButton.getY() - 10f;
            float topBaseY = Cannon.getBaseOf(owner).recycleButton.getY() + 50f;
            // The drop zone runs from base x-20 to x+40 and y-10 to y+50. With the base at (300,
            // 500), that is x 280..340 and y 490..550.
            if (owner.cannonGroup.getX() >= leftBaseX
                    && owner.cannonGroup.getX() <= rightBaseX
                    && owner.cannonGroup.getY() >= bottomBaseY
                    && owner.cannonGroup.getY() <= topBaseY) {
                // A drop inside the zone leaves firing and aiming true. Only the outside branch
                // clears them.
                Cannon.getStage(owner).collectReward(owner);
            } else {
                Cannon.dispatchTouch(owner, owner.cannonGroup.getX(), owner.cannonGroup.getY());
                owner.aiming = false;
                owner.firing = false;
            }
        } catch (Exception e) {
            // A failure is only logged, so if dispatchTouch throws, firing and aiming stay true.
            MainGame.logger.error(e.getLocalizedMessage());
        }
    }
}
