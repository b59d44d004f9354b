package game.actor.wrap;

import c.a.a.j.v;
import game.render.GameRenderer;

public final class ActorCleanup implements GameRenderer.Expirable {
    @Override
    public boolean isExpired(float deltaTime) {
        // Each call removes every registered actor and always returns false.
        v.e_2 it = ActorRegistry.instance().getActors();
        it.iterator_2();
        while (it.hasNext()) {
            ActorRegistry.remove((ActorRegistry) it.next());
        }
        return false;
    }
}
