package game.screen;

import c.a.a.i.a.b_2;
import c.a.a.i.a.e_2;

/**
 * Shows the unlock animation's sprites above the play field and ends a wave.
 */
public class ResultPanel extends e_2 {
    public GameScreen screen;

    public ResultPanel(GameScreen screen) {
        this.screen = screen;
        screen.labelGroup.b(this);
    }

    public void a(b_2 actor, float x, float y) {
        b(actor);
        actor.d(x, y);
    }

    /**
     * A won wave leads to the next one, which asks for two kills more; a lost one is played again.
     */
    public void a(boolean won) {
        if (won) {
            screen.waveSize++;
            screen.maxShots += 2;
            screen.nextWave();
        } else {
            screen.ui.endBackground.c(false);
            screen.ui.percentFinished.h(0f);
            screen.startWave();
        }
    }
}
