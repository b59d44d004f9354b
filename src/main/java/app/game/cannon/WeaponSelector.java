package app.game.cannon;

import c.a.a.g.z;
import c.a.a.i.a.b.d_2;
import c.a.a.i.a.e_2;
import game.main.MainGame;
import game.render.AtlasHelper;
import app.ui.effects.EffectPlayer;
import app.ui.layout.HudLayout;

/**
 * Moves the pos_weapon marker and the merge effect to one of ten HudLayout positions and records
 * the chosen point and step. It also holds the target cannon.
 */
public class WeaponSelector {
    public d_2 weaponPos;
    public d_2 mergeEffect;
    public e_2 stage;
    public e_2 group;
    public String tag;
    public Cannon target;
    public z point;
    public boolean enabled = true;
    public int step;

    public WeaponSelector(e_2 stage, e_2 group) {
        this.stage = stage;
        this.group = group;
        weaponPos = AtlasHelper.findRegion(MainGame.idleBoatAtlas, "pos_weapon");
        group.b(weaponPos);

        mergeEffect = AtlasHelper.findRegion(MainGame.idleBoatAtlas, "eft_merge_weapon");
        mergeEffect.c(1);
        // The effect is added hidden, in the same state hide() leaves it in.
        mergeEffect.h(0f);
        mergeEffect.c(false);
        group.b(mergeEffect);

    }

    /**
     * Only slots 0 to 9 are handled. Any other slot leaves weaponPos, point and step as they were:
     * null and 0 before the first valid call.
     */
    public void selectPosition(int slot) {
        switch (slot) {
            case 0: {
                weaponPos.d(HudLayout.leftPosition.d, HudLayout.leftPosition.e);
                // The effect sits 40 left and 50 below the marker's point. For example, a point at
                // (100, 200) puts it at (60, 150).
                mergeEffect.d(HudLayout.leftPosition.d - 40,
                        HudLayout.leftPosition.e - 50);
                point = HudLayout.leftPosition;
                // step runs from 0 to 4, and each value is shared by two slots: 0 for 6 and 7, 1
                // for 0 and 4, 2 for 1 and 3, 3 for 2 and 5, 4 for 8 and 9.
                step = 1;
                break;
            }
            case 1: {
                weaponPos.d(HudLayout.basePosition.d, HudLayout.basePosition.e);
                mergeEffect.d(HudLayout.basePosition.d - 40,
                        HudLayout.basePosition.e - 50);
                point = HudLayout.basePosition;
                step = 2;
                break;
            }
            case 2: {
                weaponPos.d(HudLayout.rightPosition.d, HudLayout.rightPosition.e);
                mergeEffect.d(HudLayout.rightPosition.d - 40,
                        HudLayout.rightPosition.e - 50);
                point = HudLayout.rightPosition;
                step = 3;
                break;
            }
            case 3: {
                weaponPos.d(HudLayout.upPosition.d, HudLayout.upPosition.e);
                mergeEffect.d(HudLayout.upPosition.d - 40,
                        HudLayout.upPosition.e - 50);
                point = HudLayout.upPosition;
                step = 2;
                break;
            }
            case 4: {
                weaponPos.d(HudLayout.upLeftPosition.d, HudLayout.upLeftPosition.e);
                mergeEffect.d(HudLayout.upLeftPosition.d - 40,
                        HudLayout.upLeftPosition.e - 50);
                point = HudLayout.upLeftPosition;
                step = 1;
                break;
            }
            case 5: {
                weaponPos.d(HudLayout.upRightPosition.d, HudLayout.upRightPosition.e);
                mergeEffect.d(HudLayout.upRightPosition.d - 40,
                        HudLayout.upRightPosition.e - 50);
                point = HudLayout.upRightPosition;
                step = 3;
                break;
            }
            case 6: {
                weaponPos.d(HudLayout.leftLowPosition.d, HudLayout.leftLowPosition.e);
                mergeEffect.d(HudLayout.leftLowPosition.d - 40,
                        HudLayout.leftLowPosition.e - 50);
                point = HudLayout.leftLowPosition;
                step = 0;
                break;
            }
            case 7: {
                weaponPos.d(HudLayout.leftTopPosition.d, HudLayout.leftTopPosition.e);
                mergeEffect.d(HudLayout.leftTopPosition.d - 40,
                        HudLayout.leftTopPosition.e - 50);
                point = HudLayout.leftTopPosition;
                step = 0;
                break;
            }

            case 8: {
                weaponPos.d(HudLayout.rightTopPosition.d, HudLayout.rightTopPosition.e);
                mergeEffect.d(HudLayout.rightTopPosition.d - 40,
                        HudLayout.rightTopPosition.e - 50);
                point = HudLayout.rightTopPosition;
                step = 4;
                break;
            }
            case 9: {
                weaponPos.d(HudLayout.rightLowPosition.d, HudLayout.rightLowPosition.e);
                mergeEffect.d(HudLayout.rightLowPosition.d - 40,
                        HudLayout.rightLowPosition.e - 50);
                point = HudLayout.rightLowPosition;
                step = 4;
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
        // Undoes the visibility set up elsewhere by restoring both values the constructor used.
        mergeEffect.c(false);
        mergeEffect.h(0f);
    }

    public void register() {
        EffectPlayer.getInstance().playMergeCannon(this);
    }

    public void setTarget(Cannon target) {
        this.target = target;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public d_2 getMergeEffect() {
        return mergeEffect;
    }

}
