/*
 * A tap shows the dim and lets EffectPlayer.popIn animate adsGroup, which buildAdsPanel leaves at
 * scale 0. The empty callback means nothing else runs when the pop-in ends.
 */
package game.screen.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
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
    public void clicked(InputEvent event, float x, float y) {
        hud.dimBackground.setVisible(true);
        hud.effects.popIn(hud.adsGroup, () -> { });
    }
}
