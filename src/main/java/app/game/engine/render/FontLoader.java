/*
 * Loads a BitmapFont from an internal asset path, with its glyphs flipped to match the rest of the
 * game's drawing.
 */
package app.game.engine.render;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.Gdx;

public class FontLoader {
    /**
     * Glyphs are flipped, since the camera's y axis points down.
     */
    public static BitmapFont load(String name) {
        return new BitmapFont(Gdx.files.internal(name), true);
    }
}
