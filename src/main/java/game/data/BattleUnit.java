package game.data;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Only value and active can change after construction. GameScreen.awardCoins both overwrites value
 * and adds to it.
 */
public class BattleUnit {
    public int id;
    public Image sprite, shadowSprite;
    public Label behavior;
    public long value;
    public boolean active;
    public Group kind;
    /**
     * kind comes before behavior here, unlike the field order. sprite and shadowSprite share a
     * type, so swapping them still compiles.
     */
    public BattleUnit(
            int id,
            Image sprite,
            Image shadowSprite,
            Group kind,
            Label behavior,
            long value,
            boolean active
    ) {
        this.id = id;
        this.sprite = sprite;
        this.shadowSprite = shadowSprite;
        this.kind = kind;
        this.behavior = behavior;
        this.value = value;
        this.active = active;
    }
    public long getValue() {
        return value;
    }
    public int getId() {
        return id;
    }
    public Image getSprite() {
        return  sprite;
    }
    public Image getShadowSprite() {
        return  shadowSprite;
    }
    public Label getBehavior() {
        return  behavior;
    }
    public Group getKind() {
        return  kind;
    }
    public boolean isActive() {
        return active;
    }
    public void setValue(long value) {
        this.value = value;
    }
    public void setActive(boolean active) {
        this.active = active;
    }
}
