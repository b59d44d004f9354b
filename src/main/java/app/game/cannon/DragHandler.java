package app.game.cannon;

import c.a.a.i.a.c.g;
import c.a.a.i.a.f;
import game.main.MainGame;

// Lớp này xử lý kéo - thả đầu súng
public class DragHandler extends g {
    public final Cannon owner;

    public DragHandler(Cannon owner) {
        this.owner = owner;
    }

    @Override
    public void c(f event, float x, float y, int pointer) {
        super.d(event, x, y, pointer);
        owner.firing = true;
        owner.aiming = true;
        // The group is shifted by half of H() and all of y() from the sprite, so it lines up with
        // the pointer at that spot.
        float difX = Cannon.getCannonSpriteOf(owner).H() / 2;
        float difY = Cannon.getCannonSpriteOf(owner).y();
        owner.cannonGroup.a(x - difX, y - difY);
    }

    @Override
    public void d(f event, float x, float y, int pointer) {
        super.d(event, x, y, pointer);
        owner.cannonGroup.d(1000);
        // This 0.3 is cancelled by the -0.3 on release, so one press and release leaves the
        // group's value unchanged.
        owner.cannonGroup.e(0.3f);
        Cannon.getStage(owner).registry.occupySlot(Cannon.getStage(owner).cannonSlots, owner);
    }

    @Override
    public void e(f event, float x, float y, int pointer) {
        super.e(event, x, y, pointer);
        owner.cannonGroup.e(-0.3f);
        Cannon.getStage(owner).registry.releaseSlot(Cannon.getStage(owner).cannonSlots, owner);
        try {
            float leftBaseX = Cannon.getBaseOf(owner).recycleButton.I() - 20f;
            float rightBaseX = Cannon.getBaseOf(owner).recycleButton.I() + 40f;
            float bottomBaseY = Cannon.getBaseOf(owner).recycleButton.J() - 10f;
            float topBaseY = Cannon.getBaseOf(owner).recycleButton.J() + 50f;
            // The drop zone runs from base x-20 to x+40 and y-10 to y+50. With the base at (300,
            // 500), that is x 280..340 and y 490..550.
            if (owner.cannonGroup.I() >= leftBaseX
                    && owner.cannonGroup.I() <= rightBaseX
                    && owner.cannonGroup.J() >= bottomBaseY
                    && owner.cannonGroup.J() <= topBaseY) {
                // A drop inside the zone leaves firing and aiming true. Only the outside branch
                // clears them.
                Cannon.getStage(owner).collectReward(owner);
            } else {
                Cannon.dispatchTouch(owner, owner.cannonGroup.I(), owner.cannonGroup.J());
                owner.aiming = false;
                owner.firing = false;
            }
        } catch (Exception e) {
            // A failure is only logged, so if dispatchTouch throws, firing and aiming stay true.
            MainGame.logger.b(e.getLocalizedMessage());
        }
    }
}
