package game.render;

import c.a.a.i.a.b_2;

/**
 * Drawing layers in z-order: the play field first, then the HUD layers above it.
 */
public enum Layer {
    ui, control, hud, shop, popup, reward, end, tutorial;

    public LayerGroup group;
    /**
     * An actor that GameRenderer re-attaches to the group every frame; none when null.
     */
    public b_2 content;

    public void add(LayerGroup group) {
        this.group = group;
    }

    public LayerGroup getGroup() {
        return group;
    }

    public b_2 getContent() {
        return content;
    }
}
