/*
 * Each constant carries mutable state: the group it draws into, set through add, and an optional
 * content actor. Enum constants are single instances, so this state is shared by the whole game.
 */
package game.render;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Drawing layers in z-order: the play field first, then the HUD layers above it.
 */
public enum Layer {
    ui, control, hud, shop, popup, reward, end, tutorial;

    public LayerGroup group;
    /**
     * An actor that GameRenderer re-attaches to the group every frame; none when null.
     */
    public Actor content;

    public void add(LayerGroup group) {
        this.group = group;
    }

    public LayerGroup getGroup() {
        return group;
    }

    public Actor getContent() {
        return content;
    }
}
