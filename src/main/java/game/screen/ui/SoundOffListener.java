/*
 * Turns sound back on when the sound-off button is clicked, and swaps it for the sound-on button.
 */
package game.screen.ui;

import app.game.audio.SoundPlayer;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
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
    public void clicked(InputEvent event, float x, float y) {
        // The flag is static on SoundPlayer, so it governs every sound played through it, not just
        // this hud's.
        SoundPlayer.enabled = true;
        // Exactly one of the two buttons is visible at a time, mirroring SoundOnListener.
        hud.soundOffButton.setVisible(false);
        hud.soundOnButton.setVisible(true);
    }
}
