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
import c.a.a.e.a.p;
import c.a.a.g.r;
import c.a.a.g.x;
import c.a.a.g.z;
import c.a.a.i.a.a.a_2;
import c.a.a.i.a.b.d_2;
import c.a.a.i.a.e_2;

public class Cannon extends d_2 {

    public String name;
    public int cannonType;
    public float startX;
    public float startY;
    /**
     * Field initialisers run before the constructor body, so MainGame.weaponAtlas must be loaded
     * before any Cannon is built.
     */
    public p atlas = MainGame.weaponAtlas;
    public boolean firing = false;
    public boolean aiming = false;
    public boolean loaded = false;
    public e_2 cannonGroup;
    public d_2 cannonSprite;
    public d_2 baseSprite;
    public d_2 fightSprite;
    public long createdTime;
    public z target;
    public x bounds;
    public TowerListener hitHandler;
    public PointPairListener targeting;
    public GameHud base;
    public d_2 burnEffect;
    public d_2 smokeEffect;
    public e_2 effectGroup;
    public boolean shooting = false;
    public EffectPlayer launcher = EffectPlayer.getInstance();

    /**
     * Parent screen.
     */
    public GameScreen stage;

    public Cannon(GameScreen stage, GameHud base, e_2 effects, String name, String baseName, float startX, float startY, int cannonType, long createdTime){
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

        this.cannonGroup = new e_2();
        this.cannonSprite = AtlasHelper.findRegion(atlas, name);
        this.baseSprite = AtlasHelper.findRegion(atlas, baseName);

        // The "_fight" region is optional; without it fightSprite stays null. When present it
        // joins the group before cannonSprite.
        if(atlas.b(name + "_fight") != null ) {
            this.fightSprite = AtlasHelper.findRegion(atlas, name + "_fight");
            this.fightSprite.h(2f);
            this.fightSprite.c(false);
            this.cannonGroup.b(fightSprite);
        }

        this.cannonSprite.h(2f);
        this.cannonGroup.b(cannonSprite);
        this.cannonGroup.f(cannonSprite.H(), cannonSprite.y()); // sizes the group to the sprite
        cannonSprite.c(this.cannonSprite.H() / 2f, this.cannonSprite.y());

        if(fightSprite != null) this.fightSprite.c(this.fightSprite.H() / 2f, this.fightSprite.y());
        // bounds starts from all four base sprite values; later updates change only the first two.
        this.bounds = new x(baseSprite.I(), baseSprite.J(), baseSprite.H(), baseSprite.y());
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

    public static d_2 getCannonSpriteOf(Cannon cannon) {
        return cannon.cannonSprite;
    }

    public static GameHud getBaseOf(Cannon cannon) {
        return cannon.base;
    }

    public void reset(){
        firing = false;
        aiming = false;
        loaded = false;
        cannonGroup.M();
        baseSprite.M();
    }

    public void retreat(){
        firing = false;
        baseSprite.u();
        // Re-places at the stored target, so a target must already have been set by placeCannon or
        // launch.
        placeCannon(this.target);
    }

    public void settle(){
        baseSprite.u();
        baseSprite.c(false);
        // placeBase ignores its argument, so a null target does not matter here.
        placeBase(target);
    }

    public void addBase(){
        baseSprite.h(2f);
        baseSprite.c(false);
        // baseSprite is never given to cannonGroup, so it is placed on its own in placeBase rather
        // than moving with the group.
        stage.stage.b(baseSprite);
    }

    /**
     * Adds this cannon to the main stage
     */
    public void addCannonGroup(){
        stage.stage.b(cannonGroup);
    }

    public void hide(){
        cannonGroup.u();
        baseSprite.u();
    }

    /**
     *  Attaches the input listener to the cannon group
     */
    public final void bindActions(){
         // Called from the constructor, so each Cannon gets one DragHandler on its group.
         cannonGroup.b(new DragHandler(this));
    }

    public float getStartX() {
        return startX;
    }

    public x getBounds() {
        return bounds;
    }

    public d_2 getBaseSprite() {
        return baseSprite;
    }

    public d_2 getCannonSprite(){
        return cannonSprite;
    }

    public d_2 getFightSprite() { return fightSprite; }

    public long getCreatedTime() {
        return createdTime;
    }

    public int getCannonType(){
        return cannonType;
    }

    public d_2 getBurnEffect() {
        return burnEffect;
    }

    public d_2 getSmokeEffect() {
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
            z eachTarget = stage.cannonSlots.get(i).point;

            if ((x >= eachTarget.d - 44) && (x <= eachTarget.d + 44)) {
                if ((y >= eachTarget.e - 88) && (y <= eachTarget.e + 44)) {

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
                a_2.b(a_2.a(destX),
                        a_2.a(a_2.b(baseSprite.I(), -50, 1f, r.a), ActionBuilder.call((aFloat, aActor) -> {
                            // This lambda reads the base's I() and J() into bounds each time it
                            // runs and then tells hitHandler, so listeners see the base's current
                            // spot.
                            launcher.refreshPanels(this);
                            bounds.b(baseSprite.I(), baseSprite.J());
                            hitHandler.onTowerChanged(this);
                            return true;
                        }),
                        a_2.a(() -> SoundPlayer.play("cannon_shot", 0.1f)))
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
    public final void placeBase(z r){
        // The argument is not read: the base follows the group's current I(), J(), H() and y(), so
        // the group must be in place first. Types 0 and 1, 2 and 3, 12 and 13, and 16 and 17 share
        // offsets.
        try {
            switch (cannonType) {
                case 0: {
                    // With I() = 100, H() = 40, J() = 200 and y() = 60 the base goes to (100 + 20
                    // - 18, 200 + 30 - 35) = (102, 195).
                    baseSprite.d(cannonGroup.I() + cannonGroup.H() / 2 - 18, cannonGroup.J() + cannonGroup.y() / 2 - 35);
                    break;
                }
                case 1: {
                    baseSprite.d(cannonGroup.I() + cannonGroup.H() / 2 - 18, cannonGroup.J() + cannonGroup.y() / 2 - 35);
                    break;
                }
                case 2: {
                    baseSprite.d(cannonGroup.I() + cannonGroup.H() / 2 - 16, cannonGroup.J() + cannonGroup.y() / 2 - 20);
                    break;
                }
                case 3: {
                    baseSprite.d(cannonGroup.I() + cannonGroup.H()/2 - 16, cannonGroup.J() + cannonGroup.y()/2 - 20);
                    break;
                }
                case 4: {
                    baseSprite.d(cannonGroup.I() + cannonGroup.H() / 2 - 15, cannonGroup.J() + cannonGroup.y() / 2 - 120);
                    break;
                }
                case 5: {
                    baseSprite.d(cannonGroup.I() + cannonGroup.H() / 2 - 15, cannonGroup.J() + cannonGroup.y() / 2 - 105);
                    break;
                }
                case 6: {
                    baseSprite.d(cannonGroup.I() + cannonGroup.H() / 2 - 18, cannonGroup.J() + cannonGroup.y() / 2 - 95);
                    break;
                }
                case 7: {
                    baseSprite.d(cannonGroup.I() + cannonGroup.H() / 2 - 30, cannonGroup.J() + cannonGroup.y() / 2 - 100);
                    break;
                }
                case 8: {
                    baseSprite.d(cannonGroup.I() + cannonGroup.H() / 2 - 20, cannonGroup.J() + cannonGroup.y() / 2 - 90);
                    break;
                }
                case 9: {
                    baseSprite.d(cannonGroup.I() + cannonGroup.H() / 2 - 28, cannonGroup.J() + cannonGroup.y() / 2 - 80);
                    break;
                }
                case 10: {
                    baseSprite.d(cannonGroup.I() + cannonGroup.H() / 2 - 15, cannonGroup.J() + cannonGroup.y() / 2 - 50);
                    break;
                }
                case 11: {
                    baseSprite.d(cannonGroup.I() + cannonGroup.H() / 2 - 20, cannonGroup.J() + cannonGroup.y() / 2 - 85);
                    break;
                }
                case 12: {
                    baseSprite.d(cannonGroup.I() + cannonGroup.H() / 2 - 5, cannonGroup.J() + cannonGroup.y() / 2 - 50);
                    break;
                }
                case 13: {
                    baseSprite.d(cannonGroup.I() + cannonGroup.H() / 2 - 5, cannonGroup.J() + cannonGroup.y() / 2 - 50);
                    break;
                }
                case 14: {
                    baseSprite.d(cannonGroup.I() + cannonGroup.H() / 2 - 8, cannonGroup.J() + cannonGroup.y() / 2 - 55);
                    break;
                }
                case 15: {
                    baseSprite.d(cannonGroup.I() + cannonGroup.H() / 2 - 10, cannonGroup.J() + cannonGroup.y() / 2 - 65);
                    break;
                }
                case 16: {
                    baseSprite.d(cannonGroup.I() + cannonGroup.H() / 2 - 30, cannonGroup.J() + cannonGroup.y() / 2 - 110);
                    break;
                }
                case 17: {
                    baseSprite.d(cannonGroup.I() + cannonGroup.H() / 2 - 30, cannonGroup.J() + cannonGroup.y() / 2 - 110);
                    break;
                }
                case 18: {
                    baseSprite.d(cannonGroup.I() + cannonGroup.H() / 2 - 20, cannonGroup.J() + cannonGroup.y() / 2 - 80);
                    break;
                }

                case 19: {
                    baseSprite.d(cannonGroup.I() + cannonGroup.H() / 2 - 45, cannonGroup.J() + cannonGroup.y() / 2 - 70);
                    break;
                }
                case 20: {
                    baseSprite.d(cannonGroup.I() + cannonGroup.H() / 2 - 40, cannonGroup.J() + cannonGroup.y() / 2 - 80);
                    break;
                }
                case 21: {
                    baseSprite.d(cannonGroup.I() + cannonGroup.H() / 2 - 35, cannonGroup.J() + cannonGroup.y() / 2 - 85);
                    break;
                }
                case 22: {
                    baseSprite.d(cannonGroup.I() + cannonGroup.H() / 2 - 28, cannonGroup.J() + cannonGroup.y() / 2 - 35);
                    break;
                }
                case 23: {
                    baseSprite.d(cannonGroup.I() + cannonGroup.H() / 2 - 20, cannonGroup.J() + cannonGroup.y() / 2 - 90);
                    break;
                }
            }
            // Only the first two values of bounds follow the base; the other two keep what the
            // constructor read from the base sprite. This also runs for an unknown type, resyncing
            // bounds without moving the base.
            bounds.b(baseSprite.I(), baseSprite.J());
        }catch(Exception e){}
    }

    public final void initEffects(){
        // Effects come from idleBoatAtlas, not the weapon atlas. Each Cannon gives its own burn
        // and smoke regions to the effectGroup passed to the constructor.
        burnEffect = AtlasHelper.findRegion(MainGame.idleBoatAtlas, "burn");
        burnEffect.c(burnEffect.H() / 2, burnEffect.y() / 2);
        smokeEffect = AtlasHelper.findRegion(MainGame.idleBoatAtlas, "smoke");
        smokeEffect.c(1);
        burnEffect.c(false);
        smokeEffect.c(false);
        effectGroup.b(burnEffect);
        effectGroup.b(smokeEffect);
    }

    // Per-type offsets of the cannon group from the target point
    public void placeCannon(z r){
        // target is stored before the switch, so it changes even for a type outside 0 to 23, which
        // moves nothing.
        target = r;
        try{
            // fightSprite is null for any name without a "_fight" region, yet every case except 0,
            // 1, 10 and 22 calls it. A type using it needs that region, or the case stops at that
            // call after the group and base have already moved.
            switch (cannonType){
                case 0 :{
                    // The group is moved before placeBase because placeBase reads the group's I(),
                    // J(), H() and y(); swapping the two puts the base at the group's old spot.
                    // With r at (100, 200) and H() = 40, type 0 sends the group to (115, 230).
                    cannonGroup.d(r.d + cannonGroup.H()/2 - 5, r.e + 30);
                    placeBase(r);
                    break;
                }
                case 1 :{
                    cannonGroup.d(r.d + cannonGroup.H()/2 - 5, r.e + 30);
                    placeBase(r);
                    break;
                }
                case 2 :{
                    cannonGroup.d(r.d + cannonGroup.H()/2 - 5, r.e + 30);
                    placeBase(r);
                    fightSprite.d(-1.5f, -6f);
                    break;
                }
                case 3 :{
                    cannonGroup.d(r.d + cannonGroup.H()/2 - 5, r.e + 32);
                    placeBase(r);
                    fightSprite.d(0, -2f);
                    break;
                }
                case 4 :{
                    cannonGroup.d(r.d + cannonGroup.H()/2 + 22, r.e);
                    placeBase(r);
                    fightSprite.d(-2, 18f);
                    break;
                }
                case 5 :{
                    cannonGroup.d(r.d + cannonGroup.H()/2 + 15, r.e + 10);
                    placeBase(r);
                    fightSprite.d(0, 22f);
                    break;
                }
                case 6 :{
                    cannonGroup.d(r.d + cannonGroup.H()/2 + 8, r.e + 20);
                    placeBase(r);
                    fightSprite.d(1f, 11f);
                    break;
                }
                case 7 :{
                    cannonGroup.d(r.d + cannonGroup.H()/2, r.e + 30);
                    placeBase(r);
                    fightSprite.d(-1f, 13f);
                    break;
                }
                case 8 :{
                    cannonGroup.d(r.d + cannonGroup.H()/2, r.e + 20);
                    placeBase(r);
                    fightSprite.d(0, 13f);
                    break;
                }
                case 9 :{
                    cannonGroup.d(r.d + cannonGroup.H()/2 - 8, r.e + 25);
                    placeBase(r);
                    fightSprite.d(-1f, 8f);
                    break;
                }
                case 10 :{
                    cannonGroup.d(r.d + cannonGroup.H()/2 - 2, r.e + 30);
                    placeBase(r);
                    break;
                }
                case 11 :{
                    cannonGroup.d(r.d + cannonGroup.H()/2 , r.e + 20);
                    placeBase(r);
                    fightSprite.d(1f, 0);
                    break;
                }
                case 12 :{
                    // Only type 12 calls c(true) on fightSprite here, reversing the c(false) given
                    // in the constructor.
                    fightSprite.c(true);
                    cannonGroup.d(r.d + cannonGroup.H()/2 - 5, r.e + 25);
                    placeBase(r);
                    fightSprite.d(2f, 0);
                    break;
                }
                case 13 :{
                    cannonGroup.d(r.d + cannonGroup.H()/2 - 5, r.e + 25);
                    placeBase(r);
                    fightSprite.d(2f, 2f);
                    break;
                }
                case 14 :{
                    cannonGroup.d(r.d + cannonGroup.H()/2 - 15, r.e + 40);
                    placeBase(r);
                    fightSprite.d(0, 15);
                    break;
                }
                case 15 :{
                    cannonGroup.d(r.d + cannonGroup.H()/2 - 15, r.e + 30);
                    placeBase(r);
                    fightSprite.d(0, 12);
                    break;
                }
                case 16 :{
                    cannonGroup.d(r.d + cannonGroup.H()/2 - 5, r.e + 10);
                    placeBase(r);
                    fightSprite.d(1, 8);
                    break;
                }
                case 17 :{
                    cannonGroup.d(r.d + cannonGroup.H()/2, r.e + 20);
                    placeBase(r);
                    fightSprite.d(-2f, 7);
                    break;
                }
                case 18 :{
                    cannonGroup.d(r.d + cannonGroup.H()/2, r.e + 15);
                    placeBase(r);
                    fightSprite.d(-1, 0);
                    break;
                }

                case 19 :{
                    cannonGroup.d(r.d + cannonGroup.H()/2 - 2, r.e + 20);
                    placeBase(r);
                    fightSprite.d(-1f, 2);
                    break;
                }
                case 20 :{
                    cannonGroup.d(r.d + cannonGroup.H()/2 - 5, r.e + 25);
                    placeBase(r);
                    fightSprite.d(-1f, 9);
                    break;
                }
                case 21 :{
                    cannonGroup.d(r.d + cannonGroup.H()/2 - 5, r.e + 35);
                    placeBase(r);
                    fightSprite.d(0.5f, 7);
                    break;
                }
                case 22 :{
                    cannonGroup.d(r.d + cannonGroup.H()/2 + 2, r.e + 40);
                    placeBase(r);
                    break;
                }
                case 23 :{
                    cannonGroup.d(r.d + cannonGroup.H()/2, r.e + 30);
                    placeBase(r);
                    fightSprite.d(-1f, 5);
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
        cannonGroup.h(0f);

        try {
            switch (cannonType) {
                case 0: {
                    // Start offsets from boatImage are +20/+60 for types 0 to 3 and 9, +25/+80 for
                    // 4 to 8, +20/+20 for 10, and +20/+40 for 11 to 23. For a type outside 0 to 23
                    // nothing is moved or animated, though target is set and h(0f) has already
                    // been applied.
                    cannonGroup.d(stage.boatHolder.boatImage.I() + 20, stage.boatHolder.boatImage.J() + 60);

                    float toX = target.d + cannonGroup.H() / 2 - 5;
                    float toY = target.e + 30;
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
                    cannonGroup.d(stage.boatHolder.boatImage.I() + 20, stage.boatHolder.boatImage.J() + 60);

                    float toX = target.d + cannonGroup.H() / 2 - 5;
                    float toY = target.e + 30;
                    Runnable r = () -> {
                        placeBase(target);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 2: {
                    cannonGroup.d(stage.boatHolder.boatImage.I() + 20, stage.boatHolder.boatImage.J() + 60);

                    float toX = target.d + cannonGroup.H() / 2 - 5;
                    float toY = target.e + 30;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.d(-1.5f, -6f);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 3: {
                    cannonGroup.d(stage.boatHolder.boatImage.I() + 20, stage.boatHolder.boatImage.J() + 60);

                    float toX = target.d + cannonGroup.H() / 2 - 5;
                    float toY = target.e + 32;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.d(0, -2);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 4: {
                    cannonGroup.d(stage.boatHolder.boatImage.I() + 25, stage.boatHolder.boatImage.J() + 80);

                    float toX = target.d + cannonGroup.H() / 2 + 22;
                    float toY = target.e;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.d(-2, 18f);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 5: {
                    cannonGroup.d(stage.boatHolder.boatImage.I() + 25, stage.boatHolder.boatImage.J() + 80);

                    float toX = target.d + cannonGroup.H() / 2 + 15;
                    float toY = target.e + 10;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.d(0, 22f);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 6: {
                    cannonGroup.d(stage.boatHolder.boatImage.I() + 25, stage.boatHolder.boatImage.J() + 80);

                    float toX = target.d + cannonGroup.H() / 2 + 8;
                    float toY = target.e + 20;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.d(1f, 11f);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 7: {
                    cannonGroup.d(stage.boatHolder.boatImage.I() + 25, stage.boatHolder.boatImage.J() + 80);

                    float toX = target.d + cannonGroup.H() / 2;
                    float toY = target.e + 30;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.d(-1f, 13f);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 8: {
                    cannonGroup.d(stage.boatHolder.boatImage.I() + 25, stage.boatHolder.boatImage.J() + 80);

                    float toX = target.d + cannonGroup.H() / 2;
                    float toY = target.e + 20;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.d(0, 13f);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 9: {
                    cannonGroup.d(stage.boatHolder.boatImage.I() + 20, stage.boatHolder.boatImage.J() + 60);

                    float toX = target.d + cannonGroup.H() / 2 - 8;
                    float toY = target.e + 25;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.d(-1f, 8f);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 10: {
                    cannonGroup.d(stage.boatHolder.boatImage.I() + 20, stage.boatHolder.boatImage.J() + 20);

                    float toX = target.d + cannonGroup.H() / 2 - 2;
                    float toY = target.e + 30;
                    Runnable r = () -> {
                        placeBase(target);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 11: {
                    cannonGroup.d(stage.boatHolder.boatImage.I() + 20, stage.boatHolder.boatImage.J() + 40);

                    float toX = target.d + cannonGroup.H() / 2;
                    float toY = target.e + 20;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.d(1f, 0);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 12: {
                    cannonGroup.d(stage.boatHolder.boatImage.I() + 20, stage.boatHolder.boatImage.J() + 40);

                    float toX = target.d + cannonGroup.H() / 2 - 5;
                    float toY = target.e + 25;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.d(2f, 0);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 13: {
                    cannonGroup.d(stage.boatHolder.boatImage.I() + 20, stage.boatHolder.boatImage.J() + 40);

                    float toX = target.d + cannonGroup.H() / 2 - 5;
                    float toY = target.e + 25;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.d(2f, 2f);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 14: {
                    cannonGroup.d(stage.boatHolder.boatImage.I() + 20, stage.boatHolder.boatImage.J() + 40);

                    float toX = target.d + cannonGroup.H() / 2 - 15;
                    float toY = target.e + 40;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.d(0, 15);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 15: {
                    cannonGroup.d(stage.boatHolder.boatImage.I() + 20, stage.boatHolder.boatImage.J() + 40);

                    float toX = target.d + cannonGroup.H() / 2 - 15;
                    float toY = target.e + 30;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.d(0, 12);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 16: {
                    cannonGroup.d(stage.boatHolder.boatImage.I() + 20, stage.boatHolder.boatImage.J() + 40);

                    float toX = target.d + cannonGroup.H() / 2 - 5;
                    float toY = target.e + 10;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.d(1, 8);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 17: {
                    cannonGroup.d(stage.boatHolder.boatImage.I() + 20, stage.boatHolder.boatImage.J() + 40);

                    float toX = target.d + cannonGroup.H() / 2;
                    float toY = target.e + 20;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.d(-2f, 7);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 18: {
                    cannonGroup.d(stage.boatHolder.boatImage.I() + 20, stage.boatHolder.boatImage.J() + 40);

                    float toX = target.d + cannonGroup.H() / 2;
                    float toY = target.e + 15;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.d(-1, 0);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 19: {
                    cannonGroup.d(stage.boatHolder.boatImage.I() + 20, stage.boatHolder.boatImage.J() + 40);

                    float toX = target.d + cannonGroup.H() / 2 - 2;
                    float toY = target.e + 20;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.d(-1f, 2);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 20: {
                    cannonGroup.d(stage.boatHolder.boatImage.I() + 20, stage.boatHolder.boatImage.J() + 40);

                    float toX = target.d + cannonGroup.H() / 2 - 5;
                    float toY = target.e + 25;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.d(-1f, 9);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 21: {
                    cannonGroup.d(stage.boatHolder.boatImage.I() + 20, stage.boatHolder.boatImage.J() + 40);

                    float toX = target.d + cannonGroup.H() / 2 - 5;
                    float toY = target.e + 35;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.d(0.5f, 7);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 22: {
                    cannonGroup.d(stage.boatHolder.boatImage.I() + 20, stage.boatHolder.boatImage.J() + 40);

                    float toX = target.d + cannonGroup.H() / 2 + 2;
                    float toY = target.e + 40;
                    Runnable r = () -> {
                        placeBase(target);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 23: {
                    cannonGroup.d(stage.boatHolder.boatImage.I() + 20, stage.boatHolder.boatImage.J() + 40);

                    float toX = target.d + cannonGroup.H() / 2;
                    float toY = target.e + 30;
                    Runnable r = () -> {
                        placeBase(target);
                        fightSprite.d(-1f, 5);
                        firing = false;
                    };
                    this.launcher.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
            }
        }catch (Exception e){}
    }
}
