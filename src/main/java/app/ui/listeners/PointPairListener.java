package app.ui.listeners;

import com.badlogic.gdx.math.Vector2;

/**
 * Called when a cannon is dropped from one slot's point onto another's.
 */
public interface PointPairListener {
    void onCannonMoved(Vector2 from, Vector2 to);
}
