/*
 * close stops any running actions on the ads panel before setting its scale to 0, so a pop-in
 * still in progress cannot grow it again. It then hides the dim. AgreeListener reuses close.
 */
package game.screen.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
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
        hud.adsGroup.clearActions();
        hud.adsGroup.setScale(0f);
        hud.dimBackground.setVisible(false);
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        close(hud);
    }
}
