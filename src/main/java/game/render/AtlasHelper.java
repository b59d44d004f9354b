/*
 * Wraps a named atlas region in a new Image, logging and returning null when the atlas holds no
 * region of that name.
 */
package game.render;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import game.main.MainGame;

public class AtlasHelper {
    public static Image findRegion(TextureAtlas atlas, String name) {
        TextureAtlas.AtlasRegion region = atlas.findRegion(name);
        if (region == null) {
            MainGame.logger.log("atlas " + atlas.toString() + "find region " + name + " not found");
            return null;
        }
        return new Image(region);
    }
}
