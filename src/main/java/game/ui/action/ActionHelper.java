/*
 * Helper that queues an action on an actor and can run a callback once that action completes.
 */
package game.ui.action;

import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ActionHelper {
    public static <T extends Actor> void runWithCallback(T actor, Action action, Runnable callback) {
        SequenceAction sequence = new SequenceAction();
        sequence.addAction(action);
        // With a null callback the sequence holds only the action; otherwise the runnable fires
        // after the action finishes.
        if (callback != null) {
            sequence.addAction(Actions.run(callback));
        }
        actor.addAction(sequence);
    }
}
