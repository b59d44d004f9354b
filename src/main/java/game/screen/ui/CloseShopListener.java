/*
 * close acts only while shopDim is visible, so a repeated tap or call while the shop is closed
 * cannot push the panel further down. It moves the panel by screenHeight over 0.3 seconds, the
 * same distance buildShop first shifts it by.
 */
package game.screen.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Closes the shop: the panel slides back below the screen and the dim goes off.
 */
public class CloseShopListener extends ClickListener {
    public final GameHud hud;

    public CloseShopListener(GameHud hud) {
        this.hud = hud;
    }

    public static void close(GameHud hud) {
        if (hud.shopDim.isVisible()) {
            hud.shopDim.setVisible(false);
            hud.shopGroup.addAction(Actions.moveBy(0f, GameHud.screenHeight, 0.3f, Interpolation.fastSlow));
        }
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        close(hud);
    }
}
