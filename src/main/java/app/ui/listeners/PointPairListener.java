package app.ui.listeners;

import com.badlogic.gdx.math.Vector2;

/**
 * Called with two values of the same type per change.
 */
public interface PointPairListener {
    void onRangeChanged(Vector2 range, Vector2 range2);
}
