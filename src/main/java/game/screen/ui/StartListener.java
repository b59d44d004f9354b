/*
 * Handles the Start button. It hides the tutorial, saves that the player has been through it, and
 * starts the first wave.
 */
package game.screen.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import game.main.MainGame;

/**
 * Ends the tutorial for good and starts the first wave.
 */
public class StartListener extends ClickListener {
    public final GameHud hud;

    public StartListener(GameHud hud) {
        this.hud = hud;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        hud.menuGroup.setVisible(false);
        // The same flag that HeadlessGame.start writes for a returning player. flush writes it to
        // the preferences at once, so a restart finds it.
        MainGame.idleBoatData.putBoolean("isNewMember", true);
        MainGame.idleBoatData.flush();
        // The wave starts only after the flag is saved.
        hud.game.nextWave();
    }
}
