/*
 * A tap runs AdsCloseListener.close, credits selectedPrice, and then asks the screen to buy the
 * selected cannon, passing true and the same index as the last two arguments. The ads_reward event
 * is logged after the purchase call.
 */
package game.screen.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import c.game.engine.tracking.EventLog;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Closes the ads offer and grants it: a free cannon of the selected type. No ad SDK is in the
 * game, so no advertisement is shown first.
 */
public class AgreeListener extends ClickListener {
    public final GameHud hud;

    public AgreeListener(GameHud hud) {
        this.hud = hud;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        AdsCloseListener.close(hud);
        // buyCannon takes the price again, so the coins end where they were.
        hud.addCoins(hud.selectedPrice);
        hud.game.buyCannon(hud.selectedIndex, true, hud.selectedIndex);
        EventLog.logEvent("ads_reward");
    }
}
