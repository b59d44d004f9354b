/*
 * A tap compares coinCount with selectedPrice, and a balance equal to the price is enough. A
 * purchase here passes false and 0 to buyCannon, unlike the free purchase in AgreeListener.
 */
package game.screen.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Buys the selected cannon when the coins cover its price.
 */
public class CoinGroupListener extends ClickListener {
    public final GameHud hud;

    public CoinGroupListener(GameHud hud) {
        this.hud = hud;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (hud.coinCount >= hud.selectedPrice) {
            hud.game.buyCannon(hud.selectedIndex, false, 0);
        }
    }
}
