package game.screen.ui;

import c.a.a.i.a.f;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Closes the reward panel.
 */
public class ContinueListener extends ClickListener {
    public final GameHud hud;

    public ContinueListener(GameHud hud) {
        this.hud = hud;
    }

    @Override
    public void clicked(f event, float x, float y) {
        hud.game.rewardLayer.u();
        hud.game.rewardLayer.h(0f);
        hud.resultBackground.c(false);
        hud.game.blackBackground.M();
    }
}
