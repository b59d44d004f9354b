package app.game.cannon;

import game.main.MainGame;
import game.screen.GameScreen;
import app.game.audio.SoundPlayer;
import game.render.AtlasHelper;
import game.ui.action.ActionHelper;
import app.ui.effects.EffectPlayer;
import app.ui.listeners.PointPairListener;
import app.ui.listeners.TowerListener;
import game.screen.ui.GameHud;
import game.ui.action.ActionBuilder;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Cannon extends Image {

    public String name;
    public int cannonType;
    public float startX;
    public float startY;
    /**
     * Field initialisers run before the constructor body, so MainGame.weaponAtlas must be loaded
     * before any Cannon is built.
     */
    public TextureAtlas atlas = MainGame.weaponAtlas;
    public boolean firing = false;
    public boolean aiming = false;
    public boolean loaded = false;
    public Group cannonGroup;
    public Image cannonSprite;
    public Image baseSprite;
    public Image fightSprite;
    public long createdTime;
    public Vector2 target;
    public Rectangle bounds;
    public TowerListener hitHandler;
    public PointPairListener targeting;
    public GameHud base;
    public Image burnEffect;
    public Image smokeEffect;
    public Group effectGroup;
    public boolean shooting = false;
    public EffectPlayer launcher = EffectPlayer.getInstance();

    /**
     * Parent screen.
     */
    public GameScreen stage;

    public Cannon(GameScreen stage, GameHud base, Group effects, String name, String baseName, float startX, float startY, int cannonType, long createdTime){
        this.effectGroup = effects;
        this.cannonType = cannonType;
        this.stage = stage;
        this.base = base;
        // Both listeners are the stage, so GameScreen has to implement PointPairListener and
        // TowerListener.
        this.targeting = stage;
        this.hitHandler = stage;
        this.startX = startX;
        this.startY = startY;
        this.createdTime = createdTime;
        this.name = name;

        this.cannonGroup = new Group();
        this.cannonSprite = AtlasHelper.findRegion(atlas, name);
        this.baseSprite = AtlasHelper.findRegion(atlas, baseName);

        // The "_fight" region is optional; without it fightSprite stays null. When present it
        // joins the group before cannonSprite.
        if(atlas.findRegion(name + "_fight") != null ) {
            this.fightSprite = AtlasHelper.findRegion(atlas, name + "_fight");
            this.fightSprite.setScale(2f);
            this.fightSprite.setVisible(false);
            this.cannonGroup.addActor(fightSprite);
        }

        this.cannonSprite.setScale(2f);
        this.cannonGroup.addActor(cannonSprite);
        this.cannonGroup.setSize(cannonSprite.getWidth(), cannonSprite.getHeight()); // sizes the group to the sprite
        cannonSprite.setOrigin(this.cannonSprite.getWidth() / 2f, this.cannonSprite.getHeight());

        if(fightSprite != null) this.fightSprite.setOrigin(this.fightSprite.getWidth() / 2f, this.fightSprite.getHeight());
        // bounds starts from all four base sprite values; later updates change only the first two.
        this.bounds = new Rectangle(baseSprite.getX(), baseSprite.getY(), baseSprite.getWidth(), baseSprite.getHeight());
        // These come last because they use effectGroup and cannonGroup assigned above. Both are
        // final, so a subclass cannot override a method that runs here before the subclass's own
        // fields are set.
        initEffects();
        bindActions();
    }

    // Static accessors used by the input listener
    public static GameScreen getStage(Cannon cannon) {
        return cannon.stage;
    }

    public static Image getCannonSpriteOf(Cannon cannon) {
        return cannon.cannonSprite;
    }

    public static GameHud getBaseOf(Cannon cannon) {
        return cannon.base;
    }

    public void reset(){
        firing = false;
        aiming = false;
        loaded = false;
        cannonGroup.remove();
        baseSprite.remove();
    }

    public void retreat(){
        firing = false;
        baseSprite.clearActions();
        // Re-places at the stored target, so a target must already have been set by placeCannon or
        // launch.
        placeCannon(this.target);
    }

    public void settle(){
        baseSprite.clearActions();
        baseSprite.setVisible(false);
        // placeBase ignores its argument, so a null target does not matter here.
        placeBase(target);
    }

    public void addBase(){
        baseSprite.setScale(2f);
        baseSprite.setVisible(false);
        // baseSprite is never given to cannonGroup, so it is placed on its own in placeBase rather
        // than moving with the group.
        stage.stage.addActor(baseSprite);
    }

    /**
     * Adds this cannon to the main stage
     */
    public void addCannonGroup(){
        stage.stage.addActor(cannonGroup);
    }

    public void hide(){
        cannonGroup.clearActions();
        baseSprite.clearActions();
    }

    /**
     *  Attaches the input listener to the cannon group
     */
    public final void bindActions(){
         // Called from the constructor, so each Cannon gets one DragHandler on its group.
         cannonGroup.addListener(new DragHandler(this));
    }

    public float getStartX() {
        return startX;
    }

    public Rectangle getBounds() {
        return bounds;
    }

    public Image getBaseSprite() {
        return baseSprite;
    }

    public Image getCannonSprite(){
        return cannonSprite;
    }

    public Image getFightSprite() { return fightSprite; }

    public long getCreatedTime() {
        return createdTime;
    }

    public int getCannonType(){
        return cannonType;
    }

    public Image getBurnEffect() {
        return burnEffect;
    }

    public Image getSmokeEffect() {
        return smokeEffect;
    }

    public static void dispatchTouch(Cannon cannon, float x, float y) {
        // Same as calling handleTouch on the cannon directly.
        cannon.handleTouch(x, y);
    }

    public final void handleTouch(float x, float y){

        // Each slot's hit box spans 44 either side of the point in x, and from 88 below to 44
        // above it in y. For a slot at (100, 200) a tap hits when x is 56..144 and y is 112..244.
        // A slot that misses re-places the cannon at its current target before the next slot is
        // tested, and the first slot that hits ends the loop. An empty cannonSlots list leaves the
        // cannon untouched.
        for(int i = 0;i<stage.cannonSlots.size();i++) {
            Vector2 eachTarget = stage.cannonSlots.get(i).point;

            if ((x >= eachTarget.x - 44) && (x <= eachTarget.x + 44)) {
                if ((y >= eachTarget.y - 88) && (y <= eachTarget.y + 44)) {

                    // Slots are compared by reference, so only the very z object held in target
                    // counts as the current slot; another slot with equal coordinates counts as a
                    // different target.
                    if(target != eachTarget){
                        // Tap is on different target
                        targeting.onRangeChanged(target, eachTarget);
                        // Returns without calling placeCannon, so target keeps the old slot here;
                        // only onRangeChanged hears about the new one.
                        return;
                    }else{
                        // Tap is on current target
                        placeCannon(target);
                        return;
                    }
                }
            }
            // Tap is out of bounds
            placeCannon(target);
        }
    }

    public void fire(float destX){
        // Both flags are set here; the completion callback clears only firing, and only when
        // aiming is false.
        firing = true;
        shooting = true;

        ActionHelper.runWithCallback(
                baseSprite,
                Actions.sequence(Actions.delay(destX),
                        Actions.parallel(Actions.moveTo(baseSprite.getX(), -50, 1f, Interpolation.linear), ActionBuilder.call((aFloat, aActor) -> {
                            // This lambda reads the base's getX() and getY() into bounds each time it
                            // runs and then tells hitHandler, so listeners see the base's current
                            // spot.
                            launcher.refreshPanels(this);
                            bounds.setPosition(baseSprite.getX(), baseSprite.getY());
                            hitHandler.onTowerChanged(this);
                            return true;
                        }),
                        Actions.run(() -> SoundPlayer.play("cannon_shot", 0.1f)))
                ),
                () -> {
                    // If aiming was set while the shot ran, firing stays true. settle() runs
                    // either way and places the base through placeBase.
                    if(!aiming)
                        firing = false;
                    settle();
                });
    }

    // Positions the base relative to the cannon group, per cannon type
    public final void placeBase(Vector2 r){
        // The argument is not read: the base follows the group's current getX(), getY(), getWidth() and getHeight(), so
        // the group must be in place first. Types 0 and 1, 2 and 3, 12 and 13, and 16 and 17 share
        // offsets.
        try {
            switch (cannonType) {
                case 0: {
                    // With x = 100, width = 40, y = 200 and height = 60 the base goes to (100 + 20
                    // - 18, 200 + 30 - 35) = (102, 195).
                    baseSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 18, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 35);
                    break;
                }
                case 1: {
                    baseSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 18, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 35);
                    break;
                }
                case 2: {
                    baseSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 16, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 20);
                    break;
                }
                case 3: {
                    baseSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth()/2 - 16, cannonGroup.getY() + cannonGroup.getHeight()/2 - 20);
                    break;
                }
                case 4: {
                    baseSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 15, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 120);
                    break;
                }
                case 5: {
                    baseSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 15, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 105);
                    break;
                }
                case 6: {
                    baseSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 18, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 95);
                    break;
                }
                case 7: {
                    baseSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 30, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 100);
                    break;
                }
                case 8: {
                    baseSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 20, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 90);
                    break;
                }
                case 9: {
                    baseSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 28, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 80);
                    break;
                }
                case 10: {
                    baseSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 15, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 50);
                    break;
                }
                case 11: {
                    baseSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 20, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 85);
                    break;
                }
                case 12: {
                    baseSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 5, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 50);
                    break;
                }
                case 13: {
                    baseSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 5, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 50);
                    break;
                }
                case 14: {
                    baseSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 8, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 55);
                    break;
                }
                case 15: {
                    baseSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 10, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 65);
                    break;
                }
                case 16: {
                    baseSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 30, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 110);
                    break;
                }
                case 17: {
                    baseSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 30, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 110);
                    break;
                }
                case 18: {
                    baseSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 20, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 80);
                    break;
                }

                case 19: {
                    baseSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 45, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 70);
                    break;
                }
                case 20: {
                    baseSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 40, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 80);
                    break;
                }
                case 21: {
                    baseSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 35, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 85);
                    break;
                }
                case 22: {
                    baseSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 28, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 35);
                    break;
                }
                case 23: {
                    baseSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 20, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 90);
                    break;
                }
            }
            // Only the first two values of bounds follow the base; the other two keep what the
            // constructor read from the base sprite. This also runs for an unknown type, resyncing
            // bounds without moving the base.
            bounds.setPosition(baseSprite.getX(), baseSprite.getY());
        }catch(Exception e){}
    }

    public final void initEffects(){
        // Effects come from idleBoatAtlas, not the weapon atlas. Each Cannon gives its own burn
        // and smoke regions to the effectGroup passed to the constructor.
        burnEffect = AtlasHelper.findRegion(MainGame.idleBoatAtlas, "burn");
        burnEffect.setOrigin(burnEffect.getWidth() / 2, burnEffect.getHeight() / 2);
        smokeEffect = AtlasHelper.findRegion(MainGame.idleBoatAtlas, "smoke");
        smokeEffect.setOrigin(1);
        burnEffect.setVisible(false);
        smokeEffect.setVisible(false);
        effectGroup.addActor(burnEffect);
        effectGroup.addActor(smokeEffect);
    }

    // Per-type offsets of the cannon group from the target point
    public void placeCannon(Vector2 r){
        // target is stored before the switch, so it changes even for a type outside 0 to 23, which
        // moves nothing.
        target = r;
        try{
            // fightSprite is null for any name without a "_fight" region, yet every case except 0,
            // 1, 10 and 22 calls it. A type using it needs that region, or the case stops at that
            // call after the group and base have already moved.
            switch (cannonType){
                case 0 :{
                    // The group is moved before placeBase because placeBase reads the group's x, y,
                    // width and height; swapping the two puts the base at the group's old spot.
                    // With r at (100, 200) and width = 40, type 0 sends the group to (115, 230).
                    cannonGroup.setPosition(r.x + cannonGroup.getWidth()/2 - 5, r.y + 30);
                    placeBase(r);
                    break;
                }
                case 1 :{
                    cannonGroup.setPosition(r.x + cannonGroup.getWidth()/2 - 5, r.y + 30);
                    placeBase(r);
                    break;
                }
                case 2 :{
                    cannonGroup.setPosition(r.x + cannonGroup.getWidth()/2 - 5, r.y + 30);
                    placeBase(r);
                    fightSprite.setPosition(-1.5f, -6f);
                    break;
                }
                case 3 :{
                    cannonGroup.setPosition(r.x + cannonGroup.getWidth()/2 - 5, r.y + 32);
                    placeBase(r);
                    fightSprite.setPosition(0, -2f);
                    break;
                }
                case 4 :{
                    cannonGroup.setPosition(r.x + cannonGroup.getWidth()/2 + 22, r.y);
                    placeBase(r);
                    fightSprite.setPosition(-2, 18f);
                    break;
                }
                case 5 :{
                    cannonGroup.setPosition(r.x + cannonGroup.getWidth()/2 + 15, r.y + 10);
                    placeBase(r);
                    fightSprite.setPosition(0, 22f);
                    break;
                }
                case 6 :{
                    cannonGroup.setPosition(r.x + cannonGroup.getWidth()/2 + 8, r.y + 20);
                    placeBase(r);
                    fightSprite.setPosition(1f, 11f);
                    break;
                }
                case 7 :{
                    cannonGroup.setPosition(r.x + cannonGroup.getWidth()/2, r.y + 30);
                    placeBase(r);
                    fightSprite.setPosition(-1f, 13f);
                    break;
                }
                case 8 :{
                    cannonGroup.setPosition(r.x + cannonGroup.getWidth()/2, r.y + 20);
                    placeBase(r);
                    fightSprite.setPosition(0, 13f);
                    break;
                }
                case 9 :{
                    cannonGroup.setPosition(r.x + cannonGroup.getWidth()/2 - 8, r.y + 25);
                    placeBase(r);
                    fightSprite.setPosition(-1f, 8f);
                    break;
                }
                case 10 :{
                    cannonGroup.setPosition(r.x + cannonGroup.getWidth()/2 - 2, r.y + 30);
                    placeBase(r);
                    break;
                }
                case 11 :{
                    cannonGroup.setPosition(r.x + cannonGroup.getWidth()/2 , r.y + 20);
                    placeBase(r);
                    fightSprite.setPosition(1f, 0);
                    break;
                }
                case 12 :{
                    // Only type 12 calls setVisible(true) on fightSprite here, reversing the setVisible(false) given
                    // in the constructor.
                    fightSprite.setVisible(true);
                    cannonGroup.setPosition(r.x + cannonGroup.getWidth()/2 - 5, r.y + 25);
                    placeBase(r);
                    fightSprite.setPosition(2f, 0);
                    break;
                }
                case 13 :{
                    cannonGroup.setPosition(r.x + cannonGroup.getWidth()/2 - 5, r.y + 25);
                    placeBase(r);
                    fightSprite.setPosition(2f, 2f);
                    break;
                }
                case 14 :{
                    cannonGroup.setPosition(r.x + cannonGroup.getWidth()/2 - 15, r.y + 40);
                    placeBase(r);
                    fightSprite.setPosition(0, 15);
                    break;
                }
                case 15 :{
                    cannonGroup.setPosition(r.x + cannonGroup.getWidth()/2 - 15, r.y + 30);
                    placeBase(r);
                    fightSprite.setPosition(0, 12);
                    break;
                }
                case 16 :{
                    cannonGroup.setPosition(r.x + cannonGroup.getWidth()/2 - 5, r.y + 10);
                    placeBase(r);
                    fightSprite.setPosition(1, 8);
                    break;
                }
                case 17 :{
                    cannonGroup.setPosition(r.x + cannonGroup.getWidth()/2, r.y + 20);
                    placeBase(r);
                    fightSprite.setPosition(-2f, 7);
                    break;
                }
                case 18 :{
                    cannonGroup.setPosition(r.x + cannonGroup.getWidth()/2, r.y + 15);
                    placeBase(r);
                    fightSprite.setPosition(-1, 0);
                    break;
                }

                case 19 :{
                    cannonGroup.setPosition(r.x + cannonGroup.getWidth()/2 - 2, r.y + 20);
                    placeBase(r);
                    fightSprite.setPosition(-1f, 2);
                    break;
                }
                case 20 :{
                    cannonGroup.setPosition(r.x + cannonGroup.getWidth()/2 - 5, r.y + 25);
                    placeBase(r);
                    fightSprite.setPosition(-1f, 9);
                    break;
                }
                case 21 :{
                    cannonGroup.setPosition(r.x + cannonGroup.getWidth()/2 - 5, r.y + 35);
                    placeBase(r);
                    fightSprite.setPosition(0.5f, 7);
                    break;
                }
                case 22 :{
                    cannonGroup.setPosition(r.x + cannonGroup.getWidth()/2 + 2, r.y + 40);
                    placeBase(r);
                    break;
                }
                case 23 :{
                    cannonGroup.setPosition(r.x + cannonGroup.getWidth()/2, r.y + 30);
                    placeBase(r);
                    fightSprite.setPosition(-1f, 5);
                    break;
                }
            }
        }catch(Exception e){}
    }

    // Starts the cannon group at the boat and animates it to the target point
    public void launch(WeaponSelector launcher, Cannon cannon){
        // target must be set first: the destinations and the callbacks both read it, and the
        // callbacks read the field when they run, not its value now. The launcher parameter hides
        // the field, hence this.launcher below; the cannon parameter is not read. Each destination
        // repeats placeCannon's offsets for the same type, so a change to one must be made in the
        // other.
        this.target = launcher.point;
        cannonGroup.setScale(0f);

        try {
            switch (cannonType) {
                case 0: {
                    // Start offsets from boatImage are +20/+60 for types 0 to 3 and 9, +25/+80 for
                    // 4 to 8, +20/+20 for 10, and +20/+40 for 11 to 23. For a type outside 0 to 23
                    // nothing is moved or animated, though target is set and setScale(0f) has already
                    // been applied.
                    cannonGroup.setPosition(stage.boatHolder.boatImage.getX() + 20, stage.boatHolder.boatImage.getY() + 60);

                    float toX = target.x + cannonGroup.getWidth() / 2 - 5;
                    float toY = target.y + 30;
                    // The callback repeats placeCannon's tail for this type: the base is placed
                    // from the group's final spot, then firing is cleared.
                    Runnable r = () -> {
                        placeBase(target);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 1: {
                    cannonGroup.setPosition(stage.boatHolder.boatImage.getX() + 20, stage.boatHolder.boatImage.getY() + 60);

                    float toX = target.x + cannonGroup.getWidth() / 2 - 5;
                    float toY = target.y + 30;
                    Runnable r = () -> {
                        placeBase(target);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 2: {
                    cannonGroup.setPosition(stage.boatHolder.boatImage.getX() + 20, stage.boatHolder.boatImage.getY() + 60);

                    float toX = target.x + cannonGroup.getWidth() / 2 - 5;
                    float toY = target.y + 30;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.setPosition(-1.5f, -6f);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 3: {
                    cannonGroup.setPosition(stage.boatHolder.boatImage.getX() + 20, stage.boatHolder.boatImage.getY() + 60);

                    float toX = target.x + cannonGroup.getWidth() / 2 - 5;
                    float toY = target.y + 32;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.setPosition(0, -2);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 4: {
                    cannonGroup.setPosition(stage.boatHolder.boatImage.getX() + 25, stage.boatHolder.boatImage.getY() + 80);

                    float toX = target.x + cannonGroup.getWidth() / 2 + 22;
                    float toY = target.y;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.setPosition(-2, 18f);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 5: {
                    cannonGroup.setPosition(stage.boatHolder.boatImage.getX() + 25, stage.boatHolder.boatImage.getY() + 80);

                    float toX = target.x + cannonGroup.getWidth() / 2 + 15;
                    float toY = target.y + 10;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.setPosition(0, 22f);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 6: {
                    cannonGroup.setPosition(stage.boatHolder.boatImage.getX() + 25, stage.boatHolder.boatImage.getY() + 80);

                    float toX = target.x + cannonGroup.getWidth() / 2 + 8;
                    float toY = target.y + 20;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.setPosition(1f, 11f);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 7: {
                    cannonGroup.setPosition(stage.boatHolder.boatImage.getX() + 25, stage.boatHolder.boatImage.getY() + 80);

                    float toX = target.x + cannonGroup.getWidth() / 2;
                    float toY = target.y + 30;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.setPosition(-1f, 13f);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 8: {
                    cannonGroup.setPosition(stage.boatHolder.boatImage.getX() + 25, stage.boatHolder.boatImage.getY() + 80);

                    float toX = target.x + cannonGroup.getWidth() / 2;
                    float toY = target.y + 20;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.setPosition(0, 13f);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 9: {
                    cannonGroup.setPosition(stage.boatHolder.boatImage.getX() + 20, stage.boatHolder.boatImage.getY() + 60);

                    float toX = target.x + cannonGroup.getWidth() / 2 - 8;
                    float toY = target.y + 25;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.setPosition(-1f, 8f);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 10: {
                    cannonGroup.setPosition(stage.boatHolder.boatImage.getX() + 20, stage.boatHolder.boatImage.getY() + 20);

                    float toX = target.x + cannonGroup.getWidth() / 2 - 2;
                    float toY = target.y + 30;
                    Runnable r = () -> {
                        placeBase(target);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 11: {
                    cannonGroup.setPosition(stage.boatHolder.boatImage.getX() + 20, stage.boatHolder.boatImage.getY() + 40);

                    float toX = target.x + cannonGroup.getWidth() / 2;
                    float toY = target.y + 20;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.setPosition(1f, 0);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 12: {
                    cannonGroup.setPosition(stage.boatHolder.boatImage.getX() + 20, stage.boatHolder.boatImage.getY() + 40);

                    float toX = target.x + cannonGroup.getWidth() / 2 - 5;
                    float toY = target.y + 25;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.setPosition(2f, 0);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 13: {
                    cannonGroup.setPosition(stage.boatHolder.boatImage.getX() + 20, stage.boatHolder.boatImage.getY() + 40);

                    float toX = target.x + cannonGroup.getWidth() / 2 - 5;
                    float toY = target.y + 25;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.setPosition(2f, 2f);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 14: {
                    cannonGroup.setPosition(stage.boatHolder.boatImage.getX() + 20, stage.boatHolder.boatImage.getY() + 40);

                    float toX = target.x + cannonGroup.getWidth() / 2 - 15;
                    float toY = target.y + 40;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.setPosition(0, 15);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 15: {
                    cannonGroup.setPosition(stage.boatHolder.boatImage.getX() + 20, stage.boatHolder.boatImage.getY() + 40);

                    float toX = target.x + cannonGroup.getWidth() / 2 - 15;
                    float toY = target.y + 30;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.setPosition(0, 12);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 16: {
                    cannonGroup.setPosition(stage.boatHolder.boatImage.getX() + 20, stage.boatHolder.boatImage.getY() + 40);

                    float toX = target.x + cannonGroup.getWidth() / 2 - 5;
                    float toY = target.y + 10;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.setPosition(1, 8);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 17: {
                    cannonGroup.setPosition(stage.boatHolder.boatImage.getX() + 20, stage.boatHolder.boatImage.getY() + 40);

                    float toX = target.x + cannonGroup.getWidth() / 2;
                    float toY = target.y + 20;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.setPosition(-2f, 7);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 18: {
                    cannonGroup.setPosition(stage.boatHolder.boatImage.getX() + 20, stage.boatHolder.boatImage.getY() + 40);

                    float toX = target.x + cannonGroup.getWidth() / 2;
                    float toY = target.y + 15;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.setPosition(-1, 0);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 19: {
                    cannonGroup.setPosition(stage.boatHolder.boatImage.getX() + 20, stage.boatHolder.boatImage.getY() + 40);

                    float toX = target.x + cannonGroup.getWidth() / 2 - 2;
                    float toY = target.y + 20;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.setPosition(-1f, 2);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 20: {
                    cannonGroup.setPosition(stage.boatHolder.boatImage.getX() + 20, stage.boatHolder.boatImage.getY() + 40);

                    float toX = target.x + cannonGroup.getWidth() / 2 - 5;
                    float toY = target.y + 25;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.setPosition(-1f, 9);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 21: {
                    cannonGroup.setPosition(stage.boatHolder.boatImage.getX() + 20, stage.boatHolder.boatImage.getY() + 40);

                    float toX = target.x + cannonGroup.getWidth() / 2 - 5;
                    float toY = target.y + 35;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.setPosition(0.5f, 7);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 22: {
                    cannonGroup.setPosition(stage.boatHolder.boatImage.getX() + 20, stage.boatHolder.boatImage.getY() + 40);

                    float toX = target.x + cannonGroup.getWidth() / 2 + 2;
                    float toY = target.y + 40;
                    Runnable r = () -> {
                        placeBase(target);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 23: {
                    cannonGroup.setPosition(stage.boatHolder.boatImage.getX() + 20, stage.boatHolder.boatImage.getY() + 40);

                    float toX = target.x + cannonGroup.getWidth() / 2;
                    float toY = target.y + 30;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.setPosition(-1f, 5);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
            }
        }catch (Exception e){}
    }
}
