package app.game.engine.render;

import c.a.a.e.a.d_2;
import c.a.a.f_2;

public class FontLoader {
    /**
     * Glyphs are flipped, since the camera's y axis points down.
     */
    public static d_2 load(String name) {
        return new d_2(f_2.files.internal(name), true);
    }
}
