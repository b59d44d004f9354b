package game.screen.ui;

import app.game.audio.SoundPlayer;
import c.a.a.i.a.f;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Switches every sound off and shows the sound-off button in this one's place.
 */
public class SoundOnListener extends ClickListener {
    public final GameHud hud;

    public SoundOnListener(GameHud hud) {
        this.hud = hud;
    }

    @Override
    public void clicked(f event, float x, float y) {
        SoundPlayer.enabled = false;
        hud.soundOnButton.c(false);
        hud.soundOffButton.c(true);
    }
}
