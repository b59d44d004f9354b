/*
 * Models one placeable weapon as a scene2d group that holds a doubled cannon sprite and an
 * optional "_fight" sprite, plus a bullet image that sits on the stage on its own. The constructor
 * loads the sprites, builds the group, puts hidden burn and smoke images into the shared effect
 * group and attaches the drag listener. launch flies the group from the boat to a slot, and
 * placeCannon snaps it onto a slot by per-type offsets. Both then call placeBullet, which sets the
 * bullet from the group's final spot. fire sends the bullet straight down to y = -50 and reports
 * its position to the screen as it goes. The firing and aiming flags and the target slot are
 * shared by these paths, and handleTouch decides between reporting a move to another slot and
 * snapping back.
 */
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
import com.badlogic.gdx.utils.Align;

/**
 * Extends Image, yet everything this class draws lives in cannonGroup, bulletSprite and the two
 * effect images; no method here adds the Cannon actor itself to a stage.
 */
public class Cannon extends Image {

    /**
     * Atlas region key for the cannon sprite; the constructor also looks up name + "_fight" for
     * the optional fight sprite.
     */
    public String name;
    /**
     * Selects the offset case in placeCannon, placeBullet and launch. Values 0 to 23 have cases;
     * any other value leaves the group and bullet unmoved in all three.
     */
    public int cannonType;
    public float attack;
    public float speed;
    /**
     * Set by the field initializer, which runs before the constructor body, so the region lookups
     * there already see the weapon atlas.
     */
    public TextureAtlas atlas = MainGame.weaponAtlas;
    /**
     * Set true by fire; cleared by retreat, reset, each launch callback, and fire's own end
     * callback unless aiming is set by then.
     */
    public boolean firing = false;
    /**
     * Read only by fire's end callback, where a true value keeps firing set; reset clears it.
     */
    public boolean aiming = false;
    /**
     * Within this class only reset writes this flag, clearing it.
     */
    public boolean loaded = false;
    /**
     * Parent of the cannon sprite and, when present, the fight sprite; placement moves this group,
     * and the sprites keep positions local to it.
     */
    public Group cannonGroup;
    public Image cannonSprite;
    /**
     * Not a child of cannonGroup; once addBullet has run it sits directly on the stage, and
     * placeBullet sets its position from the group's coordinates.
     */
    public Image bulletSprite;
    /**
     * Null unless the weapon atlas has a region named name + "_fight".
     */
    public Image fightSprite;
    public long price;
    /**
     * The slot point the cannon sits on, held by reference; handleTouch compares it with ==, and
     * launch and placeCannon replace it.
     */
    public Vector2 target;
    /**
     * Hit rectangle for the bullet; its width and height are the bullet image's size at
     * construction, before setScale(2f) is applied in addBullet.
     */
    public Rectangle bounds;
    /**
     * Receives onBulletMoved while a shot is running.
     */
    public TowerListener hitHandler;
    /**
     * Receives onCannonMoved when a tap lands on a slot other than target.
     */
    public PointPairListener targeting;
    public GameHud hud;
    public Image burnEffect;
    public Image smokeEffect;
    /**
     * Parent for the burn and smoke images; it must be non-null before initEffects runs.
     */
    public Group effectGroup;
    /**
     * Set true by fire; no method in this class clears it.
     */
    public boolean shooting = false;
    /**
     * Shared EffectPlayer used for the shot bounce and the launch animation. Inside the
     * constructor, the Group parameter of the same name hides this field.
     */
    public EffectPlayer effects = EffectPlayer.getInstance();

    /**
     * Parent screen.
     */
    public GameScreen screen;

    /**
     * The order of the body matters: effectGroup is set before initEffects uses it, and
     * cannonGroup is built before bindActions adds the listener to it. The Group argument effects
     * goes to effectGroup, not to the EffectPlayer field.
     */
    public Cannon(GameScreen screen, GameHud hud, Group effects, String name, String bulletName, float attack, float speed, int cannonType, long price){
        this.effectGroup = effects;
        this.cannonType = cannonType;
        this.screen = screen;
        this.hud = hud;
        // Both listeners are the screen, so GameScreen has to implement PointPairListener and
        // TowerListener.
        this.targeting = screen;
        this.hitHandler = screen;
        this.attack = attack;
        this.speed = speed;
        this.price = price;
        this.name = name;

        this.cannonGroup = new Group();
        // The widths and heights read below are those of the returned Images before any scale is
        // applied.
        this.cannonSprite = AtlasHelper.findRegion(atlas, name);
        this.bulletSprite = AtlasHelper.findRegion(atlas, bulletName);

        // The raw atlas is checked first, because without the region fightSprite stays null, and
        // placeCannon and launch call it for most types.
        if(atlas.findRegion(name + "_fight") != null ) {
            this.fightSprite = AtlasHelper.findRegion(atlas, name + "_fight");
            this.fightSprite.setScale(2f);
            this.fightSprite.setVisible(false);
            // Added before cannonSprite, so scene2d draws it underneath the cannon; it starts
            // hidden.
            this.cannonGroup.addActor(fightSprite);
        }

        // Scale does not change getWidth or getHeight, so the group is sized to the unscaled
        // sprite while the sprite draws at double size.
        this.cannonSprite.setScale(2f);
        this.cannonGroup.addActor(cannonSprite);
        this.cannonGroup.setSize(cannonSprite.getWidth(), cannonSprite.getHeight()); // sizes the group to the sprite
        // In libGDX's y-up coordinates, an origin at half width and full height is the top centre,
        // so the doubled sprite grows downward and sideways from its top edge.
        cannonSprite.setOrigin(this.cannonSprite.getWidth() / 2f, this.cannonSprite.getHeight());

        // The fight sprite gets the same top-centre origin, so it also scales from its own top
        // edge.
        if(fightSprite != null) this.fightSprite.setOrigin(this.fightSprite.getWidth() / 2f, this.fightSprite.getHeight());
        // bounds starts from all four bullet sprite values; later updates change only the first
        // two.
        this.bounds = new Rectangle(bulletSprite.getX(), bulletSprite.getY(), bulletSprite.getWidth(), bulletSprite.getHeight());
        // Both methods are final, so these constructor calls always run this class's bodies, even
        // for a subclass.
        initEffects();
        bindActions();
    }

    // Static accessors used by the input listener
    public static GameScreen getScreen(Cannon cannon) {
        return cannon.screen;
    }

    public static Image getCannonSpriteOf(Cannon cannon) {
        return cannon.cannonSprite;
    }

    public static GameHud getHudOf(Cannon cannon) {
        return cannon.hud;
    }

    /**
     * Detaches the group and the bullet from their parents and clears three flags. target,
     * shooting, bounds and the effect images keep their state, so addCannonGroup and addBullet can
     * put the same actors back.
     */
    public void reset(){
        firing = false;
        aiming = false;
        loaded = false;
        cannonGroup.remove();
        bulletSprite.remove();
    }

    /**
     * Stops a shot in progress and snaps the cannon back onto its current slot; placeCannon then
     * returns the bullet beside it. If target is null, placeCannon's try block swallows the
     * NullPointerException from point.x, and the group is not moved.
     */
    public void retreat(){
        firing = false;
        bulletSprite.clearActions();
        placeCannon(this.target);
    }

    /**
     * Runs at the end of a shot: stops the bullet's actions, hides it, and returns it to its
     * per-type spot relative to cannonGroup.
     */
    public void settle(){
        bulletSprite.clearActions();
        bulletSprite.setVisible(false);
        // placeBullet ignores its argument, so a null target does not matter here.
        placeBullet(target);
    }

    /**
     * Actions started by fire only advance while the bullet is on a stage, and this method is
     * where that happens.
     */
    public void addBullet(){
        bulletSprite.setScale(2f);
        bulletSprite.setVisible(false);
        // bulletSprite is never given to cannonGroup, so it is placed on its own in placeBullet
        // rather than moving with the group.
        screen.stage.addActor(bulletSprite);
    }

    /**
     * Adds this cannon to the main stage
     */
    public void addCannonGroup(){
        // The DragHandler attached in bindActions starts receiving input once the group is on the
        // stage.
        screen.stage.addActor(cannonGroup);
    }

    /**
     * Only stops the running actions on the group and the bullet. Visibility and position stay as
     * they are, so an interrupted launch leaves the group wherever its animation had brought it.
     */
    public void hide(){
        cannonGroup.clearActions();
        bulletSprite.clearActions();
    }

    /**
     *  Attaches the input listener to the cannon group
     */
    public final void bindActions(){
         // Each call adds one more DragHandler; the constructor calls this once.
         cannonGroup.addListener(new DragHandler(this));
    }

    public float getAttack() {
        return attack;
    }

    /**
     * Returns the live Rectangle that placeBullet and fire update in place, so callers see later
     * moves without asking again.
     */
    public Rectangle getBounds() {
        return bounds;
    }

    public Image getBulletSprite() {
        return bulletSprite;
    }

    public Image getCannonSprite(){
        return cannonSprite;
    }

    /**
     * May return null; see the region check in the constructor.
     */
    public Image getFightSprite() { return fightSprite; }

    public long getPrice() {
        return price;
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
        cannon.handleTouch(x, y);
    }

    /**
     * x and y are compared with the slot points directly, so they must be in the same coordinate
     * space as cannonSlots.
     */
    public final void handleTouch(float x, float y){

        // Each slot the tap misses triggers placeCannon(target) before the next slot is checked,
        // so a hit on the third slot comes after two snap-backs. With an empty slot list, nothing
        // is called.
        for(int i = 0;i<screen.cannonSlots.size();i++) {
            Vector2 eachTarget = screen.cannonSlots.get(i).point;

            // The hit box is not centred on the slot. For a slot at (100, 200), x from 56 to 144
            // and y from 112 to 244 count, so the box reaches 88 below the point but only 44 above
            // it.
            if ((x >= eachTarget.x - 44) && (x <= eachTarget.x + 44)) {
                if ((y >= eachTarget.y - 88) && (y <= eachTarget.y + 44)) {

                    // Slots are compared by reference, so only the very Vector2 object held in
                    // target counts as the current slot; another slot with equal coordinates counts
                    // as a different target.
                    if(target != eachTarget){
                        // Tap is on different target
                        targeting.onCannonMoved(target, eachTarget);
                        // Returns without calling placeCannon, so target keeps the old slot here;
                        // only onCannonMoved hears about the new one.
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

    /**
     * delay is the wait in seconds before anything moves. The move keeps the bullet's x as read at
     * this call and ends at y = -50 after one second, linearly, so the bullet travels straight
     * down.
     */
    public void fire(float delay){
        firing = true;
        shooting = true;

        // The sound action sits in the parallel block beside the move, so it plays when the move
        // starts, after the delay, not when fire is called.
        ActionHelper.runWithCallback(
                bulletSprite,
                Actions.sequence(Actions.delay(delay),
                        Actions.parallel(Actions.moveTo(bulletSprite.getX(), -50, 1f, Interpolation.linear), ActionBuilder.call((aFloat, aActor) -> {
                            // This lambda reads the bullet's getX() and getY() into bounds each
                            // time it runs and then tells hitHandler, so listeners see the bullet's
                            // current spot.
                            effects.bounceOnShot(this);
                            bounds.setPosition(bulletSprite.getX(), bulletSprite.getY());
                            hitHandler.onBulletMoved(this);
                            return true;
                        }),
                        Actions.run(() -> SoundPlayer.play("cannon_shot", 0.1f)))
                ),
                () -> {
                    // If aiming was set while the shot ran, firing stays true. settle() runs
                    // either way and places the bullet through placeBullet.
                    if(!aiming)
                        firing = false;
                    settle();
                });
    }

    // Positions the bullet relative to the cannon group, per cannon type
    public final void placeBullet(Vector2 point){
        // The argument is not read: the bullet follows the group's current getX(), getY(),
        // getWidth() and getHeight(), so the group must be in place first. Types 0 and 1, 2 and 3,
        // 12 and 13, and 16 and 17 share offsets.
        try {
            switch (cannonType) {
                case 0: {
                    // With x = 100, width = 40, y = 200 and height = 60 the bullet goes to (100 +
                    // 20 - 18, 200 + 30 - 35) = (102, 195).
                    bulletSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 18, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 35);
                    break;
                }
                case 1: {
                    bulletSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 18, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 35);
                    break;
                }
                case 2: {
                    // Types 2 and 3 have the smallest downward shift in this switch, 20 below the
                    // group's vertical centre; type 4 has the largest, 120.
                    bulletSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 16, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 20);
                    break;
                }
                case 3: {
                    bulletSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth()/2 - 16, cannonGroup.getY() + cannonGroup.getHeight()/2 - 20);
                    break;
                }
                // With the same group (x = 100, width = 40, y = 200, height = 60), type 4 gives
                // (100 + 20 - 15, 200 + 30 - 120) = (105, 110), well below the group's bottom
                // edge.
                case 4: {
                    bulletSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 15, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 120);
                    break;
                }
                case 5: {
                    bulletSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 15, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 105);
                    break;
                }
                case 6: {
                    bulletSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 18, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 95);
                    break;
                }
                case 7: {
                    bulletSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 30, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 100);
                    break;
                }
                case 8: {
                    bulletSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 20, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 90);
                    break;
                }
                case 9: {
                    bulletSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 28, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 80);
                    break;
                }
                case 10: {
                    bulletSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 15, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 50);
                    break;
                }
                case 11: {
                    bulletSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 20, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 85);
                    break;
                }
                case 12: {
                    bulletSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 5, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 50);
                    break;
                }
                case 13: {
                    bulletSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 5, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 50);
                    break;
                }
                case 14: {
                    bulletSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 8, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 55);
                    break;
                }
                case 15: {
                    bulletSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 10, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 65);
                    break;
                }
                case 16: {
                    bulletSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 30, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 110);
                    break;
                }
                case 17: {
                    bulletSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 30, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 110);
                    break;
                }
                case 18: {
                    bulletSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 20, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 80);
                    break;
                }

                case 19: {
                    // setPosition sets the bullet's bottom-left corner, so type 19 puts that
                    // corner 45 left of the group's horizontal centre, the largest pull-back here.
                    bulletSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 45, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 70);
                    break;
                }
                case 20: {
                    bulletSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 40, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 80);
                    break;
                }
                case 21: {
                    bulletSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 35, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 85);
                    break;
                }
                case 22: {
                    bulletSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 28, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 35);
                    break;
                }
                case 23: {
                    bulletSprite.setPosition(cannonGroup.getX() + cannonGroup.getWidth() / 2 - 20, cannonGroup.getY() + cannonGroup.getHeight() / 2 - 90);
                    break;
                }
            }
            // Only the first two values of bounds follow the bullet; the other two keep what the
            // constructor read from the bullet sprite. This also runs for an unknown type,
            // resyncing bounds without moving the bullet.
            bounds.setPosition(bulletSprite.getX(), bulletSprite.getY());
        }catch(Exception e){}
    }

    /**
     * Loads the two effect images from the idle boat atlas rather than the weapon atlas. It
     * centres their origins, so later scaling or rotation pivots on the middle, then hides them
     * and parks them in effectGroup; getBurnEffect and getSmokeEffect hand them out.
     */
    public final void initEffects(){
        burnEffect = AtlasHelper.findRegion(MainGame.idleBoatAtlas, "burn");
        burnEffect.setOrigin(burnEffect.getWidth() / 2, burnEffect.getHeight() / 2);
        smokeEffect = AtlasHelper.findRegion(MainGame.idleBoatAtlas, "smoke");
        // Align.center gives the same centred origin that the burn image gets from the explicit
        // half-size values above.
        smokeEffect.setOrigin(Align.center);
        burnEffect.setVisible(false);
        smokeEffect.setVisible(false);
        effectGroup.addActor(burnEffect);
        effectGroup.addActor(smokeEffect);
    }

    // Per-type offsets of the cannon group from the target point
    public void placeCannon(Vector2 point){
        // target is stored before the try, so even a placement that fails records the new point,
        // and handleTouch then treats it as the current slot.
        target = point;
        try{
            // fightSprite is null for any name without a "_fight" region, yet every case except 0,
            // 1, 10 and 22 calls it. A type using it needs that region, or the case stops at that
            // call after the group and bullet have already moved.
            switch (cannonType){
                case 0 :{
                    // The group is moved before placeBullet because placeBullet reads the group's
                    // x, y, width and height; swapping the two puts the bullet at the group's old
                    // spot. With point at (100, 200) and width = 40, type 0 sends the group to
                    // (115, 230).
                    cannonGroup.setPosition(point.x + cannonGroup.getWidth()/2 - 5, point.y + 30);
                    placeBullet(point);
                    break;
                }
                case 1 :{
                    cannonGroup.setPosition(point.x + cannonGroup.getWidth()/2 - 5, point.y + 30);
                    placeBullet(point);
                    break;
                }
                case 2 :{
                    cannonGroup.setPosition(point.x + cannonGroup.getWidth()/2 - 5, point.y + 30);
                    placeBullet(point);
                    // fightSprite coordinates are local to cannonGroup, so these small offsets
                    // nudge it against the cannon sprite rather than against the slot.
                    fightSprite.setPosition(-1.5f, -6f);
                    break;
                }
                case 3 :{
                    cannonGroup.setPosition(point.x + cannonGroup.getWidth()/2 - 5, point.y + 32);
                    placeBullet(point);
                    fightSprite.setPosition(0, -2f);
                    break;
                }
                case 4 :{
                    // With point (100, 200) and width 40, type 4 goes to (142, 200). It is the
                    // only type with no y offset from the slot.
                    cannonGroup.setPosition(point.x + cannonGroup.getWidth()/2 + 22, point.y);
                    placeBullet(point);
                    fightSprite.setPosition(-2, 18f);
                    break;
                }
                case 5 :{
                    cannonGroup.setPosition(point.x + cannonGroup.getWidth()/2 + 15, point.y + 10);
                    placeBullet(point);
                    fightSprite.setPosition(0, 22f);
                    break;
                }
                case 6 :{
                    cannonGroup.setPosition(point.x + cannonGroup.getWidth()/2 + 8, point.y + 20);
                    placeBullet(point);
                    fightSprite.setPosition(1f, 11f);
                    break;
                }
                case 7 :{
                    cannonGroup.setPosition(point.x + cannonGroup.getWidth()/2, point.y + 30);
                    placeBullet(point);
                    fightSprite.setPosition(-1f, 13f);
                    break;
                }
                case 8 :{
                    cannonGroup.setPosition(point.x + cannonGroup.getWidth()/2, point.y + 20);
                    placeBullet(point);
                    fightSprite.setPosition(0, 13f);
                    break;
                }
                case 9 :{
                    cannonGroup.setPosition(point.x + cannonGroup.getWidth()/2 - 8, point.y + 25);
                    placeBullet(point);
                    fightSprite.setPosition(-1f, 8f);
                    break;
                }
                case 10 :{
                    cannonGroup.setPosition(point.x + cannonGroup.getWidth()/2 - 2, point.y + 30);
                    placeBullet(point);
                    break;
                }
                case 11 :{
                    cannonGroup.setPosition(point.x + cannonGroup.getWidth()/2 , point.y + 20);
                    placeBullet(point);
                    fightSprite.setPosition(1f, 0);
                    break;
                }
                case 12 :{
                    // Only type 12 calls setVisible(true) on fightSprite here, reversing the
                    // setVisible(false) given in the constructor.
                    fightSprite.setVisible(true);
                    // Because setVisible comes first in this branch, a type 12 cannon with no
                    // fight region stops there before the group moves at all; other types move the
                    // group and bullet first.
                    cannonGroup.setPosition(point.x + cannonGroup.getWidth()/2 - 5, point.y + 25);
                    placeBullet(point);
                    fightSprite.setPosition(2f, 0);
                    break;
                }
                case 13 :{
                    cannonGroup.setPosition(point.x + cannonGroup.getWidth()/2 - 5, point.y + 25);
                    placeBullet(point);
                    fightSprite.setPosition(2f, 2f);
                    break;
                }
                case 14 :{
                    cannonGroup.setPosition(point.x + cannonGroup.getWidth()/2 - 15, point.y + 40);
                    placeBullet(point);
                    fightSprite.setPosition(0, 15);
                    break;
                }
                case 15 :{
                    cannonGroup.setPosition(point.x + cannonGroup.getWidth()/2 - 15, point.y + 30);
                    placeBullet(point);
                    fightSprite.setPosition(0, 12);
                    break;
                }
                case 16 :{
                    cannonGroup.setPosition(point.x + cannonGroup.getWidth()/2 - 5, point.y + 10);
                    placeBullet(point);
                    fightSprite.setPosition(1, 8);
                    break;
                }
                case 17 :{
                    cannonGroup.setPosition(point.x + cannonGroup.getWidth()/2, point.y + 20);
                    placeBullet(point);
                    fightSprite.setPosition(-2f, 7);
                    break;
                }
                case 18 :{
                    cannonGroup.setPosition(point.x + cannonGroup.getWidth()/2, point.y + 15);
                    placeBullet(point);
                    fightSprite.setPosition(-1, 0);
                    break;
                }

                case 19 :{
                    cannonGroup.setPosition(point.x + cannonGroup.getWidth()/2 - 2, point.y + 20);
                    placeBullet(point);
                    fightSprite.setPosition(-1f, 2);
                    break;
                }
                case 20 :{
                    cannonGroup.setPosition(point.x + cannonGroup.getWidth()/2 - 5, point.y + 25);
                    placeBullet(point);
                    fightSprite.setPosition(-1f, 9);
                    break;
                }
                case 21 :{
                    cannonGroup.setPosition(point.x + cannonGroup.getWidth()/2 - 5, point.y + 35);
                    placeBullet(point);
                    fightSprite.setPosition(0.5f, 7);
                    break;
                }
                case 22 :{
                    // With point (100, 200) and width 40, type 22 lands at (122, 240); its y
                    // offset of 40 is the highest, shared with type 14.
                    cannonGroup.setPosition(point.x + cannonGroup.getWidth()/2 + 2, point.y + 40);
                    placeBullet(point);
                    break;
                }
                case 23 :{
                    cannonGroup.setPosition(point.x + cannonGroup.getWidth()/2, point.y + 30);
                    placeBullet(point);
                    fightSprite.setPosition(-1f, 5);
                    break;
                }
            }
        }catch(Exception e){}
    }

    // Starts the cannon group at the boat and animates it to the target point
    public void launch(WeaponSelector slot, Cannon cannon){
        // target must be set first: the destinations and the callbacks both read it, and the
        // callbacks read the field when they run, not its value now. The cannon parameter is not
        // read. Each destination
        // repeats placeCannon's offsets for the same type, so a change to one must be made in the
        // other.
        this.target = slot.point;
        // Zero scale makes the group draw at no size from the start of its flight.
        cannonGroup.setScale(0f);

        // If slot.point is null, the exception from target.x comes after the group has been moved
        // to the boat, so the group stays there at zero scale.
        try {
            switch (cannonType) {
                case 0: {
                    // Start offsets from boatImage are +20/+60 for types 0 to 3 and 9, +25/+80 for
                    // 4 to 8, +20/+20 for 10, and +20/+40 for 11 to 23. For a type outside 0 to 23
                    // nothing is moved or animated, though target is set and setScale(0f) has
                    // already been applied.
                    cannonGroup.setPosition(screen.boatHolder.boatImage.getX() + 20, screen.boatHolder.boatImage.getY() + 60);

                    // toX and toY equal placeCannon's final group position for type 0, computed
                    // from the group's unscaled width; with target (50, 80) and width 40 that is
                    // (65, 110).
                    float toX = target.x + cannonGroup.getWidth() / 2 - 5;
                    float toY = target.y + 30;
                    // The callback repeats placeCannon's tail for this type: the bullet is placed
                    // from the group's final spot, then firing is cleared.
                    Runnable r = () -> {
                        placeBullet(target);
                        firing = false;
                    };
                    this.effects.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 1: {
                    cannonGroup.setPosition(screen.boatHolder.boatImage.getX() + 20, screen.boatHolder.boatImage.getY() + 60);

                    float toX = target.x + cannonGroup.getWidth() / 2 - 5;
                    float toY = target.y + 30;
                    Runnable r = () -> {
                        placeBullet(target);
                        firing = false;
                    };
                    this.effects.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 2: {
                    cannonGroup.setPosition(screen.boatHolder.boatImage.getX() + 20, screen.boatHolder.boatImage.getY() + 60);

                    float toX = target.x + cannonGroup.getWidth() / 2 - 5;
                    float toY = target.y + 30;
                    Runnable r = () -> {
                        placeBullet(target);
                        fightSprite.setPosition(-1.5f, -6f);
                        firing = false;
                    };
                    this.effects.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 3: {
                    cannonGroup.setPosition(screen.boatHolder.boatImage.getX() + 20, screen.boatHolder.boatImage.getY() + 60);

                    float toX = target.x + cannonGroup.getWidth() / 2 - 5;
                    float toY = target.y + 32;
                    Runnable r = () -> {
                        placeBullet(target);
                        fightSprite.setPosition(0, -2);
                        firing = false;
                    };
                    this.effects.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 4: {
                    cannonGroup.setPosition(screen.boatHolder.boatImage.getX() + 25, screen.boatHolder.boatImage.getY() + 80);

                    // For type 4 with target (50, 80) and width 40, the destination is (50 + 20 +
                    // 22, 80) = (92, 80).
                    float toX = target.x + cannonGroup.getWidth() / 2 + 22;
                    float toY = target.y;
                    Runnable r = () -> {
                        placeBullet(target);
                        fightSprite.setPosition(-2, 18f);
                        firing = false;
                    };
                    this.effects.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 5: {
                    cannonGroup.setPosition(screen.boatHolder.boatImage.getX() + 25, screen.boatHolder.boatImage.getY() + 80);

                    float toX = target.x + cannonGroup.getWidth() / 2 + 15;
                    float toY = target.y + 10;
                    Runnable r = () -> {
                        placeBullet(target);
                        fightSprite.setPosition(0, 22f);
                        firing = false;
                    };
                    this.effects.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 6: {
                    cannonGroup.setPosition(screen.boatHolder.boatImage.getX() + 25, screen.boatHolder.boatImage.getY() + 80);

                    float toX = target.x + cannonGroup.getWidth() / 2 + 8;
                    float toY = target.y + 20;
                    Runnable r = () -> {
                        placeBullet(target);
                        fightSprite.setPosition(1f, 11f);
                        firing = false;
                    };
                    this.effects.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 7: {
                    cannonGroup.setPosition(screen.boatHolder.boatImage.getX() + 25, screen.boatHolder.boatImage.getY() + 80);

                    float toX = target.x + cannonGroup.getWidth() / 2;
                    float toY = target.y + 30;
                    Runnable r = () -> {
                        placeBullet(target);
                        fightSprite.setPosition(-1f, 13f);
                        firing = false;
                    };
                    this.effects.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 8: {
                    cannonGroup.setPosition(screen.boatHolder.boatImage.getX() + 25, screen.boatHolder.boatImage.getY() + 80);

                    float toX = target.x + cannonGroup.getWidth() / 2;
                    float toY = target.y + 20;
                    Runnable r = () -> {
                        placeBullet(target);
                        fightSprite.setPosition(0, 13f);
                        firing = false;
                    };
                    this.effects.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 9: {
                    cannonGroup.setPosition(screen.boatHolder.boatImage.getX() + 20, screen.boatHolder.boatImage.getY() + 60);

                    float toX = target.x + cannonGroup.getWidth() / 2 - 8;
                    float toY = target.y + 25;
                    Runnable r = () -> {
                        placeBullet(target);
                        fightSprite.setPosition(-1f, 8f);
                        firing = false;
                    };
                    this.effects.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 10: {
                    cannonGroup.setPosition(screen.boatHolder.boatImage.getX() + 20, screen.boatHolder.boatImage.getY() + 20);

                    float toX = target.x + cannonGroup.getWidth() / 2 - 2;
                    float toY = target.y + 30;
                    Runnable r = () -> {
                        placeBullet(target);
                        firing = false;
                    };
                    this.effects.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 11: {
                    cannonGroup.setPosition(screen.boatHolder.boatImage.getX() + 20, screen.boatHolder.boatImage.getY() + 40);

                    float toX = target.x + cannonGroup.getWidth() / 2;
                    float toY = target.y + 20;
                    Runnable r = () -> {
                        placeBullet(target);
                        fightSprite.setPosition(1f, 0);
                        firing = false;
                    };
                    this.effects.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 12: {
                    cannonGroup.setPosition(screen.boatHolder.boatImage.getX() + 20, screen.boatHolder.boatImage.getY() + 40);

                    float toX = target.x + cannonGroup.getWidth() / 2 - 5;
                    float toY = target.y + 25;
                    // Unlike placeCannon's type 12 branch, this callback does not make fightSprite
                    // visible, so after a launch it keeps the hidden state set in the constructor
                    // until placeCannon runs.
                    Runnable r = () -> {
                        placeBullet(target);
                        fightSprite.setPosition(2f, 0);
                        firing = false;
                    };
                    this.effects.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 13: {
                    cannonGroup.setPosition(screen.boatHolder.boatImage.getX() + 20, screen.boatHolder.boatImage.getY() + 40);

                    float toX = target.x + cannonGroup.getWidth() / 2 - 5;
                    float toY = target.y + 25;
                    Runnable r = () -> {
                        placeBullet(target);
                        fightSprite.setPosition(2f, 2f);
                        firing = false;
                    };
                    this.effects.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 14: {
                    cannonGroup.setPosition(screen.boatHolder.boatImage.getX() + 20, screen.boatHolder.boatImage.getY() + 40);

                    float toX = target.x + cannonGroup.getWidth() / 2 - 15;
                    float toY = target.y + 40;
                    Runnable r = () -> {
                        placeBullet(target);
                        fightSprite.setPosition(0, 15);
                        firing = false;
                    };
                    this.effects.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 15: {
                    cannonGroup.setPosition(screen.boatHolder.boatImage.getX() + 20, screen.boatHolder.boatImage.getY() + 40);

                    float toX = target.x + cannonGroup.getWidth() / 2 - 15;
                    float toY = target.y + 30;
                    Runnable r = () -> {
                        placeBullet(target);
                        fightSprite.setPosition(0, 12);
                        firing = false;
                    };
                    this.effects.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 16: {
                    cannonGroup.setPosition(screen.boatHolder.boatImage.getX() + 20, screen.boatHolder.boatImage.getY() + 40);

                    float toX = target.x + cannonGroup.getWidth() / 2 - 5;
                    float toY = target.y + 10;
                    Runnable r = () -> {
                        placeBullet(target);
                        fightSprite.setPosition(1, 8);
                        firing = false;
                    };
                    this.effects.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 17: {
                    cannonGroup.setPosition(screen.boatHolder.boatImage.getX() + 20, screen.boatHolder.boatImage.getY() + 40);

                    float toX = target.x + cannonGroup.getWidth() / 2;
                    float toY = target.y + 20;
                    Runnable r = () -> {
                        placeBullet(target);
                        fightSprite.setPosition(-2f, 7);
                        firing = false;
                    };
                    this.effects.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 18: {
                    cannonGroup.setPosition(screen.boatHolder.boatImage.getX() + 20, screen.boatHolder.boatImage.getY() + 40);

                    float toX = target.x + cannonGroup.getWidth() / 2;
                    float toY = target.y + 15;
                    Runnable r = () -> {
                        placeBullet(target);
                        fightSprite.setPosition(-1, 0);
                        firing = false;
                    };
                    this.effects.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 19: {
                    cannonGroup.setPosition(screen.boatHolder.boatImage.getX() + 20, screen.boatHolder.boatImage.getY() + 40);

                    float toX = target.x + cannonGroup.getWidth() / 2 - 2;
                    float toY = target.y + 20;
                    Runnable r = () -> {
                        placeBullet(target);
                        fightSprite.setPosition(-1f, 2);
                        firing = false;
                    };
                    this.effects.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 20: {
                    cannonGroup.setPosition(screen.boatHolder.boatImage.getX() + 20, screen.boatHolder.boatImage.getY() + 40);

                    float toX = target.x + cannonGroup.getWidth() / 2 - 5;
                    float toY = target.y + 25;
                    Runnable r = () -> {
                        placeBullet(target);
                        fightSprite.setPosition(-1f, 9);
                        firing = false;
                    };
                    this.effects.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 21: {
                    cannonGroup.setPosition(screen.boatHolder.boatImage.getX() + 20, screen.boatHolder.boatImage.getY() + 40);

                    float toX = target.x + cannonGroup.getWidth() / 2 - 5;
                    float toY = target.y + 35;
                    Runnable r = () -> {
                        placeBullet(target);
                        fightSprite.setPosition(0.5f, 7);
                        firing = false;
                    };
                    this.effects.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 22: {
                    cannonGroup.setPosition(screen.boatHolder.boatImage.getX() + 20, screen.boatHolder.boatImage.getY() + 40);

                    float toX = target.x + cannonGroup.getWidth() / 2 + 2;
                    float toY = target.y + 40;
                    // Like the callbacks for types 0, 1 and 10, this one does not touch
                    // fightSprite, so these four types also finish without a "_fight" region.
                    Runnable r = () -> {
                        placeBullet(target);
                        firing = false;
                    };
                    this.effects.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
                case 23: {
                    cannonGroup.setPosition(screen.boatHolder.boatImage.getX() + 20, screen.boatHolder.boatImage.getY() + 40);

                    float toX = target.x + cannonGroup.getWidth() / 2;
                    float toY = target.y + 30;
                    Runnable r = () -> {
                        placeBullet(target);
                        // This body runs later, when the animation calls it, so an exception here
                        // is not caught by launch's try. If fightSprite is null, it throws after
                        // placeBullet, and firing keeps its old value.
                        fightSprite.setPosition(-1f, 5);
                        firing = false;
                    };
                    this.effects.scaleAndRun(cannonGroup, toX, toY, r);
                    break;
                }
            }
        }catch (Exception e){}
    }
}
