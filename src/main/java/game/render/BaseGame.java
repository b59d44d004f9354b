/*
 * resize also hands the new sizes to GameRenderer first, so the current screen's own resize runs
 * after the renderer already has the new width and height.
 */
package game.render;

import com.badlogic.gdx.Game;

/**
 * Draws the shared stage through GameRenderer each frame, then the current screen.
 */
public abstract class BaseGame extends Game {
    @Override
    public void render() {
        GameRenderer.render();
        super.render();
    }

    @Override
    public void resize(int width, int height) {
        GameRenderer.resize(width, height);
        super.resize(width, height);
    }
}
