/*
 * Applies a shop entry's tap. Only an active entry sets the hud's selected price and cannon, shows
 * that price and closes the shop through CloseShopListener.
 */
package game.screen.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import game.data.BattleUnit;

/**
 * Selects an unlocked shop entry's cannon and price for the coin button, then closes the shop.
 */
public class ShopItemListener extends ClickListener {
    public final GameHud hud;
    public final Group button;
    public final BattleUnit item;

    public ShopItemListener(GameHud hud, Group button, BattleUnit item) {
        this.hud = hud;
        this.button = button;
        this.item = item;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // A tap on an inactive entry does nothing, so the selection stays as it was and the shop
        // stays open.
        if (item.isActive()) {
            // The price is stored before showPrice so the hud field and the shown label hold the
            // same value.
            hud.selectedPrice = item.getPrice();
            hud.selectCannon(item.getId());
            hud.showPrice(hud.selectedPrice);
            // Closing comes last, after the selection is fully applied.
            CloseShopListener.close(hud);
        }
    }
}
