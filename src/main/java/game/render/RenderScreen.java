package game.render;

import com.badlogic.gdx.ScreenAdapter;

/**
 * A screen of the game; the stage itself is drawn by GameRenderer.
 */
public class RenderScreen extends ScreenAdapter {
}
