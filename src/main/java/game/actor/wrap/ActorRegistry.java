package game.actor.wrap;

import c.a.a.j.v;

/**
 * Named registrations of wrapped particle actors. An entry reports finished once its effect may be
 * placed and re-enabled on each draw.
 */
public class ActorRegistry {
    public static ActorRegistry instance;
    public v<String, ActorRegistry> actors = new v<>();
    public boolean finished;

    public static ActorRegistry instance() {
        if (instance == null) {
            instance = new ActorRegistry();
        }
        return instance;
    }

    public static void remove(ActorRegistry entry) {
        instance().actors.remove(instance().actors.a(entry, true));
    }

    public static void clear() {
        instance().actors.clear();
    }

    public v.e_2 getActors() {
        return actors.d();
    }

    public boolean isFinished() {
        return finished;
    }
}
