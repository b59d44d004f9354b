/*
 * Runnable that drives the launcher's startup in three phases, begin, run and finish, always in
 * that order.
 */
package app.startup;

import com.jkstudiogroup.template.AndroidLauncher;

public class LaunchTask implements Runnable {
    public final AndroidLauncher launcher;

    public LaunchTask(AndroidLauncher androidLauncher) {
        this.launcher = androidLauncher;
    }

    @Override
    public void run() {
        // An exception from any phase skips the phases after it and is swallowed here, so nothing
        // reaches the calling thread.
        try {
            this.launcher.beginStartup();
            this.launcher.runStartup();
            this.launcher.finishStartup();
        } catch (Exception e) {
        }
    }
}
