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
        // The group is shifted by half of its width and all of its height from the sprite, so it
        // lines up with the pointer at that spot.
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
        Cannon.getScreen(owner).registry.showMergeMarkers(Cannon.getScreen(owner).cannonSlots, owner);
    }

    @Override
    public void dragStop(InputEvent event, float x, float y, int pointer) {
        super.dragStop(event, x, y, pointer);
        owner.cannonGroup.scaleBy(-0.3f);
        Cannon.getScreen(owner).registry.hideMergeMarkers(Cannon.getScreen(owner).cannonSlots, owner);
        try {
            float leftBaseX = Cannon.getHudOf(owner).recycleButton.getX() - 20f;
            float rightBaseX = Cannon.getHudOf(owner).recycleButton.getX() + 40f;
            float bottomBaseY = Cannon.getHudOf(owner).recycleButton.getY() - 10f;
            float topBaseY = Cannon.getHudOf(owner).recycleButton.getY() + 50f;
            // The drop zone runs from the recycle button's x-20 to x+40 and y-10 to y+50. With the
            // button at (300, 500), that is x 280..340 and y 490..550.
            if (owner.cannonGroup.getX() >= leftBaseX
                    && owner.cannonGroup.getX() <= rightBaseX
                    && owner.cannonGroup.getY() >= bottomBaseY
                    && owner.cannonGroup.getY() <= topBaseY) {
                // A drop inside the zone leaves firing and aiming true. Only the outside branch
                // clears them.
                Cannon.getScreen(owner).collectReward(owner);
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
