/*
 * Keeps one libGDX Sound per name in a static map. get builds a sound from sound/<name>.wav on the
 * first request and returns the same instance after that. play and stop both go through get, and
 * only play checks enabled.
 */
package app.game.audio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;

/**
 * Plays the sounds in sound/NAME.wav, each loaded on first use. While sound is switched off,
 * nothing plays.
 */
public class SoundPlayer {
    public static HashMap<String, Sound> sounds = new HashMap<>();
    public static boolean enabled = true;

    public static Sound get(String name) {
        return sounds.computeIfAbsent(name, key -> Gdx.audio.newSound(Gdx.files.internal("sound/" + key + ".wav")));
    }

    public static void play(String name) {
        play(name, 1f);
    }

    public static void play(String name, float volume) {
        if (enabled) {
            get(name).play(volume);
        }
    }

    /**
     * stop also loads the sound if it was never played, because it goes through get.
     */
    public static void stop(String name) {
        get(name).stop();
    }
}
