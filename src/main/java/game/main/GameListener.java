package game.main;

import c.a.a.e.a.c_2;
import game.render.GameRenderer;

/**
 * Both hooks are empty, so this listener adds nothing behind or in front of the screen.
 */
public class GameListener implements GameRenderer.RenderCallback {
    public final MainGame game;

    public GameListener(MainGame game) {
        this.game = game;
    }

    @Override
    public void drawBackground(c_2 batch, float stateTime, float delta) {
    }

    @Override
    public void drawForeground(c_2 batch, float stateTime, float delta) {
    }
}
