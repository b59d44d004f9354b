package game.render;

import c.a.a.e.a.h;
import c.a.a.e.a.p;
import c.a.a.f_2;

public class Assets {
    /**
     * Regions are flipped, since the camera's y axis points down.
     */
    public static p load(String name) {
        return new p(f_2.files.internal(name), true);
    }

    /**
     * Drops the emitters of an effect that has been disposed.
     */
    public static void release(h effect) {
        effect.l().clear();
    }
}
