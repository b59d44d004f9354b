/*
 * Its only constructor passes the source effect to ParticleEffect's copy constructor.
 */
package game.drawable;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;

/**
 * A copy of a particle effect, so each actor that draws it has emitters of its own.
 */
public class ActorDrawable extends ParticleEffect {
    public ActorDrawable(ParticleEffect base) {
        super(base);
    }
}
