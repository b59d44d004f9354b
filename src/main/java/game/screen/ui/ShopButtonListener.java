/*
 * Opens the shop on a click. It turns on the dim and lowers the shop panel's y by one full screen
 * height over 0.3 s.
 */
package game.screen.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the shop: the dim goes on and the panel slides up from below the screen.
 */
public class ShopButtonListener extends ClickListener {
    public final GameHud hud;

    public ShopButtonListener(GameHud hud) {
        this.hud = hud;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The dim's visibility serves as the open flag, so a second tap while the shop is open
        // does not move the panel another screen height.
        if (!hud.shopDim.isVisible()) {
            hud.shopDim.setVisible(true);
            hud.shopGroup.addAction(Actions.moveBy(0f, -GameHud.screenHeight, 0.3f, Interpolation.fastSlow));
        }
    }
}
