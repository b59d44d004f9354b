package game.drawable;

import c.a.a.e.a.h;

/**
 * A copy of a particle effect, so each actor that draws it has emitters of its own.
 */
public class ActorDrawable extends h {
    public ActorDrawable(h base) {
        super(base);
    }
}
