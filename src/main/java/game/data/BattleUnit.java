package game.data;

import c.a.a.i.a.b.d_2;
import c.a.a.i.a.b.g;
import c.a.a.i.a.e_2;

/**
 * Only value and active can change after construction. GameScreen.awardCoins both overwrites value
 * and adds to it.
 */
public class BattleUnit {
    public int id;
    public d_2 sprite, shadowSprite;
    public g behavior;
    public long value;
    public boolean active;
    public e_2 kind;
    /**
     * kind comes before behavior here, unlike the field order. sprite and shadowSprite share a
     * type, so swapping them still compiles.
     */
    public BattleUnit(
            int id,
            d_2 sprite,
            d_2 shadowSprite,
            e_2 kind,
            g behavior,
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
    public d_2 getSprite() {
        return  sprite;
    }
    public d_2 getShadowSprite() {
        return  shadowSprite;
    }
    public g getBehavior() {
        return  behavior;
    }
    public e_2 getKind() {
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
