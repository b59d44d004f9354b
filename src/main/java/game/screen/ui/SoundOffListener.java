package game.screen.ui;

import app.game.audio.SoundPlayer;
import c.a.a.i.a.f;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Switches the sounds back on and shows the sound-on button again.
 */
public class SoundOffListener extends ClickListener {
    public final GameHud hud;

    public SoundOffListener(GameHud hud) {
        this.hud = hud;
    }

    @Override
    public void clicked(f event, float x, float y) {
        SoundPlayer.enabled = true;
        hud.soundOffButton.c(false);
        hud.soundOnButton.c(true);
    }
}
