/*
 * Three calls that each launcher provides: an info line, an error line, and a flush of any
 * buffered output.
 */
package app.platform;

/**
 * The platform's log, handed to MainGame by the launcher.
 */
public interface GameLogger {
    void log(String message);

    /**
     * Logs an error.
     */
    void error(String message);

    void flush();
}
