package game.screen.ui;

import c.a.a.i.a.f;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Closes the ads offer and gives nothing.
 */
public class AdsCloseListener extends ClickListener {
    public final GameHud hud;

    public AdsCloseListener(GameHud hud) {
        this.hud = hud;
    }

    public static void close(GameHud hud) {
        hud.adsGroup.u();
        hud.adsGroup.h(0f);
        hud.dimBackground.c(false);
    }

    @Override
    public void clicked(f event, float x, float y) {
        close(hud);
    }
}
