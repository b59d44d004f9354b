/*
 * A group that attaches itself to screen.labelGroup when it is built. place adds an actor first
 * and then positions it in this group's coordinates. endWave updates the screen's wave counters
 * and starts either the next wave or the same one again.
 */
package game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Shows the unlock animation's sprites above the play field and ends a wave.
 */
public class ResultPanel extends Group {
    public GameScreen screen;

    public ResultPanel(GameScreen screen) {
        this.screen = screen;
        screen.labelGroup.addActor(this);
    }

    public void place(Actor actor, float x, float y) {
        addActor(actor);
        actor.setPosition(x, y);
    }

    /**
     * A won wave leads to the next one, which asks for two kills more; a lost one is played again.
     */
    public void endWave(boolean won) {
        if (won) {
            screen.waveSize++;
            // For example, a win with maxShots 5 raises it to 7 for the next wave.
            screen.maxShots += 2;
            screen.nextWave();
        } else {
            // A loss hides the end background and empties the progress fill before the wave
            // restarts.
            screen.ui.endBackground.setVisible(false);
            screen.ui.percentFinished.setScale(0f);
            screen.startWave();
        }
    }
}
