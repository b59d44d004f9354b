package game.render;

import c.a.a.e.a.p;
import c.a.a.i.a.b.d_2;
import game.main.MainGame;

public class AtlasHelper {
    /**
     * Logs and returns null when the atlas has no region of that name. Callers receive null, not
     * an exception.
     */
    public static d_2 findRegion(p atlas, String name) {
        p.a_2 region = atlas.b(name);
        if (region == null) {
            MainGame.logger.log("atlas " + atlas.toString() + "find region " + name + " not found");
            return null;
        }
        return new d_2(region);
    }
}
