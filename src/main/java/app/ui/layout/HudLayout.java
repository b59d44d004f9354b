/*
 * Holds shared HUD layout data as static fields: anchor points for the slots and their labels, two
 * bitmap fonts and a few numeric constants. layout() fills the positions from the view width and
 * GameScreen.bulwarkY. It writes into the same Vector2 objects each time, so code holding a
 * reference sees new values after each call. Every point is a fixed offset from basePosition.
 */
package app.ui.layout;

import app.game.engine.render.FontLoader;
import game.render.GameRenderer;
import game.screen.GameScreen;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

public class HudLayout {

    /**
     * Gdx.graphics.getWidth() is an int, so this is integer division done once at class load: a
     * width of 1080 gives 1 and 1440 gives 2.
     */
    public static float scale = Gdx.graphics.getWidth() / 720;

    /**
     * Allocated once and overwritten in place by layout().
     */
    public static Vector2 basePosition = new Vector2();
    public static Vector2 leftPosition = new Vector2();
    public static Vector2 rightPosition = new Vector2();
    public static Vector2 upPosition = new Vector2();
    public static Vector2 upRightPosition = new Vector2();
    public static Vector2 upLeftPosition = new Vector2();

    public static Vector2 leftLowPosition = new Vector2();
    public static Vector2 leftTopPosition = new Vector2();
    public static Vector2 rightLowPosition = new Vector2();
    public static Vector2 rightTopPosition = new Vector2();

    public static Vector2 leftLowLabelPosition = new Vector2();
    public static Vector2 leftLabelPosition = new Vector2();
    public static Vector2 centerLabelPosition = new Vector2();
    public static Vector2 rightLabelPosition = new Vector2();
    public static Vector2 rightLowLabelPosition = new Vector2();

    /**
     * Loaded once when the class is first initialized, and shared by every user of these fields.
     */
    public static final BitmapFont whiteFont = FontLoader.load("font_white.fnt");
    public static final BitmapFont yellowFont = FontLoader.load("font_yellow.fnt");

    public static long animationDelay = 200L;

    public static float maxAttack = 130f;
    public static float maxBlood = 300f;
    public static float maxSpeed = 55f;

    /**
     * Every position derives from basePosition, so it must be assigned first; call again whenever
     * view width or bulwarkY changes. Columns step 115 along x, so leftLow sits at base-230
     * and rightLow at base+230.
     */
    public static void layout() {

        // Example: view width 720 and bulwarkY 100 give base (316, 170), left (201, 170), right
        // (431, 170) and up (316, 320).
        basePosition.x = (GameRenderer.getViewWidth() / 2f) - 44f;
        basePosition.y = GameScreen.bulwarkY + 70f;

        leftPosition.x = basePosition.x - 115f;
        leftPosition.y = basePosition.y;
        rightPosition.x = basePosition.x + 115f;
        rightPosition.y = basePosition.y;

        upPosition.x = basePosition.x;
        upPosition.y = basePosition.y + 150f;

        upRightPosition.x = basePosition.x + 115f;
        upRightPosition.y = basePosition.y + 150f;
        upLeftPosition.x = basePosition.x - 115f;
        upLeftPosition.y = basePosition.y + 150f;

        // The low corners sit 50 above base and the top corners 130 above them. In the same
        // example leftLow is (86, 220) and leftTop is (86, 350).
        leftLowPosition.x = leftPosition.x - 115f;
        leftLowPosition.y = basePosition.y + 50f;

        leftTopPosition.x = leftLowPosition.x;
        leftTopPosition.y = leftLowPosition.y + 130f;

        rightLowPosition.x = rightPosition.x + 115f;
        // Low and top rows share their y values on both sides, keeping the rows level.
        rightLowPosition.y = leftLowPosition.y;
        rightTopPosition.x = rightLowPosition.x;
        rightTopPosition.y = leftTopPosition.y;

        // Each label is offset -10 on x and +20 on y from its anchor.
        leftLowLabelPosition.x = leftLowPosition.x - 10f;
        leftLowLabelPosition.y = leftLowPosition.y + 20f;

        leftLabelPosition.x = leftPosition.x - 10f;
        leftLabelPosition.y = leftPosition.y + 20f;

        centerLabelPosition.x = basePosition.x - 10f;
        centerLabelPosition.y = basePosition.y + 20f;

        rightLabelPosition.x = rightPosition.x - 10f;
        rightLabelPosition.y = rightPosition.y + 20f;

        rightLowLabelPosition.x = rightLowPosition.x - 10f;
        rightLowLabelPosition.y = rightLowPosition.y + 20f;
    }
}
