package app.ui.listeners;

import app.game.cannon.Cannon;

/**
 * Called with the cannon whose tower state changed.
 */
public interface TowerListener {
    void onTowerChanged(Cannon towerData);
}
