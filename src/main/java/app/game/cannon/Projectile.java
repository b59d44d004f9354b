package app.game.cannon;

import c.a.a.e.a.p;
import c.a.a.g.r;
import c.a.a.g.x;
import c.a.a.i.a.a.a_2;
import c.a.a.i.a.a.n;
import c.a.a.i.a.b.d_2;
import c.a.a.i.a.b.g;
import c.a.a.i.a.e_2;
import game.main.MainGame;
import game.render.AtlasHelper;
import game.render.GameRenderer;
import game.ui.action.ActionBuilder;
import game.screen.GameScreen;
import app.ui.layout.HudLayout;
import app.ui.listeners.ActorListener;

/**
 * A scored unit: a sprite plus a floating "+value" label. chooseDirection places it in a lane,
 * launch flies it upward, and end recycles the same object instead of making a new one.
 */
public class Projectile extends d_2 {
    public p skin = MainGame.boatAtlas;
    public int index;
    public float currentY;
    public float startX;
    public float initialY;
    public int value;
    public ActorListener listener;
    public d_2 actor;
    public e_2 stage;
    public GameScreen world;
    public x bounds;
    public g label;
    public String name;
    public int direction;
    public boolean flying = false;

    public Projectile(GameScreen world, e_2 stage, String name, float offsetX, float currentY, int index, int value) {
        this.world = world;
        this.stage = stage;
        this.startX = offsetX;
        this.currentY = currentY;
        // initialY is kept apart from currentY so reset can put currentY back to where the
        // constructor started it.
        this.initialY = currentY;
        this.index = index;
        this.listener = world;
        this.name = name;
        this.value = value;
        actor = AtlasHelper.findRegion(skin, name);
        actor.c(1);
        label = new g("0", new g.a_2(HudLayout.whiteFont, null));
        label.c(false);
        label.e(1);
        label.l(0.6f);

        stage.b(label);
        label.a((CharSequence) ("+" + world.registry.formatCoins((long) value)));

        bounds = new x(actor.I(), actor.J(), actor.H(), actor.y() - 15);
    }

    public void addToStage() {
        stage.b(actor);
    }

    public float getCurrentY() {
        return currentY;
    }

    public x getBounds() {
        return bounds;
    }

    public d_2 getActor() {
        return actor;
    }

    public float getStartX() {
        return startX;
    }

    public void launch() {
        // The 150 matches the offset chooseDirection puts below the start, so the trip spans that
        // gap plus one view width.
        float targetY = actor.J() + 150 + GameRenderer.getViewWidth();
        flying = true;
        actor.a(a_2.a(a_2.a(0f, targetY, startX, r.a), ActionBuilder.call((delta, target) -> {
            // Bounds follow the actor before the threshold checks, so listeners always see the
            // current bounds.
            bounds.b(actor.I(), actor.J());
            if(actor.J() >= 100) {
                listener.onEnemyReached(this);
            }
            if(actor.J() >= world.bulwark.J()) {
                listener.onEnd();
            }
            return true;
        })));
    }

    public void chooseDirection() {
        // Rounding a 0..4 range makes lanes 0 and 4 half as likely as 1 to 3: about 1/8 each
        // versus 1/4.
        int d = (int) Math.round(Math.random() * 4);
        // The position is zeroed first, so offset is read after the reset and not from the
        // previous lane.
        actor.d(0, 0);
        bounds.b(0, 0);
        // start below the visible area, in one of five lanes
        float offset = actor.J() + 150.0f;
        switch(d) {
            case 0: {
                direction = 0;
                actor.d(HudLayout.leftLowLabelPosition.d, -offset);
                bounds.b(HudLayout.leftLowLabelPosition.d, -offset);
                break;
            }
            case 1: {
                direction = 1;
                actor.d(HudLayout.leftLabelPosition.d, -offset);
                bounds.b(HudLayout.leftLabelPosition.d, -offset);
                break;
            }
            case 2: {
                direction = 2;
                actor.d(HudLayout.centerLabelPosition.d, -offset);
                bounds.b(HudLayout.centerLabelPosition.d, -offset);
                break;
            }
            case 3: {
                direction = 3;
                actor.d(HudLayout.rightLabelPosition.d, -offset);
                bounds.b(HudLayout.rightLabelPosition.d, -offset);
                break;
            }
            case 4: {
                direction = 4;
                actor.d(HudLayout.rightLowLabelPosition.d, -offset);
                bounds.b(HudLayout.rightLowLabelPosition.d, -offset);
                break;
            }
        }
    }

    public void showLabel() {
        float x = actor.I();
        float y = actor.J();
        label.d(1000);
        label.d(x - (label.H() / 2) + 50, y);
        label.c(true);
        n action = a_2.b(a_2.a(a_2.a(0f, -20f, 0.75f, r.j),
                a_2.a(0f, 1.5f, r.a)),
                a_2.a(()->{
                    label.c(false);
                    // Once the rise and fade sequence ends, the label is hidden and k().M goes
                    // back to 1, so the next showLabel starts from the same state.
                    label.k().M = 1f;
                }));
        label.a(action);
    }

    public void end(int index, int length) {
        // reset always runs, but the unit is only queued again while index < length. onStart fires
        // either way.
        reset();
        if(index < length) {
            chooseDirection();
            world.addUnit(this);
        }
        listener.onStart();
    }

    public void setCurrentY(float currentY) {
        this.currentY = currentY;
    }

    public void reset() {
        flying = false;
        currentY = initialY;
        bounds.b(0, 0);
        u();
        actor.t();
        actor.M();
        actor.h(1f);
    }
}
