package game.render;

import c.a.a.i.a.e_2;

/**
 * The group that one Layer draws into.
 */
public class LayerGroup extends e_2 {
}
