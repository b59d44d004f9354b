/*
 * Builds and runs one battle: the constructor adds the screen's groups to the ui layer, wires the
 * shared managers, then creates the bulwark, ten cannon slots, the flash, the HUD and the starting
 * cannon before it loads saved wave settings. A wave runs as a chain: nextWave plays the
 * wave-start effect, its runnable calls spawnNextUnit, addUnit attaches a unit whose action runs
 * actUnit, and actUnit schedules the next spawn half a second later until shotCount reaches
 * maxShots. Listener callbacks close the loop: units reaching a lane make that lane's cannons
 * fire, bullet hits drain unit blood and score kills, and units reaching the bulwark end the game.
 * Buying puts a cannon into a free slot, and collecting removes it for a third of its price.
 */
package game.screen;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Align;
import game.main.MainGame;
import game.anim.FlashActor;
import game.anim.FlashFrames;
import app.game.audio.SoundPlayer;
import game.data.BattleManager;
import game.data.BattleUnit;
import game.render.AtlasHelper;
import game.render.GameRenderer;
import game.render.Layer;
import game.render.LayerGroup;
import app.game.cannon.Cannon;
import app.game.cannon.Projectile;
import app.game.cannon.WeaponSelector;
import app.ui.effects.EffectPlayer;
import app.ui.layout.HudLayout;
import c.game.play.layout.Texts;
import app.ui.listeners.ActorListener;
import app.ui.listeners.PointPairListener;
import app.ui.listeners.TowerListener;
import game.screen.ui.GameHud;
import game.ui.action.ActionBuilder;

import java.util.ArrayList;
import java.util.List;

public class GameScreen
        implements PointPairListener, TowerListener, ActorListener {
    public List<Projectile> projectiles;
    /**
     * Read while the instance is built, so it holds whatever MainGame.idleBoatAtlas references at
     * that moment.
     */
    public TextureAtlas atlas = MainGame.idleBoatAtlas;
    /**
     * Runs during field initialisation, so it gets this screen before later fields such as
     * settings, the groups and ui are set.
     */
    public UnitRegistry registry = UnitRegistry.create(this);
    public int waveCounter = 0;
    public EffectPlayer effects = EffectPlayer.getInstance();
    public FlashActor flashAnim;
    public BattleManager battleManager = BattleManager.get();
    public WaveSettings settings = WaveSettings.get();
    public List<WeaponSelector> cannonSlots;
    public int shotCount = 0;
    /**
     * Both defaults are replaced by loadWaveSettings during construction.
     */
    public int waveSize = 1;
    public Image blackBackground;
    public Image bulwark;
    public static float bulwarkY;
    public int maxShots = 5;
    public Group uiGroup = new Group();
    public Group bulwarkGroup = new Group();
    public Group cannonGroup = new Group();
    public Group actionGroup = new Group();
    public Group bulletGroup = new Group();
    public Group shotGroup = new Group();
    public Group flashGroup = new Group();
    public Group towerGroup = new Group();
    public Group unitGroup = new Group();
    public Group labelGroup = new Group();
    public GameHud ui;
    /**
     * This names towerGroup, not the renderer's Stage.
     */
    public Group stage = towerGroup;
    public LayerGroup controlLayer = Layer.control.getGroup();
    public LayerGroup hudLayer = Layer.hud.getGroup();
    public LayerGroup shopLayer = Layer.shop.getGroup();
    public LayerGroup popupLayer = Layer.popup.getGroup();
    public LayerGroup rewardLayer = Layer.reward.getGroup();
    public LayerGroup endLayer = Layer.end.getGroup();
    public LayerGroup tutorialLayer = Layer.tutorial.getGroup();
    public ResultPanel resultPanel = new ResultPanel(this);
    public BoatHolder boatHolder;

    public GameScreen() {
        uiGroup.setSize(GameRenderer.getViewWidth(), GameRenderer.getViewHeight());
        // Groups draw in the order they are added here, so labels draw over bullets, bullets over
        // units, and units over the bulwark and cannons.
        GameRenderer.addToLayer(Layer.ui, uiGroup);
        GameRenderer.addToLayer(Layer.ui, bulwarkGroup);
        GameRenderer.addToLayer(Layer.ui, cannonGroup);
        GameRenderer.addToLayer(Layer.ui, flashGroup);
        GameRenderer.addToLayer(Layer.ui, shotGroup);
        GameRenderer.addToLayer(Layer.ui, towerGroup);
        GameRenderer.addToLayer(Layer.ui, unitGroup);
        GameRenderer.addToLayer(Layer.ui, bulletGroup);
        GameRenderer.addToLayer(Layer.ui, labelGroup);
        // actionGroup sits inside uiGroup rather than on the layer, so it is drawn and acted as
        // part of uiGroup.
        uiGroup.addActor(actionGroup);

        effects.setGame(this);
        FlashFrames.loadFlashFrames();

        battleManager.attach(this);
        // createBulwark runs before HudLayout.layout and createSlots, and initCannon later reads
        // HudLayout.leftPosition, so this order is kept.
        createBulwark();
        HudLayout.layout();
        createSlots();
        createFlash();

        ui = new GameHud(this, uiGroup);
        // Shows the HUD's initial coin count; loadWaveSettings replaces the count and sets this
        // label again.
        ui.collectionLabel.setText(registry.formatCoins(ui.coinCount));
        ui.setCannonImage(0);

        // selectedPrice starts at 5. loadWaveSettings does not change it.
        ui.selectedPrice = 5;
        ui.showPrice(ui.selectedPrice);

        battleManager.attach(this, ui, uiGroup);
        battleManager.attach(this, uiGroup);
        // The list must exist before loadWaveSettings and nextWave, since spawning and
        // findReadyUnit read it.
        projectiles = new ArrayList<>();
        initCannon();
        // Needs ui.shopItems and cannonSlots, so it must follow the HUD and createSlots.
        loadWaveSettings();
        // Returning players wait on the menu with no wave started; new members have the menu
        // hidden and the first wave begins at once. The list size is printed on both paths.
        if (!MainGame.idleBoatData.getBoolean("isNewMember")) {
            System.out.println("SIZE: " + projectiles.size());
        } else {
            System.out.println("SIZE: " + projectiles.size());
            ui.menuGroup.setVisible(false);
            nextWave();
        }
    }

    /**
     * Units are interleaved by index: quantity 2 with names a and b adds a0, b0, a1, b1. Each
     * named list needs at least quantity entries.
     */
    public void spawnUnits(int quantity, String... unitNames) {
        for (int i = 0; i < quantity; i++) {
            for (String unitName : unitNames) {
                projectiles.add(battleManager.unitsByName.get(unitName).get(i));
            }
        }
    }

    /**
     * The action runs actUnit on the unit. Any exception here is swallowed, for instance when
     * findReadyUnit gave null, and then no next spawn is scheduled, so the spawn chain ends.
     */
    public void addUnit(Projectile unit) {
        try {
            actionGroup.addActor(unit);
            unit.addAction(ActionBuilder.call(this::actUnit));
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the first non-flying unit in list order and sets its lane first. Returns null
     * if the list is empty or every unit is flying.
     */
    public final Projectile findReadyUnit() {
        for (Projectile unit : projectiles) {
            if (!unit.flying) {
                unit.chooseLane();
                return unit;
            }
        }
        return null;
    }

    /**
     * The flash animation is centred on the view.
     */
    public final void createFlash() {
        float w = GameRenderer.getViewWidth() / 2;
        float h = GameRenderer.getViewHeight() / 2;
        flashAnim = new FlashActor(flashGroup, "anim_flash", w, h);
    }

    /**
     * The background fills the view and goes into uiGroup, under every other group of the ui
     * layer.
     */
    public final void createBulwark() {
        Actor background = AtlasHelper.findRegion(atlas, "bg");
        background.setSize(GameRenderer.getViewWidth(), GameRenderer.getViewHeight());
        uiGroup.addActor(background);
        // Taken from MainGame.idleBoatAtlas directly, not from the atlas field, and it is not
        // added to any group here.
        blackBackground = AtlasHelper.findRegion(MainGame.idleBoatAtlas, "bg_black");
        bulwark = AtlasHelper.findRegion(atlas, "bulwark");
        bulwark.setWidth(GameRenderer.getViewWidth());

        // Sets the bulwark flush with the view's far edge: with a view height of 1280 and a
        // bulwark 200 high, y is 1080.
        bulwark.setPosition(0.0F, GameRenderer.getViewHeight() - bulwark.getHeight());

        bulwarkGroup.addActor(bulwark);
        boatHolder = new BoatHolder(bulwarkGroup);
        // bulwarkY is static, so the most recently built screen sets it for all.
        bulwarkY = bulwark.getY();
    }

    /**
     * Builds exactly ten slots tagged "0" to "9", each placed by its index.
     */
    public final void createSlots() {
        cannonSlots = new ArrayList<>();
        WeaponSelector slot;
        for (int i = 0; i < 10; i++) {
            slot = new WeaponSelector(uiGroup, bulwarkGroup);

            slot.selectPosition(i);

            slot.tag = "" + i;
            cannonSlots.add(slot);
        }
    }

    /**
     * The first type-0 cannon goes into slot 0. Marking it loaded stops buyCannon from taking it,
     * and disabling the slot stops buyCannon from placing another cannon there.
     */
    public final void initCannon() {
        String name = "cannon_0";
        Cannon cannon = battleManager.cannonsByName.get(name).get(0);
        cannon.addCannonGroup();
        cannon.placeCannon(HudLayout.leftPosition);
        cannon.addBullet();
        cannon.loaded = true;
        cannonSlots.get(0).setTarget(cannon);
        cannonSlots.get(0).setEnabled(false);
    }

    /**
     * The shop is loaded and refreshed first so the HUD shows the saved items, then saved slots
     * are applied to cannonSlots.
     */
    public final void loadWaveSettings() {
        settings.loadShop(ui.shopItems);
        ui.refreshShopItems();
        ui.applySelectedItem();

        settings.applySlots(cannonSlots);

        ui.unlockedLevel = settings.getUnlockedLevel();

        // A wave size of zero or below becomes 1, and a coin count of zero or below becomes 20;
        // maxShots is taken exactly as stored.
        waveSize = settings.getWaveSize() > 0 ? settings.getWaveSize() : 1;
        maxShots = settings.getMaxShots();

        ui.coinCount = settings.getCoinCount() > 0 ? settings.getCoinCount() : 20;
        ui.collectionLabel.setText(registry.formatCoins(ui.coinCount));
    }

    /**
     * Once shotCount reaches maxShots nothing is added, which stops the chain that actUnit keeps
     * scheduling.
     */
    public final void spawnNextUnit() {
        if (shotCount < maxShots) {
            addUnit(findReadyUnit());
        }
    }

    /**
     * Resets the kill count and rearms the slots, then spawns the first unit after 1.5 seconds;
     * later spawns are chained from actUnit.
     */
    public void startWave() {
        shotCount = 0;
        registry.rearm(cannonSlots, projectiles);
        SequenceAction spawn = Actions.sequence(
                Actions.delay(1.5f),
                Actions.run(this::spawnNextUnit)
        );
        uiGroup.addAction(spawn);
    }

    public void nextWave () {
        waveCounter++;
        // Every third call flushes the logger and resets the counter: calls 1 and 2 only count,
        // call 3 flushes and goes back to 0.
        if (waveCounter % 3 == 0) {
            MainGame.logger.flush();
            waveCounter = 0;
        }
        shotCount = 0;
        ui.percentFinished.setScale(0.0F);
        ui.updateLevel(waveSize);
        // Runs only once the wave-start effect finishes, so the wave number and target are saved
        // and the first unit spawns after the animation.
        Runnable action = () -> {
            registry.setWave(waveSize);
            settings.put("wave", waveSize);
            settings.put("target", maxShots);
            // Parks the level label left of the view, past its left edge by its own width, centred
            // vertically and shifted 200 up.
            ui.levelLabel.setPosition(-GameRenderer.getViewWidth() / 2 - ui.levelLabel.getWidth(), GameRenderer.getViewHeight() / 2 - ui.levelLabel.getHeight() / 2 - 200);
            spawnNextUnit();
        };
        effects.showWaveStart(ui.levelLabel, action);
    }

    /**
     * The sprite is hidden, centred on its origin for scaling and rotation, and placed in
     * flashGroup. A missing region makes findRegion return null, and setOrigin then throws.
     */
    public Image createSprite(String name) {
        Image sprite = AtlasHelper.findRegion(MainGame.weaponMergeAtlas, name);
        sprite.setOrigin(Align.center);
        sprite.setVisible(false);
        flashGroup.addActor(sprite);
        return sprite;
    }

    /**
     * Clears every unit's actor and hides each cannon that sits in a slot, then shows the loss
     * result over the end background.
     */
    @Override
    public void onBulwarkReached() {
        for (Projectile unit : projectiles) {
            unit.getActor().clear();
        }
        for (WeaponSelector weaponSelector : cannonSlots) {
            if (weaponSelector.getTarget() != null) weaponSelector.getTarget().hide();
        }
        ui.endBackground.setVisible(true);
        effects.showResult(ui.endGameLabel, false);
    }

    /**
     * Puts the unit on stage and launches it, then schedules the next spawn 0.5 seconds later on
     * actionGroup, which keeps units coming until spawnNextUnit's check stops the chain.
     */
    public final boolean actUnit(float delta, Actor actor) {
        Projectile unit = (Projectile) actor;
        unit.addToStage();
        unit.launch();
        SequenceAction next = new SequenceAction();
        next.addAction(Actions.delay(0.5f));
        next.addAction(Actions.run(this::spawnNextUnit));
        actionGroup.addAction(next);
        return true;
    }

    /**
     * Only the first slot holding this cannon is freed. The reward uses integer division, so a
     * price of 10 pays 3. Slot positions are saved even if no slot matched.
     */
    public void collectReward(Cannon target) {
        for (WeaponSelector weaponSelector : cannonSlots) {
            if (weaponSelector.getTarget() == target) {
                // Clearing the target and enabling the slot marks it free, so buyCannon can place
                // a cannon there again.
                weaponSelector.setTarget(null);
                weaponSelector.setEnabled(true);
                target.reset();
                long value = target.getPrice() / 3;
                ui.bonusLabel.setText("+" + registry.formatCoins(value));
                effects.fadeInOut(ui.bonusLabel);
                ui.addCoins(value);
                break;
            }
        }
        settings.put("list_pos_weapon", cannonSlots);
    }

    @Override
    public void onCannonMoved(Vector2 start, Vector2 end) {
        // Moving cannons between slots is handled entirely by the registry.
        registry.moveCannon(start, end, cannonSlots);
    }

    /**
     * Only the first unit overlapping the cannon is handled. Its blood drops by the cannon's
     * attack, and at zero or below it is scored. shotCount is passed to end before it increments.
     * The smoke effect sits 25 units left of the unit's X, against 10 for the burn.
     */
    @Override
    public void onBulletMoved(Cannon target) {
        for (Projectile unit : projectiles) {
            if (target.getBounds().overlaps(unit.getBounds())) {
                unit.setBlood(unit.getBlood() - target.getAttack());
                effects.wobble(unit);
                float labelX = unit.getActor().getX() - 10;
                float labelY = unit.getActor().getY();
                if (unit.getBlood() <= 0) {
                    effects.playBurnEffect(target.getBurnEffect(), labelX, labelY, unit);
                    ui.addCoins(unit.value);
                    unit.showLabel();
                    unit.end(shotCount, maxShots);
                    shotCount++;
                    // The progress bar advances by one kill out of maxShots.
                    effects.advanceProgress(ui.percentFinished, maxShots);
                } else effects.playSmokeEffect(target.getSmokeEffect(), labelX - 15, labelY, unit);
                // Clearing firing when the cannon is not aiming lets onEnemyReached fire it again
                // at the next unit in its lane.
                if (!target.aiming) {
                    target.firing = false;
                }
                target.settle();
                break;
            }
        }
    }

    @Override
    public void onUnitScored() {
        // The tip and the win result appear only once the registry reports every unit cleared.
        if (registry.isCleared(projectiles)) {
            ui.tipLabel.setText(Texts.Labels.tip);
            effects.showResult(ui.tipLabel, true);
        }
    }

    /**
     * Every occupied slot facing the projectile's lane fires once, unless it is already
     * firing. Errors are printed, not rethrown.
     */
    @Override
    public void onEnemyReached(Projectile projectile) {
        try {
            for (WeaponSelector weaponSelector : cannonSlots) {
                if (weaponSelector.lane == projectile.lane) {
                    // isEnabled is tested first, so free slots, whose target can be null, never
                    // reach the getTarget().firing read.
                    if (!weaponSelector.isEnabled() && !weaponSelector.getTarget().firing) {
                        weaponSelector.getTarget().fire(1f);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Takes the first unowned cannon of the type and puts it in the first empty slot. If no slot
     * is empty, that cannon is still hidden but stays unowned. The charge uses selectedPrice before
     * awardCoins raises it.
     */
    public void buyCannon(int cannonType, boolean isBonusDone, int idCannonBonus) {
        try {
            // The type number picks the list: type 2 reads "cannon_2".
            for (Cannon itemCannon : battleManager.cannonsByName.get("cannon_" + cannonType)) {
                if (!itemCannon.loaded) {
                    itemCannon.hide();
                    for (WeaponSelector weaponSelector : cannonSlots) {
                        if (weaponSelector.isEnabled()) {
                            weaponSelector.setEnabled(false);
                            weaponSelector.setTarget(itemCannon);
                            try {
                                SoundPlayer.play("buy_cannon");
                                // firing starts true, so onEnemyReached leaves this new cannon
                                // alone until a bullet hit clears the flag.
                                itemCannon.loaded = true;
                                itemCannon.firing = true;
                                itemCannon.launch(weaponSelector, itemCannon);
                                itemCannon.addBullet();
                                itemCannon.addCannonGroup();
                                // Coins are spent at the current selectedPrice before awardCoins
                                // raises it for the next purchase.
                                ui.spendCoins(ui.selectedPrice);
                                awardCoins(itemCannon, isBonusDone, idCannonBonus);
                                // Raising both z-indexes keeps the loading background and shop
                                // above the cannon group just added.
                                ui.loadingBackground.setZIndex(1000);
                                ui.shopGroup.setZIndex(1000);
                                // Shop prices and slot contents are saved straight away, so the
                                // purchase survives a restart.
                                settings.save("list_item_shop", ui.shopItems);
                                settings.put("list_pos_weapon", cannonSlots);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    }
                    // This break and the one above mean each call buys at most one cannon.
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three paths. With a matching bonus or no bonus, selectedPrice grows by half the price
     * and the unit takes the new total. For example, 5 plus 7/2 gives 8. With a bonus on another
     * type, only that type's entry price grows and selectedPrice is unchanged.
     */
    public final void awardCoins(Cannon itemCannon, boolean isBonusDone, int idCannonBonus) {
        if (isBonusDone) {
            if (idCannonBonus == itemCannon.getCannonType()) {
                ui.selectedPrice += itemCannon.getPrice() / 2;
                ui.showPrice(ui.selectedPrice);
                BattleUnit unit = registry.findUnit(idCannonBonus);
                if (unit != null) {
                    unit.setPrice(ui.selectedPrice);
                    String value = registry.formatCoins(unit.getPrice());
                    unit.getPriceLabel().setText(value);
                }
            } else {
                // Only this type's shop entry rises: an entry at 40 with a cannon priced 15
                // becomes 40 + 15/2 = 47.
                BattleUnit unit = registry.findUnit(itemCannon.getCannonType());
                if (unit != null) {
                    unit.setPrice(unit.getPrice() + itemCannon.getPrice() / 2);
                    String value = registry.formatCoins(unit.getPrice());
                    unit.getPriceLabel().setText(value);
                }
            }
        } else {
            ui.selectedPrice += itemCannon.getPrice() / 2;
            ui.showPrice(ui.selectedPrice);
            BattleUnit unit = registry.findUnit(itemCannon.getCannonType());
            if(unit!=null) {
                unit.setPrice(ui.selectedPrice);
                String value = registry.formatCoins(unit.getPrice());
                unit.getPriceLabel().setText(value);
            }
        }
    }
}
