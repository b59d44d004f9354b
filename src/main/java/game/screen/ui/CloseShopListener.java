package game.screen.ui;

import c.a.a.g.r;
import c.a.a.i.a.a.a_2;
import c.a.a.i.a.f;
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
            hud.shopDim.c(false);
            hud.shopGroup.a(a_2.a(0f, GameHud.screenHeight, 0.3f, r.j));
        }
    }

    @Override
    public void clicked(f event, float x, float y) {
        close(hud);
    }
}
