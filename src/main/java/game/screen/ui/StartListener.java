package game.screen.ui;

import c.a.a.i.a.f;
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
    public void clicked(f event, float x, float y) {
        hud.menuGroup.c(false);
        MainGame.idleBoatData.putBoolean("isNewMember", true);
        MainGame.idleBoatData.flush();
        hud.game.nextWave();
    }
}
