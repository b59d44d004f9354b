/*
 * A lazily created singleton that maps names to entries, and the entries are themselves
 * ActorRegistry objects. The static remove and clear always act on that one shared instance's map.
 */
package game.actor.wrap;

import com.badlogic.gdx.utils.ObjectMap;

/**
 * Named registrations of wrapped particle actors. An entry reports finished once its effect may be
 * placed and re-enabled on each draw.
 */
public class ActorRegistry {
    public static ActorRegistry instance;
    public ObjectMap<String, ActorRegistry> actors = new ObjectMap<>();
    public boolean finished;

    public static ActorRegistry instance() {
        if (instance == null) {
            instance = new ActorRegistry();
        }
        return instance;
    }

    public static void remove(ActorRegistry entry) {
        // findKey is called with identity true, so the key is found only for the very entry object
        // passed in, not for an equal one.
        instance().actors.remove(instance().actors.findKey(entry, true));
    }

    public static void clear() {
        instance().actors.clear();
    }

    public ObjectMap.Values<ActorRegistry> getActors() {
        return actors.values();
    }

    public boolean isFinished() {
        return finished;
    }
}
