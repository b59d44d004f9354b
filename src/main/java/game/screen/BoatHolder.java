/*
 * Builds the boat image from MainGame.idleBoatAtlas and adds it to the given group.
 */
package game.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Group;
import game.main.MainGame;
import game.render.AtlasHelper;
import game.render.GameRenderer;

/**
 * The player's boat at the bottom centre, where bought cannons start their flight.
 */
public class BoatHolder {
    public Image boatImage;

    public BoatHolder(Group group) {
        boatImage = AtlasHelper.findRegion(MainGame.idleBoatAtlas, "boat");
        // With a 720-wide view and a 200-wide image, x = 360 - 100 = 260. y = viewHeight - height
        // puts the image's bottom edge on the view's bottom edge, because y grows downward.
        boatImage.setPosition(GameRenderer.getViewWidth() / 2 - boatImage.getWidth() / 2, GameRenderer.getViewHeight() - boatImage.getHeight());
        group.addActor(boatImage);
    }
}
