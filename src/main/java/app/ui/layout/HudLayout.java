package app.ui.layout;

import app.game.engine.render.FontLoader;
import game.render.GameRenderer;
import game.screen.GameScreen;
import c.a.a.e.a.d_2;
import c.a.a.f_2;
import c.a.a.g.z;

public class HudLayout {

    /**
     * Evaluated once when the class loads, so a later width change does not update it.
     */
    public static float scale = f_2.b.getWidth() / 720;

    public static z basePosition = new z();
    public static z leftPosition = new z();
    public static z rightPosition = new z();
    public static z upPosition = new z();
    public static z upRightPosition = new z();
    public static z upLeftPosition = new z();

    public static z leftLowPosition = new z();
    public static z leftTopPosition = new z();
    public static z rightLowPosition = new z();
    public static z rightTopPosition = new z();

    public static z leftLowLabelPosition = new z();
    public static z leftLabelPosition = new z();
    public static z centerLabelPosition = new z();
    public static z rightLabelPosition = new z();
    public static z rightLowLabelPosition = new z();

    public static final d_2 whiteFont = FontLoader.load("font_white.fnt");
    public static final d_2 yellowFont = FontLoader.load("font_yellow.fnt");

    public static long animationDelay = 200L;

    public static float rowSpacing = 130f;
    public static float panelWidth = 300f;
    public static float buttonHeight = 55f;

    /**
     * Every position derives from basePosition, so it must be assigned first; call again whenever
     * view height or sharedScale changes. Columns step 115 along d, so leftLow sits at base-230
     * and rightLow at base+230.
     */
    public static void layout() {

        basePosition.d = (GameRenderer.getViewHeight() / 2f) - 44f;
        basePosition.e = GameScreen.sharedScale + 70f;

        leftPosition.d = basePosition.d - 115f;
        leftPosition.e = basePosition.e;
        rightPosition.d = basePosition.d + 115f;
        rightPosition.e = basePosition.e;

        upPosition.d = basePosition.d;
        upPosition.e = basePosition.e + 150f;

        upRightPosition.d = basePosition.d + 115f;
        upRightPosition.e = basePosition.e + 150f;
        upLeftPosition.d = basePosition.d - 115f;
        upLeftPosition.e = basePosition.e + 150f;

        leftLowPosition.d = leftPosition.d - 115f;
        leftLowPosition.e = basePosition.e + 50f;

        leftTopPosition.d = leftLowPosition.d;
        leftTopPosition.e = leftLowPosition.e + 130f;

        rightLowPosition.d = rightPosition.d + 115f;
        // Low and top rows share their e values on both sides, keeping the rows level.
        rightLowPosition.e = leftLowPosition.e;
        rightTopPosition.d = rightLowPosition.d;
        rightTopPosition.e = leftTopPosition.e;

        // Each label is offset -10 on d and +20 on e from its anchor.
        leftLowLabelPosition.d = leftLowPosition.d - 10f;
        leftLowLabelPosition.e = leftLowPosition.e + 20f;

        leftLabelPosition.d = leftPosition.d - 10f;
        leftLabelPosition.e = leftPosition.e + 20f;

        centerLabelPosition.d = basePosition.d - 10f;
        centerLabelPosition.e = basePosition.e + 20f;

        rightLabelPosition.d = rightPosition.d - 10f;
        rightLabelPosition.e = rightPosition.e + 20f;

        rightLowLabelPosition.d = rightLowPosition.d - 10f;
        rightLowLabelPosition.e = rightLowPosition.e + 20f;
    }
}
