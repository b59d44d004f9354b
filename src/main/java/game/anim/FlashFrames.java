/*
 * Fills a shared name-to-frames map from the animation atlas, so loadFlashFrames must run after
 * MainGame.animAtlas is loaded.
 */
package game.anim;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.main.MainGame;

import java.util.HashMap;

public class FlashFrames {
    public static HashMap<String, TextureRegion[]> framesByName = new HashMap<>();
    public static TextureRegion[] flashFrames;

    public static void loadFlashFrames() {
        flashFrames = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            // Regions are named flash_0 to flash_2, and findRegion yields null for any name the
            // atlas lacks.
            flashFrames[i] = MainGame.animAtlas.findRegion("flash_" + i);
        }
        framesByName.put("anim_flash", flashFrames);
        System.out.println(framesByName.get("anim_flash").length);
    }
}
