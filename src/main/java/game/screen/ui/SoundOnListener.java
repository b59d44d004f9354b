/*
 * Turns sound off when the sound-on button is clicked, and swaps it for the sound-off button.
 */
package game.screen.ui;

import app.game.audio.SoundPlayer;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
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
    public void clicked(InputEvent event, float x, float y) {
        // Static flag, so every later SoundPlayer.play call is silenced until SoundOffListener
        // sets it back.
        SoundPlayer.enabled = false;
        hud.soundOnButton.setVisible(false);
        hud.soundOffButton.setVisible(true);
    }
}
