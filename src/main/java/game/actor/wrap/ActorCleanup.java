/*
 * Renderer expirable that, each time it is polled, removes every actor held by the registry
 * singleton.
 */
package game.actor.wrap;

import com.badlogic.gdx.utils.ObjectMap;
import game.render.GameRenderer;

public final class ActorCleanup implements GameRenderer.Expirable {
    @Override
    public boolean isExpired(float deltaTime) {
        ObjectMap.Values<ActorRegistry> it = ActorRegistry.instance().getActors();
        it.iterator();
        while (it.hasNext()) {
            ActorRegistry.remove(it.next());
        }
        // Always false, so the renderer never treats this task as expired and keeps polling it.
        return false;
    }
}
