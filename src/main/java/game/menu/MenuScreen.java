/*
 * show builds a new GameScreen every time it runs and keeps it in screen, replacing any earlier
 * one.
 */
package game.menu;

import game.render.RenderScreen;
import game.screen.GameScreen;

/**
 * The first screen: it builds the play screen, which shows the tutorial to a new player.
 */
public class MenuScreen extends RenderScreen {
    public GameScreen screen;

    @Override
    public void show() {
        screen = new GameScreen();
    }
}
