/*
 * Desktop entry point. main opens a 360 x 640 LWJGL3 window running MainGame, with this class as
 * the logger: info lines go to standard output and errors to standard error.
 */
package com.jkstudiogroup.template;

import app.platform.GameLogger;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import game.main.MainGame;

/**
 * Stand-in for the phone: a 360 x 640 window that shows the whole 720 x 1280 world.
 */
public class DesktopLauncher implements GameLogger {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Boat defence");
        config.setWindowedMode(360, 640);
        new Lwjgl3Application(new MainGame(new DesktopLauncher()), config);
    }

    @Override
    public void log(String message) {
        System.out.println(message);
    }

    @Override
    public void error(String message) {
        System.err.println(message);
    }

    @Override
    public void flush() {
        // Only standard output is flushed; error lines go to System.err.
        System.out.flush();
    }
}
