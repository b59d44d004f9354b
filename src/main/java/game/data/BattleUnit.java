package game.data;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A shop entry. Only price and active can change after construction. GameScreen.awardCoins both
 * overwrites price and adds to it.
 */
public class BattleUnit {
    public int id;
    public Image offButton, weaponImage;
    public Label priceLabel;
    public long price;
    public boolean active;
    public Group onButton;
    /**
     * onButton comes before priceLabel here, unlike the field order. offButton and weaponImage
     * share a type, so swapping them still compiles.
     */
    public BattleUnit(
            int id,
            Image offButton,
            Image weaponImage,
            Group onButton,
            Label priceLabel,
            long price,
            boolean active
    ) {
        this.id = id;
        this.offButton = offButton;
        this.weaponImage = weaponImage;
        this.onButton = onButton;
        this.priceLabel = priceLabel;
        this.price = price;
        this.active = active;
    }
    public long getPrice() {
        return price;
    }
    public int getId() {
        return id;
    }
    public Image getOffButton() {
        return  offButton;
    }
    public Image getWeaponImage() {
        return  weaponImage;
    }
    public Label getPriceLabel() {
        return  priceLabel;
    }
    public Group getOnButton() {
        return  onButton;
    }
    public boolean isActive() {
        return active;
    }
    public void setPrice(long price) {
        this.price = price;
    }
    public void setActive(boolean active) {
        this.active = active;
    }
}
