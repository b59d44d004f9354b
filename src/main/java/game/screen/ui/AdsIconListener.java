package game.screen.ui;

import c.a.a.i.a.f;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the ads offer: the dim goes on and the panel pops in.
 */
public class AdsIconListener extends ClickListener {
    public final GameHud hud;

    public AdsIconListener(GameHud hud) {
        this.hud = hud;
    }

    @Override
    public void clicked(f event, float x, float y) {
        hud.dimBackground.c(true);
        hud.effects.popIn(hud.adsGroup, () -> { });
    }
}
