package app.ui.listeners;

import app.game.cannon.Projectile;

/**
 * Callbacks for a run: start, each enemy reaching, end.
 */
public interface ActorListener {
    void onStart();
    void onEnemyReached(Projectile enemyData);
    void onEnd();
}
