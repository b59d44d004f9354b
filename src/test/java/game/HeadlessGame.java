/*
 * Test base that boots libGDX headless and runs each test body on the application thread while the
 * JUnit thread waits. The GL is a Mockito mock whose shaders always compile and link, and
 * preferences go to a per-test temporary folder. start builds the game as the launcher does. pass
 * and passUntil advance the stage in fixed frames, and tap and drag feed stage input at actors'
 * screen points.
 */
package game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import app.platform.GameLogger;
import game.main.MainGame;
import game.menu.MenuScreen;
import game.render.GameRenderer;
import game.screen.GameScreen;
import org.junit.jupiter.api.io.TempDir;

import java.nio.IntBuffer;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

/**
 * Runs a test's steps on a headless libGDX application's thread, with a mocked GL and the
 * preferences in a temporary folder. Time passes only when a test lets it.
 */
public abstract class HeadlessGame {
    /**
     * Like Runnable but able to throw checked exceptions; run rethrows whatever the steps throw on
     * the test thread.
     */
    public interface Steps {
        void run() throws Exception;
    }

    /**
     * JUnit supplies a fresh folder per test, so each test starts with empty preferences.
     */
    @TempDir
    public Path prefs;

    /**
     * What the game logged, a line each.
     */
    public static StringBuilder log = new StringBuilder();

    /**
     * Handed to every MainGame that start builds. Log lines are kept in the static log, which
     * persists across tests unless cleared; errors and flushes are dropped.
     */
    public static GameLogger logger = new GameLogger() {
        @Override
        public void log(String message) {
            log.append(message).append('\n');
        }

        @Override
        public void error(String message) {
        }

        @Override
        public void flush() {
        }
    };

    public void run(Steps steps) throws Exception {
        // The latch lets the test thread wait for the application thread, and failure carries any
        // throwable back across.
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Throwable> failure = new AtomicReference<>();
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // Headless preferences live under the home folder; this path leads back to the temporary one.
        config.preferencesDirectory = Paths.get(System.getProperty("user.home")).relativize(prefs).toString();
        // The steps run inside create, on the application's own thread, so libGDX calls inside
        // them see a live Gdx.app.
        new HeadlessApplication(new ApplicationAdapter() {
            @Override
            public void create() {
                try {
                    GL20 gl = mock(GL20.class);
                    // Returning 1 as the shader and program handles, and writing 1 into the
                    // compile and link status buffers, makes every shader report success.
                    when(gl.glCreateShader(anyInt())).thenReturn(1);
                    when(gl.glCreateProgram()).thenReturn(1);
                    doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
                    doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
                    Gdx.gl = gl;
                    Gdx.gl20 = gl;
                    // With pedantic off, ShaderProgram does not throw when a uniform is missing,
                    // which the mocked GL would otherwise trigger.
                    ShaderProgram.pedantic = false;
                    steps.run();
                } catch (Throwable t) {
                    failure.set(t);
                } finally {
                    // Counting down in finally wakes the waiting thread even after a failure; exit
                    // then ends the application loop.
                    done.countDown();
                    Gdx.app.exit();
                }
            }
        }, config);
        // A 120 s limit fails the test if the application thread never finishes.
        assertTrue(done.await(120, TimeUnit.SECONDS), "the steps did not finish");
        // Failed assertions are Errors and are rethrown as such, so JUnit reports the original
        // failure rather than a wrapper.
        if (failure.get() instanceof Exception) {
            throw (Exception) failure.get();
        } else if (failure.get() != null) {
            throw (Error) failure.get();
        }
    }

    /**
     * Starts the game as the launcher does; a returning player has finished the tutorial before.
     */
    public static GameScreen start(boolean returning) {
        if (returning) {
            // Writing the flag before MainGame is created means the game reads it at startup, as
            // it would after StartListener's save.
            Gdx.app.getPreferences("data_idle_boat").putBoolean("isNewMember", true).flush();
        }
        MainGame game = new MainGame(logger);
        game.create();
        // Sizing the viewport to 720 by 1280 fixes the mapping between stage and screen points
        // that tap and drag rely on.
        GameRenderer.getStage().getViewport().update(720, 1280, true);
        // The game screen is reached through the menu screen the game shows first.
        return ((MenuScreen) game.getScreen()).screen;
    }

    public static void pass(float seconds) {
        // Time advances in fixed 1/30 s frames, so pass(0.5f) acts about 15 times; the float sum
        // can add or skip a final frame.
        for (float t = 0; t < seconds; t += 1 / 30f) {
            GameRenderer.getStage().act(1 / 30f);
        }
    }

    /**
     * Lets time pass until the condition holds, for at most the given seconds.
     */
    public static void passUntil(BooleanSupplier condition, float seconds) {
        // The condition is checked before each frame, so no time passes if it already holds; the
        // assert after the loop fails the test if the limit comes first.
        for (float t = 0; t < seconds && !condition.getAsBoolean(); t += 1 / 30f) {
            GameRenderer.getStage().act(1 / 30f);
        }
        assertTrue(condition.getAsBoolean(), "not reached in " + seconds + " s");
    }

    public static Vector2 screenPoint(Actor actor) {
        // Uses the actor's centre. It is taken to stage and then to screen coordinates, because
        // Stage's touch methods take screen points, with y running down.
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        return GameRenderer.getStage().stageToScreenCoordinates(point);
    }

    /**
     * Presses on the actor and drags to the stage point, several moves so that the dragged actor
     * settles under the pointer; the last argument says whether to let go.
     */
    public static void drag(Actor actor, float x, float y, boolean release) {
        Vector2 from = screenPoint(actor);
        Vector2 to = GameRenderer.getStage().stageToScreenCoordinates(new Vector2(x, y));
        Stage stage = GameRenderer.getStage();
        // Pointer 0 and button 0 throughout, so the stage sees one continuous touch.
        stage.touchDown((int) from.x, (int) from.y, 0, 0);
        for (int step = 0; step < 8; step++) {
            stage.touchDragged((int) to.x, (int) to.y, 0);
        }
        // Without release the touch stays down, which lets a test inspect state during the drag.
        if (release) {
            stage.touchUp((int) to.x, (int) to.y, 0, 0);
        }
        // The short pass lets actions started by the input begin.
        pass(0.1f);
    }

    public static void tap(Actor actor) {
        Vector2 point = screenPoint(actor);
        Stage stage = GameRenderer.getStage();
        // A down and an up at the same point count as a click for ClickListener.
        stage.touchDown((int) point.x, (int) point.y, 0, 0);
        stage.touchUp((int) point.x, (int) point.y, 0, 0);
        pass(0.1f);
    }
}
