/*
 * A tap stops any running action on rewardLayer and sets its scale to 0. It then hides
 * resultBackground and removes the screen's blackBackground from its parent.
 */
package game.screen.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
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
    public void clicked(InputEvent event, float x, float y) {
        hud.game.rewardLayer.clearActions();
        hud.game.rewardLayer.setScale(0f);
        hud.resultBackground.setVisible(false);
        hud.game.blackBackground.remove();
    }
}
