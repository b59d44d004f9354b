/*
 * Keeps the whole rendering setup in static state: one shader, one SpriteBatch, one Stage on a
 * StretchViewport, and one LayerGroup per Layer value. initialize must run first, since nearly
 * every other method reaches through stage, batch or the layer groups it creates. Each frame,
 * render clears the screen, re-attaches each layer's content, lets keyed tasks expire, acts and
 * draws the stage, then hands the batch to the optional callback. Tasks sit in a string-keyed map
 * that render polls until each one reports itself expired.
 */
package game.render;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Sort;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.Comparator;

public final class GameRenderer {
    /**
     * Set once by initialize, which translates the camera by them; render also passes them to the
     * callback.
     */
    public static float drawOffsetX, drawOffsetY;
    public static ShaderProgram shader;
    public static SpriteBatch batch;
    public static Stage stage;
    public static float deltaTime;
    /**
     * Polled every frame by removeExpired; because it is keyed, a key holds at most one task at a
     * time.
     */
    public static ObjectMap<String, Expirable> tasks = new ObjectMap<String, Expirable>();
    public static Color clearColor = Color.BLACK;
    public static float frameDuration = 1 / 30f;
    public static long frameCounter = 0;
    public static int fpsLimit = 60;
    public static int defaultFps = 60;
    public static Array sharedArray = new Array();
    /**
     * Summed from frame deltas in render, and it keeps growing while paused, since pausing only
     * stops task expiry.
     */
    public static double elapsedTime;
    public static RenderCallback renderCallback;
    /**
     * Only removeExpired reads this flag, so the stage still acts and draws while it is set.
     */
    public static boolean paused = false;

    /**
     * Scene2d's addActor takes the actor out of any group it is already in, so it ends up in this
     * layer only.
     */
    public static void addToLayer(final Layer layer, final Actor actor) {
        getLayer(layer).addActor(actor);
    }

    public static void clearStage() {
        getStageRoot().clearChildren();
    }

    public static LayerGroup getLayer(final Layer layer) {
        return layer.getGroup();
    }

    /**
     * The cast holds because the StretchViewport built in initialize creates its own
     * OrthographicCamera.
     */
    public static OrthographicCamera getCamera() {
        return (OrthographicCamera) stage.getCamera();
    }

    public static float getDeltaTime() {
        return deltaTime;
    }

    /**
     * The cast truncates, so a height of 719.6 gives 719.
     */
    public static int getStageHeight() {
        return (int) stage.getHeight();
    }

    public static float getFrameDuration() {
        return frameDuration;
    }

    public static Stage getStage() {
        return stage;
    }

    public static Group getStageRoot() {
        return stage.getRoot();
    }

    public static float getViewWidth() {
        return stage.getViewport().getWorldWidth();
    }

    public static float getViewHeight() {
        return stage.getViewport().getWorldHeight();
    }

    /**
     * Layers are added in enum order, and each group is appended to the stage root, so groups for
     * later Layer values draw on top of earlier ones.
     */
    public static void createLayers() {
        Layer[] layers = Layer.values();
        for (int i = 0; i < layers.length; i++) {
            addLayerBatch(layers[i]);
        }
    }

    public static void render() {
        Gdx.gl.glClearColor(clearColor.r, clearColor.g, clearColor.b, clearColor.a);
        // Only the color buffer is cleared; no depth or stencil bits.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        deltaTime = Gdx.graphics.getDeltaTime();

        // Content is re-attached before act and draw, so it is updated and drawn in this same
        // frame.
        prepareLayers();
        removeExpired(deltaTime);
        stage.act(deltaTime);
        stage.draw();
        // The callback draws after stage.draw in its own begin/end pair on the shared batch, so
        // whatever it paints lands over every stage actor.
        if (renderCallback != null) {
            batch.begin();
            renderCallback.drawBackground(batch, getCamera().viewportHeight, drawOffsetX);
            renderCallback.drawForeground(batch, getCamera().viewportWidth, drawOffsetY);
            batch.end();
        }
        elapsedTime += deltaTime;
    }

    /**
     * Layers whose content is null are skipped. Re-adding the same content every frame does not
     * duplicate it; addActor moves it to the end of the layer's children, so it draws after that
     * group's other actors.
     */
    public static void prepareLayers() {
        Layer[] layers = Layer.values();
        for (int i = 0; i < layers.length; i++) {
            if (layers[i].getContent() != null) {
                drawLayer(layers[i]);
            }
        }
    }

    /**
     * Group.clear removes each layer group's children, actions and listeners, but the groups stay
     * on the stage and can be reused; a garbage collection is then requested.
     */
    public static void disposeLayers() {
        Layer[] layers = Layer.values();
        for (int i = 0; i < layers.length; i++) {
            Layer layer = layers[i];
            clearLayer(layer);
        }
        System.gc();
    }

    /**
     * Empty hook; initialize calls it as its last step.
     */
    public static void onStart() {
    }

    /**
     * Registers a new group with the layer and adds it to the stage root, so getLayer can return
     * it and the stage draws it.
     */
    public static void addLayerBatch(Layer layer) {
        LayerGroup group = new LayerGroup();
        layer.add(group);
        stage.addActor(group);
    }

    public static ShaderProgram createShaderProgram() {
        // Alpha is scaled by 255/254, so an
        // input alpha of 254/255 (about 0.996) reaches the fragment stage as 1.0.
        String vertexShader = "attribute vec4 a_position;\n"
                + "attribute vec4 a_color;\n"
                + "attribute vec2 a_texCoord0;\n"
                + "uniform mat4 u_projTrans;\n"
                + "varying vec4 v_color;\n"
                + "varying vec2 v_texCoords;\n"
                + "\n"
                + "void main()\n"
                + "{\n"
                + "   v_color = a_color;\n"
                + "   v_color.a = v_color.a * (255.0/254.0);\n"
                + "   v_texCoords = a_texCoord0;\n"
                + "   gl_Position =  u_projTrans * a_position;\n"
                + "}\n";
        // Multiplies the vertex color by the texture sample; under GL ES it sets medium float
        // precision and low precision for the color.
        String fragmentShader = "#ifdef GL_ES\n"
                + "#define LOWP lowp\n"
                + "precision mediump float;\n" + "#else\n"
                + "#define LOWP \n"
                + "#endif\n"
                + "varying LOWP vec4 v_color;\n"
                + "varying vec2 v_texCoords;\n"
                + "uniform sampler2D u_texture;\n"
                + "void main()\n"
                + "{\n"
                + "  gl_FragColor = v_color * texture2D(u_texture, v_texCoords);\n"
                + "}";
        // Building the program compiles both stages; a compile failure shows up through isCompiled
        // rather than as an exception at this point.
        ShaderProgram shaders = new ShaderProgram(vertexShader, fragmentShader);
        // If the isCompiled() check fails, construction stops here with getLog()'s text in the
        // message.
        if (!shaders.isCompiled()) {
            throw new IllegalArgumentException("Error compiling shader: " + shaders.getLog());
        }
        return shaders;
    }

    public static void drawLayer(Layer layer) {
        addToLayer(layer, layer.getContent());
    }

    public static void clearLayer(Layer layer) {
        getLayer(layer).clear();
    }

    /**
     * Order matters: the batch takes the shader, getCamera needs the stage, and createLayers
     * registers groups with the stage.
     */
    public static void initialize(float width, float height, float offsetX, float offsetY, RenderCallback callback) {
        shader = createShaderProgram();
        drawOffsetX = offsetX;
        drawOffsetY = offsetY;

        renderCallback = callback;
        // 3000 is how many sprites the batch holds before it must flush; the custom shader
        // replaces the batch's default one.
        batch = new SpriteBatch(3000, shader);
        StretchViewport view = new StretchViewport(width, height);
        stage = new Stage(view, batch);
        // The true flag points y down, so the origin is the top-left corner of the width-by-height
        // view.
        getCamera().setToOrtho(true, width, height);
        getCamera().translate(drawOffsetX, drawOffsetY);
        // The stage now receives every input event, so its actors' listeners handle touches.
        Gdx.input.setInputProcessor(stage);
        // The back key is caught so it is handed to the input processor.
        Gdx.input.setCatchBackKey(true);
        createLayers();
        onStart();
    }

    /**
     * Passing null removes the key's task; a non-null task replaces any task already stored under
     * that key.
     */
    public static void setTask(String key, Expirable task) {
        if (task != null) {
            tasks.put(key, task);
        } else {
            tasks.remove(key);
        }
    }

    public static void setClearColor(Color color) {
        GameRenderer.clearColor = color;
    }

    public static void resize(int width, int height) {
        // The size comes from Gdx.graphics instead of the parameters, and the true argument
        // recentres the camera on the world.
        stage.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
    }

    public static void sortLayer(Group group, Comparator comparator) {
        // Sorts the children array in place, which changes draw order because later children draw
        // on top.
        Sort.instance().sort(group.getChildren(), comparator);
    }

    // Drops every task that reports itself expired; nothing runs while paused.
    public static void removeExpired(float delta) {
        if (!paused) {
            ObjectMap.Values<Expirable> iterator = tasks.values();
            iterator.iterator();
            while (iterator.hasNext()) {
                Expirable task = iterator.next();
                // Each task gets the frame delta to count down its own lifetime; removing through
                // the iterator instead of the map keeps the running iteration valid.
                if (task.isExpired(delta)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Receives the frame delta in seconds and returns true when the task should be dropped.
     */
    public interface Expirable {
        boolean isExpired(float f);
    }

    /**
     * render passes the viewport height with the X offset to drawBackground, and the viewport
     * width with the Y offset to drawForeground.
     */
    public interface RenderCallback {
        void drawBackground(Batch batch, float position, float offset);

        void drawForeground(Batch batch, float position, float offset);
    }
}
