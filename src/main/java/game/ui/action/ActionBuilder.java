/*
 * Turns a Step callback into a scene2d Action, so per-frame logic can be written as a lambda that
 * gets the frame delta and the owning actor.
 */
package game.ui.action;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ActionBuilder {
    public interface Step {
        /**
         * Returns true when the action is done.
         */
        boolean act(float delta, Actor actor);
    }

    /**
     * An action that runs the step each time it acts. Beside a timed action in a parallel, it runs
     * on every frame of that action; on its own, it ends after the first run that returns true.
     */
    public static Action call(final Step step) {
        return new Action() {
            @Override
            public boolean act(float delta) {
                // getActor is the actor the action was added to, or null before the action is
                // attached.
                return step.act(delta, getActor());
            }
        };
    }
}
