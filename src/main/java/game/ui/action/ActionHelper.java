package game.ui.action;

import c.a.a.i.a.a.g;
import c.a.a.i.a.a.n;

public class ActionHelper {
    public static <T extends c.a.a.i.a.b_2> void runWithCallback(T actor, c.a.a.i.a.a_2 action, Runnable callback) {
        g sequence = new n();
        sequence.a(action);
        // With a null callback only the action is queued; otherwise the callback is added after
        // it, so it runs second.
        if (callback != null) {
            sequence.a(c.a.a.i.a.a.a_2.a(callback));
        }
        actor.a(sequence);
    }
}
