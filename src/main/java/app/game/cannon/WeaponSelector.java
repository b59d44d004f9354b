/*
 * Keeps one weapon marker and one merge-effect image inside the given group and moves both to a
 * HudLayout point picked by slot number, remembering that point and its lane for other code to
 * read. The merge effect begins hidden at scale zero, and hide returns it to that state. playMerge
 * hands the whole selector to the shared EffectPlayer. The target cannon and the enabled flag are
 * plain state set and read through accessors; nothing in this class acts on them.
 */
package app.game.cannon;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import game.main.MainGame;
import game.render.AtlasHelper;
import app.ui.effects.EffectPlayer;
import app.ui.layout.HudLayout;

/**
 * Moves the pos_weapon marker and the merge effect to one of ten HudLayout positions and records
 * the chosen point and lane. It also holds the target cannon.
 */
public class WeaponSelector {
    public Image weaponPos;
    public Image mergeEffect;
    /**
     * stage is stored as given; the constructor adds both images to group, not to stage.
     */
    public Group stage;
    public Group group;
    public String tag;
    public Cannon target;
    /**
     * point is assigned the HudLayout Vector2 itself, not a copy, so changing point's fields also
     * changes that layout position.
     */
    public Vector2 point;
    /**
     * Starts true, and only setEnabled changes it.
     */
    public boolean enabled = true;
    public int lane;

    public WeaponSelector(Group stage, Group group) {
        this.stage = stage;
        this.group = group;
        weaponPos = AtlasHelper.findRegion(MainGame.idleBoatAtlas, "pos_weapon");
        group.addActor(weaponPos);

        mergeEffect = AtlasHelper.findRegion(MainGame.idleBoatAtlas, "eft_merge_weapon");
        // A centered origin makes later scaling grow from the middle of the effect rather than
        // from its lower-left corner.
        mergeEffect.setOrigin(Align.center);
        // Scale zero plus invisible keeps the effect out of sight until something plays it; hide
        // restores exactly these two values.
        mergeEffect.setScale(0f);
        mergeEffect.setVisible(false);
        group.addActor(mergeEffect);

    }

    /**
     * Only slots 0 to 9 are handled. Any other slot leaves weaponPos, point and lane as they were:
     * null and 0 before the first valid call.
     */
    public void selectPosition(int slot) {
        switch (slot) {
            case 0: {
                // The marker sits on the layout point itself, while the effect is shifted left 40
                // and down 50 from it in every case. With leftPosition at (100, 200), the marker
                // lands at (100, 200) and the effect at (60, 150).
                weaponPos.setPosition(HudLayout.leftPosition.x, HudLayout.leftPosition.y);
                mergeEffect.setPosition(HudLayout.leftPosition.x - 40,
                        HudLayout.leftPosition.y - 50);
                point = HudLayout.leftPosition;
                // lane runs from 0 to 4, and each value is shared by two slots: 0 for 6 and 7, 1
                // for 0 and 4, 2 for 1 and 3, 3 for 2 and 5, 4 for 8 and 9.
                lane = 1;
                break;
            }
            case 1: {
                weaponPos.setPosition(HudLayout.basePosition.x, HudLayout.basePosition.y);
                mergeEffect.setPosition(HudLayout.basePosition.x - 40,
                        HudLayout.basePosition.y - 50);
                point = HudLayout.basePosition;
                lane = 2;
                break;
            }
            case 2: {
                weaponPos.setPosition(HudLayout.rightPosition.x, HudLayout.rightPosition.y);
                mergeEffect.setPosition(HudLayout.rightPosition.x - 40,
                        HudLayout.rightPosition.y - 50);
                point = HudLayout.rightPosition;
                lane = 3;
                break;
            }
            case 3: {
                weaponPos.setPosition(HudLayout.upPosition.x, HudLayout.upPosition.y);
                mergeEffect.setPosition(HudLayout.upPosition.x - 40,
                        HudLayout.upPosition.y - 50);
                point = HudLayout.upPosition;
                lane = 2;
                break;
            }
            case 4: {
                weaponPos.setPosition(HudLayout.upLeftPosition.x, HudLayout.upLeftPosition.y);
                mergeEffect.setPosition(HudLayout.upLeftPosition.x - 40,
                        HudLayout.upLeftPosition.y - 50);
                point = HudLayout.upLeftPosition;
                lane = 1;
                break;
            }
            case 5: {
                weaponPos.setPosition(HudLayout.upRightPosition.x, HudLayout.upRightPosition.y);
                mergeEffect.setPosition(HudLayout.upRightPosition.x - 40,
                        HudLayout.upRightPosition.y - 50);
                point = HudLayout.upRightPosition;
                lane = 3;
                break;
            }
            case 6: {
                weaponPos.setPosition(HudLayout.leftLowPosition.x, HudLayout.leftLowPosition.y);
                mergeEffect.setPosition(HudLayout.leftLowPosition.x - 40,
                        HudLayout.leftLowPosition.y - 50);
                point = HudLayout.leftLowPosition;
                lane = 0;
                break;
            }
            case 7: {
                weaponPos.setPosition(HudLayout.leftTopPosition.x, HudLayout.leftTopPosition.y);
                mergeEffect.setPosition(HudLayout.leftTopPosition.x - 40,
                        HudLayout.leftTopPosition.y - 50);
                point = HudLayout.leftTopPosition;
                lane = 0;
                break;
            }

            case 8: {
                weaponPos.setPosition(HudLayout.rightTopPosition.x, HudLayout.rightTopPosition.y);
                mergeEffect.setPosition(HudLayout.rightTopPosition.x - 40,
                        HudLayout.rightTopPosition.y - 50);
                point = HudLayout.rightTopPosition;
                lane = 4;
                break;
            }
            case 9: {
                weaponPos.setPosition(HudLayout.rightLowPosition.x, HudLayout.rightLowPosition.y);
                mergeEffect.setPosition(HudLayout.rightLowPosition.x - 40,
                        HudLayout.rightLowPosition.y - 50);
                point = HudLayout.rightLowPosition;
                lane = 4;
                break;
            }
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Cannon getTarget() {
        return target;
    }

    public void hide() {
        // Both visibility and scale are reset, so the effect is left as the constructor first set
        // it.
        mergeEffect.setVisible(false);
        mergeEffect.setScale(0f);
    }

    public void playMerge() {
        // The selector itself is passed, not just the effect image; how the merge is animated is
        // decided by EffectPlayer.
        EffectPlayer.getInstance().playMergeCannon(this);
    }

    public void setTarget(Cannon target) {
        // Any cannon or null is accepted, and getTarget returns null until this is first called.
        this.target = target;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Image getMergeEffect() {
        return mergeEffect;
    }

}
