package app.ui.listeners;

import app.game.cannon.Cannon;

/**
 * Called with the cannon whose bullet moved.
 */
public interface TowerListener {
    void onBulletMoved(Cannon cannon);
}
