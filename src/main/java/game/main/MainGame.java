/*
 * Game entry point that loads the shared atlases and preferences into static fields, fixes the
 * design resolution and opens the menu screen. create runs its setup in dependency order: atlases
 * first, then preferences, viewport, HUD layout, flash frames (which read the animation atlas) and
 * game data, before the first screen is shown. dispose clears the actor registry before the base
 * class tears down.
 */
package game.main;

import app.platform.GameLogger;
import app.ui.layout.HudLayout;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import game.actor.wrap.ActorRegistry;
import game.anim.FlashFrames;
import game.data.GameData;
import game.menu.MenuScreen;
import game.render.Assets;
import game.render.BaseGame;
import game.render.GameRenderer;
import game.render.RenderScreen;

public class MainGame extends BaseGame {
    public static Preferences idleBoatData;
    public static GameLogger logger;
    public static TextureAtlas boatMergeAtlas;
    public static TextureAtlas animAtlas;
    public static TextureAtlas idleBoatAtlas;
    public static TextureAtlas tutorialAtlas;
    public static TextureAtlas weaponAtlas;
    public static TextureAtlas boatAtlas;
    public static TextureAtlas weaponMergeAtlas;
    public static int designWidth;
    public static int designHeight;

    public MainGame(GameLogger logger) {
        MainGame.logger = logger;
    }

    public static RenderScreen createScreen() {
        return new MenuScreen();
    }

    public final void configureViewport() {
        // For a 720 by 1280 screen the ratio is 0.5625, so the positive branch sets designHeight
        // to 853 from max(800, 853.3) plus 0.5, and that value is overwritten below. offsetX stays
        // 0 unless the ratio is negative. A zero height gives an infinite ratio in float math
        // rather than an exception.
        float screenRatio = (float) Gdx.graphics.getWidth() / (float) Gdx.graphics.getHeight();
        float offsetX = 0.0f;
        if (screenRatio != 0.0f) {
            if (screenRatio < 0.0f) {
                offsetX = (480.0f - (848.0f * screenRatio)) / 2.0f;
            } else if (screenRatio > 0.0f) {
                designHeight = (int) (Math.max(800.0f, 480.0f / screenRatio) + 0.5f);
            }
        }
        // The design size is fixed regardless of the computed value above
        designWidth = 720;
        designHeight = 1280;
        // The renderer gets a GameListener whose drawing hooks are empty.
        GameRenderer.initialize(720.0f, 1280.0f, offsetX, 0.0f, new GameListener(this));
    }

    @Override
    public void dispose() {
        logger.log("############## gmain dispose");
        ActorRegistry.clear();
        super.dispose();
    }

    @Override
    public void create() {
        idleBoatAtlas = Assets.load("IdleBoat.atlas");
        weaponAtlas = Assets.load("Weapon.atlas");
        boatAtlas = Assets.load("Boat.atlas");
        weaponMergeAtlas = Assets.load("weapon_merge.atlas");
        boatMergeAtlas = Assets.load("boat_merge.atlas");
        animAtlas = Assets.load("anim.atlas");
        tutorialAtlas = Assets.load("tutorial.atlas");
        // Preferences opened under a fixed name, so values saved there persist between runs.
        idleBoatData = Gdx.app.getPreferences("data_idle_boat");
        configureViewport();
        HudLayout.layout();
        FlashFrames.loadFlashFrames();
        GameData.init();
        // The menu screen is shown only after every loader above has run.
        setScreen(createScreen());
    }
}
