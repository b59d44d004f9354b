/*
 * Both methods only write a prefixed line through MainGame.logger, so that logger must be set
 * before any event is reported.
 */
package c.game.engine.tracking;

import game.main.MainGame;

/**
 * Stand-in for the analytics service: each event is written to the game's log.
 */
public class EventLog {
    public static void trackEvent(String name) {
        MainGame.logger.log("track event: " + name);
    }

    public static void logEvent(String name) {
        MainGame.logger.log("log event: " + name);
    }
}
