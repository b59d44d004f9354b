package game.screen;

import c.a.a.i.a.b.d_2;
import c.a.a.i.a.e_2;
import game.main.MainGame;
import game.render.AtlasHelper;
import game.render.GameRenderer;

/**
 * The player's boat at the bottom centre, where bought cannons start their flight.
 */
public class BoatHolder {
    public d_2 boatImage;

    public BoatHolder(e_2 group) {
        boatImage = AtlasHelper.findRegion(MainGame.idleBoatAtlas, "boat");
        // getViewHeight() is the world width and getViewWidth() the world height.
        boatImage.d(GameRenderer.getViewHeight() / 2 - boatImage.H() / 2, GameRenderer.getViewWidth() - boatImage.y());
        group.b(boatImage);
    }
}
