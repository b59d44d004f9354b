package app.ui.listeners;

import c.a.a.g.z;

/**
 * Called with two values of the same type per change.
 */
public interface PointPairListener {
    void onRangeChanged(z range, z range2);
}
