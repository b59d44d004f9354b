package game.render;

import c.a.a.e.c.p;
import c.a.a.f_2;
import c.a.a.j.J;
import c.a.a.j.L;
import c.a.a.j.v;

import java.util.Comparator;

/**
 * Static render state shared by the whole game. stage, batch and shader stay null until initialize
 * runs, so every getter that reads stage needs initialize first.
 */
public final class GameRenderer {
    public static float drawOffsetX, drawOffsetY;
    public static p shader;
    public static c.a.a.e.a.n batch;
    public static c.a.a.i.a.i stage;
    public static float deltaTime;
    public static v<String, Expirable> tasks = new v<String, Expirable>();
    public static c.a.a.e.b_2 clearColor = c.a.a.e.b_2.e;
    /**
     * Default of 1/30 s, about 0.0333 s per frame. In this class it is only read through
     * getFrameDuration.
     */
    public static float frameDuration = 1 / 30f;
    public static long frameCounter = 0;
    public static int fpsLimit = 60;
    public static int defaultFps = 60;
    public static L sharedVector = new L();
    public static double elapsedTime;
    public static RenderCallback renderCallback;
    public static boolean paused = false;

    public static void addToLayer(final Layer layer, final c.a.a.i.a.b_2 actor) {
        getLayer(layer).b(actor);
    }

    public static void clearStage() {
        getStageRoot().v();
    }

    public static LayerGroup getLayer(final Layer layer) {
        return layer.getGroup();
    }

    public static c.a.a.e.l getWorldState() {
        return (c.a.a.e.l) stage.q();
    }

    public static float getDeltaTime() {
        return deltaTime;
    }

    public static int getFps() {
        return (int) stage.s();
    }

    public static float getFrameDuration() {
        return frameDuration;
    }

    public static c.a.a.i.a.i getStage() {
        return stage;
    }

    public static c.a.a.i.a.e_2 getStageRoot() {
        return stage.t();
    }

    public static float getViewHeight() {
        return stage.u().f();
    }

    public static float getViewWidth() {
        return stage.u().g();
    }

    public static void createLayers() {
        Layer[] layers = Layer.values();
        for (int i = 0; i < layers.length; i++) {
            addLayerBatch(layers[i]);
        }
    }

    /**
     * Order per frame: clear the screen, read the delta, re-attach layer content, drop expired
     * tasks, then the two stage calls. The callback's batch pass comes last, so its drawing is
     * issued after the stage's.
     */
    public static void render() {
        c.a.a.e.b_2 c = clearColor;
        float previous = c.J;
        float smooth = c.K;
        float low = c.L;
        float high = c.M;
        f_2.g.glClearColor(previous, smooth, low, high);
        f_2.g.glClear(16384); // GL_COLOR_BUFFER_BIT
        deltaTime = f_2.b.c();

        prepareLayers();
        removeExpired(deltaTime);
        stage.c(deltaTime);
        stage.n();
        // The callback is optional. When it is null, no extra batch pass runs.
        if (renderCallback != null) {
            batch.b();
            // The X offset goes with the background pass and the Y offset with the foreground
            // pass.
            renderCallback.drawBackground(batch, getWorldState().k, drawOffsetX);
            renderCallback.drawForeground(batch, getWorldState().j, drawOffsetY);
            batch.end();
        }
        // This accumulates even while paused, because paused only gates removeExpired.
        elapsedTime += deltaTime;
    }

    /**
     * Runs every frame and re-adds each layer's content to its group. Layers whose content is null
     * are skipped.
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
     * Empties every layer group, then asks the JVM for a collection.
     */
    public static void disposeLayers() {
        Layer[] layers = Layer.values();
        for (int i = 0; i < layers.length; i++) {
            Layer layer = layers[i];
            clearLayer(layer);
        }
        System.gc();
    }

    public static void onStart() {
    }

    /**
     * Each layer gets a new group, registered with the stage in Layer.values() order.
     */
    public static void addLayerBatch(Layer layer) {
        LayerGroup group = new LayerGroup();
        layer.add(group);
        stage.a(group);
    }

    public static p createShaderProgram() {
        // Despite its name, this string is the vertex shader. Alpha is scaled by 255/254, so an
        // input alpha of 254/255 (about 0.996) reaches the fragment stage as 1.0.
        String fragmentVertex = "attribute vec4 a_position;\n"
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
        // Under GL_ES, LOWP becomes lowp and floats default to mediump. Otherwise LOWP expands to
        // nothing, so the same source also compiles as desktop GLSL.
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
        p shaders = new p(fragmentVertex, fragmentShader);
        // If the r() check fails, construction stops here with p()'s text in the message.
        if (!shaders.r()) {
            throw new IllegalArgumentException("Error compiling shader: " + shaders.p());
        }
        return shaders;
    }

    public static void drawLayer(Layer layer) {
        addToLayer(layer, layer.getContent());
    }

    public static void clearLayer(Layer layer) {
        getLayer(layer).t();
    }

    /**
     * Order matters: the batch takes the shader, getWorldState needs the stage, and createLayers
     * registers groups with the stage.
     */
    public static void initialize(float x, float y, float offsetX, float offsetY, RenderCallback callback) {
        shader = createShaderProgram();
        drawOffsetX = offsetX;
        drawOffsetY = offsetY;

        renderCallback = callback;
        batch = new c.a.a.e.a.n(3000, shader);
        new c.a.a.j.c.b_2(x, y);
        c.a.a.j.c.a_2 view = new c.a.a.j.c.a_2(x, y);
        stage = new c.a.a.i.a.i(view, batch);
        getWorldState().a(true, x, y);
        getWorldState().a(drawOffsetX, drawOffsetY);
        f_2.d.a(stage);
        f_2.d.a(true);
        createLayers();
        onStart();
    }

    /**
     * A null task removes the key instead of storing null.
     */
    public static void setTask(String key, Expirable task) {
        if (task != null) {
            tasks.b(key, task);
        } else {
            tasks.remove(key);
        }
    }

    public static void setClearColor(c.a.a.e.b_2 color) {
        GameRenderer.clearColor = color;
    }

    public static void resize(int width, int height) {
        stage.u().a(f_2.b.getWidth(), f_2.b.getHeight(), true);
    }

    public static void sortLayer(c.a.a.i.a.e_2 group, Comparator comparator) {
        J.a().a(group.T(), comparator);
    }

    // Drops every task that reports itself expired; nothing runs while paused.
    public static void removeExpired(float delta) {
        if (!paused) {
            v.e_2 iterator = tasks.d();
            iterator.iterator_2();
            while (iterator.hasNext()) {
                Expirable task = (Expirable) iterator.next();
                if (task.isExpired(delta)) {
                    iterator.remove();
                }
            }
        }
    }

    public interface Expirable {
        boolean isExpired(float f);
    }

    public interface RenderCallback {
        void drawBackground(c.a.a.e.a.c_2 batch, float position, float offset);

        void drawForeground(c.a.a.e.a.c_2 batch, float position, float offset);
    }
}
