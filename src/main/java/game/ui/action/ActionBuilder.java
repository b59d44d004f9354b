package game.ui.action;

import c.a.a.i.a.a_2;
import c.a.a.i.a.b_2;

public class ActionBuilder {
    public interface Step {
        /**
         * Returns true when the action is done.
         */
        boolean act(float delta, b_2 actor);
    }

    /**
     * An action that runs the step each time it acts. Beside a timed action in a parallel, it runs
     * on every frame of that action; on its own, it ends after the first run that returns true.
     */
    public static a_2 call(final Step step) {
        return new a_2() {
            @Override
            public boolean act(float delta) {
                return step.act(delta, getActor());
            }
        };
    }
}
