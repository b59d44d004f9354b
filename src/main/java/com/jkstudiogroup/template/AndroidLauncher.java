/*
 * Android entry point that is also the game's logger. onCreate calls super first and then hands
 * this activity to LaunchTask. The startup steps depend on order: runStartup passes config to
 * initialize, and config stays null until beginStartup has run.
 */
package com.jkstudiogroup.template;

import android.os.Bundle;
import android.util.Log;
import app.platform.GameLogger;
import app.startup.LaunchTask;
import c.game.engine.tracking.EventLog;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import game.main.MainGame;

public class AndroidLauncher extends AndroidApplication implements GameLogger {
    public static final String TAG = "BoatDefence";
    public AndroidApplicationConfiguration config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new LaunchTask(this).run();
    }

    public void beginStartup() {
        config = new AndroidApplicationConfiguration();
    }

    public void runStartup() {
        initialize(new MainGame(this), config);
    }

    public void finishStartup() {
        EventLog.logEvent("app_start");
    }

    @Override
    public void log(String message) {
        Log.i(TAG, message);
    }

    @Override
    public void error(String message) {
        // String.valueOf turns a null message into the text "null", while log passes its message
        // to Log.i unchanged.
        Log.e(TAG, String.valueOf(message));
    }

    /**
     * flush has no work to do in this launcher.
     */
    @Override
    public void flush() {
    }
}
