package app.ui.listeners;

import app.game.cannon.Projectile;

/**
 * Callbacks from a boat: sunk and scored, in the cannons' range, at the bulwark.
 */
public interface ActorListener {
    void onUnitScored();
    void onEnemyReached(Projectile enemy);
    void onBulwarkReached();
}
