package game.render;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * The group that one Layer draws into.
 */
public class LayerGroup extends Group {
}
