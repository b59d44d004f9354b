/*
 * Two helpers. load reads a TextureAtlas from an internal path with its regions flipped, and
 * release empties a particle effect's emitter array so the effect no longer holds them.
 */
package game.render;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.Gdx;

public class Assets {
    /**
     * Regions are flipped, since the camera's y axis points down.
     */
    public static TextureAtlas load(String name) {
        return new TextureAtlas(Gdx.files.internal(name), true);
    }

    /**
     * Drops the emitters of an effect that has been disposed.
     */
    public static void release(ParticleEffect effect) {
        effect.getEmitters().clear();
    }
}
