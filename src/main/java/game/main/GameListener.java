/*
 * Render callback handed to the renderer. Its background and foreground hooks both draw nothing,
 * and it keeps the game that created it.
 */
package game.main;

import com.badlogic.gdx.graphics.g2d.Batch;
import game.render.GameRenderer;

public class GameListener implements GameRenderer.RenderCallback {
    public final MainGame game;

    public GameListener(MainGame game) {
        this.game = game;
    }

    @Override
    public void drawBackground(Batch batch, float position, float offset) {
    }

    @Override
    public void drawForeground(Batch batch, float position, float offset) {
    }
}
