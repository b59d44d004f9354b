package game.screen.ui;

import c.a.a.g.r;
import c.a.a.i.a.a.a_2;
import c.a.a.i.a.f;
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
    public void clicked(f event, float x, float y) {
        if (!hud.shopDim.isVisible()) {
            hud.shopDim.c(true);
            hud.shopGroup.a(a_2.a(0f, -GameHud.screenHeight, 0.3f, r.j));
        }
    }
}
