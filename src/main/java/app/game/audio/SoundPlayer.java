package app.game.audio;

import c.a.a.f_2;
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
        return sounds.computeIfAbsent(name, key -> f_2.audio.newSound(f_2.files.internal("sound/" + key + ".wav")));
    }

    public static void play(String name) {
        play(name, 1f);
    }

    public static void play(String name, float volume) {
        if (enabled) {
            get(name).play(volume);
        }
    }

    public static void stop(String name) {
        get(name).stop();
    }
}
