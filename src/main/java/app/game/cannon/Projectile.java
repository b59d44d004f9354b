package app.game.cannon;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import game.main.MainGame;
import game.render.AtlasHelper;
import game.render.GameRenderer;
import game.ui.action.ActionBuilder;
import game.screen.GameScreen;
import app.ui.layout.HudLayout;
import app.ui.listeners.ActorListener;

/**
 * A scored unit: a sprite plus a floating "+value" label. chooseLane places it in a lane,
 * launch flies it upward, and end recycles the same object instead of making a new one.
 */
public class Projectile extends Image {
    public TextureAtlas skin = MainGame.boatAtlas;
    public int index;
    public float blood;
    public float speed;
    public float initialBlood;
    public int value;
    public ActorListener listener;
    public Image actor;
    public Group stage;
    public GameScreen world;
    public Rectangle bounds;
    public Label label;
    public String name;
    public int lane;
    public boolean flying = false;

    public Projectile(GameScreen world, Group stage, String name, float speed, float blood, int index, int value) {
        this.world = world;
        this.stage = stage;
        this.speed = speed;
        this.blood = blood;
        // initialBlood is kept apart from blood so reset can put blood back to where the
        // constructor started it.
        this.initialBlood = blood;
        this.index = index;
        this.listener = world;
        this.name = name;
        this.value = value;
        actor = AtlasHelper.findRegion(skin, name);
        actor.setOrigin(Align.center);
        label = new Label("0", new Label.LabelStyle(HudLayout.whiteFont, null));
        label.setVisible(false);
        label.setAlignment(Align.center);
        label.setFontScale(0.6f);

        stage.addActor(label);
        label.setText("+" + world.registry.formatCoins(value));

        bounds = new Rectangle(actor.getX(), actor.getY(), actor.getWidth(), actor.getHeight() - 15);
    }

    public void addToStage() {
        stage.addActor(actor);
    }

    public float getBlood() {
        return blood;
    }

    public Rectangle getBounds() {
        return bounds;
    }

    public Image getActor() {
        return actor;
    }

    public float getSpeed() {
        return speed;
    }

    public void launch() {
        // The 150 matches the offset chooseLane puts below the start, so the trip spans that
        // gap plus one view height.
        float targetY = actor.getY() + 150 + GameRenderer.getViewHeight();
        flying = true;
        actor.addAction(Actions.parallel(Actions.moveBy(0f, targetY, speed, Interpolation.linear), ActionBuilder.call((delta, target) -> {
            // Bounds follow the actor before the threshold checks, so listeners always see the
            // current bounds.
            bounds.setPosition(actor.getX(), actor.getY());
            if(actor.getY() >= 100) {
                listener.onEnemyReached(this);
            }
            if(actor.getY() >= world.bulwark.getY()) {
                listener.onBulwarkReached();
            }
            return true;
        })));
    }

    public void chooseLane() {
        // Rounding a 0..4 range makes lanes 0 and 4 half as likely as 1 to 3: about 1/8 each
        // versus 1/4.
        int d = (int) Math.round(Math.random() * 4);
        // The position is zeroed first, so offset is read after the reset and not from the
        // previous lane.
        actor.setPosition(0, 0);
        bounds.setPosition(0, 0);
        // start below the visible area, in one of five lanes
        float offset = actor.getY() + 150.0f;
        switch(d) {
            case 0: {
                lane = 0;
                actor.setPosition(HudLayout.leftLowLabelPosition.x, -offset);
                bounds.setPosition(HudLayout.leftLowLabelPosition.x, -offset);
                break;
            }
            case 1: {
                lane = 1;
                actor.setPosition(HudLayout.leftLabelPosition.x, -offset);
                bounds.setPosition(HudLayout.leftLabelPosition.x, -offset);
                break;
            }
            case 2: {
                lane = 2;
                actor.setPosition(HudLayout.centerLabelPosition.x, -offset);
                bounds.setPosition(HudLayout.centerLabelPosition.x, -offset);
                break;
            }
            case 3: {
                lane = 3;
                actor.setPosition(HudLayout.rightLabelPosition.x, -offset);
                bounds.setPosition(HudLayout.rightLabelPosition.x, -offset);
                break;
            }
            case 4: {
                lane = 4;
                actor.setPosition(HudLayout.rightLowLabelPosition.x, -offset);
                bounds.setPosition(HudLayout.rightLowLabelPosition.x, -offset);
                break;
            }
        }
    }

    public void showLabel() {
        float x = actor.getX();
        float y = actor.getY();
        label.setZIndex(1000);
        label.setPosition(x - (label.getWidth() / 2) + 50, y);
        label.setVisible(true);
        SequenceAction action = Actions.sequence(Actions.parallel(Actions.moveBy(0f, -20f, 0.75f, Interpolation.fastSlow),
                Actions.alpha(0f, 1.5f, Interpolation.linear)),
                Actions.run(()->{
                    label.setVisible(false);
                    // Once the rise and fade sequence ends, the label is hidden and getColor().a
                    // goes back to 1, so the next showLabel starts from the same state.
                    label.getColor().a = 1f;
                }));
        label.addAction(action);
    }

    public void end(int index, int length) {
        // reset always runs, but the unit is only queued again while index < length. onUnitScored
        // fires either way.
        reset();
        if(index < length) {
            chooseLane();
            world.addUnit(this);
        }
        listener.onUnitScored();
    }

    public void setBlood(float blood) {
        this.blood = blood;
    }

    public void reset() {
        flying = false;
        blood = initialBlood;
        bounds.setPosition(0, 0);
        clearActions();
        actor.clear();
        actor.remove();
        actor.setScale(1f);
    }
}
