/*
 * Builds and drives the play screen's HUD: the tutorial pages, the coin and price bar, the
 * progress panel, the sliding shop list, the ads offer, and the reward card for a new weapon or
 * enemy. The constructor fills the GameScreen's layer groups and then wires listener classes that
 * hold this object and read or change its public fields. coinCount, selectedPrice, selectedIndex
 * and unlockedLevel are shared with those listeners and with UnitRegistry. Balance changes are
 * saved through game.settings, texts come from Texts.Labels, and numbers are formatted by
 * game.registry.
 */
package game.screen.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import app.platform.GameLogger;
import game.main.MainGame;
import game.data.BattleUnit;
import game.data.CannonConfig;
import game.render.AtlasHelper;
import game.render.GameRenderer;
import c.game.engine.tracking.EventLog;
import game.data.GameData;
import game.screen.GameScreen;
import app.game.cannon.Cannon;
import app.game.cannon.Projectile;
import app.ui.effects.EffectPlayer;
import app.ui.layout.HudLayout;
import c.game.play.layout.Texts;

import java.util.ArrayList;
import java.util.List;

public class GameHud {

	/**
	 * menuGroup holds the tutorial pages, the arrows and the start button. agreeGroup wraps the
	 * ads panel's agree button so that one listener covers both the button and its label.
	 */
	public Group menuGroup, agreeGroup;
	public Image leftArrow, rightArrow;
	/**
	 * titleLabel, nameLabel and both stat labels sit on the reward card and are rewritten for each
	 * weapon or enemy shown. endGameLabel sits on the end layer at alpha 0.
	 */
	public Label titleLabel, statLabel1, statLabel2, nameLabel, endGameLabel;
	public Label bonusLabel, tipLabel, hintLabel;
	/**
	 * The two shine images sit on the same spot of the reward card. A weapon card shows both; an
	 * enemy card shows only boatShine.
	 */
	public Image boatShine, weaponShine;
	/**
	 * rateBar1 and rateBar2 are the reward card's stat fills, scaled on x from 0 toward each
	 * stat's ratio.
	 */
	public Image rateBar1, rateBar2, endBackground;
	/**
	 * dimBackground darkens the view behind the ads panel. cannonImage is the reward card's
	 * picture and is swapped between weapon and boat regions.
	 */
	public Image dimBackground, shopButton, cannonImage;
	public Group shopGroup;
	/**
	 * cannonSprite is the small cannon picture inside coinGroup; setCannonImage swaps and moves it
	 * for the selected id.
	 */
	public Image shopBackground, cannonSprite;
	/**
	 * coinLabel shows a price and collectionLabel shows the balance. percentLabel shows the bare
	 * level number and levelLabel the level text, both set through updateLevel.
	 */
	public Label percentLabel, collectionLabel, coinLabel, levelLabel;
	public Image shopDim, coinIcon, coinCollection;
	/**
	 * percentFinished is the progress fill. It starts at scale 0, and ResultPanel.endWave sets it
	 * back to 0 after a lost wave.
	 */
	public Image percentBackground, percentFinished, adsIcon;
	/**
	 * closeButton belongs to the ads panel; the shop's close button is a local variable in
	 * buildShop.
	 */
	public Image recycleButton, closeButton, agreeButton;
	/**
	 * The two sound buttons share one position, and only soundOnButton starts visible.
	 */
	public Image soundOnButton, soundOffButton;
	public Group coinGroup, adsGroup;
	/**
	 * hudGroup is the very same object as the screen's hudLayer.
	 */
	public Group startGroup, hudGroup;
	public Group continueGroup;
	/**
	 * The group passed to the constructor. loadingBackground is added to it, and buildShop and
	 * buildPercentPanel centre their panels on its width.
	 */
	public Group stage;
	public Image loadingBackground;
	public Image resultBackground;
	public TextureAtlas atlas;
	/**
	 * The shared EffectPlayer instance that runs the pop-in and wobble animations.
	 */
	public EffectPlayer effects;
	/**
	 * The collected balance. CoinGroupListener allows a purchase when it is at least
	 * selectedPrice.
	 */
	public long coinCount;
	public GameLogger logger;
	public GameScreen game;
	/**
	 * The price of the cannon that the coin group buys. AgreeListener credits this amount back
	 * before a free purchase.
	 */
	public long selectedPrice;
	/**
	 * One entry per cannon config, in config order.
	 */
	public List<BattleUnit> shopItems;
	/**
	 * Being static final, both are read once, when the class is initialised, so GameRenderer must
	 * already report its sizes by then.
	 */
	public static final float screenWidth = GameRenderer.getViewWidth();
	public static final float screenHeight = GameRenderer.getViewHeight();
	/**
	 * selectedIndex is the cannon id passed to buyCannon. unlockedLevel is the highest cannon type
	 * reached; UnitRegistry.moveCannon raises it and unlockShopItems reads it.
	 */
	public int selectedIndex,unlockedLevel;
	public int shotCount;

	public GameHud(GameScreen screen, final Group stage) {
		logger = MainGame.logger;
		atlas = MainGame.idleBoatAtlas;
		effects = EffectPlayer.getInstance();
		shopItems = new ArrayList<>();
		// coinCount starts at 20 and selectedPrice at 0 for a new screen; addCoins and spendCoins
		// save the balance each time it changes.
		coinCount = 20;
		selectedPrice = 0;
		selectedIndex = 0;
		unlockedLevel = 0;
		shotCount = 0;
		this.stage = stage;
		this.game = screen;
		// coinGroup and shopGroup are created before the build calls because buildTopBar and
		// buildShop add children into them rather than creating them. stage and game are assigned
		// just above for the same reason, since the builders read both.
		this.coinGroup = new Group();
		this.shopGroup = new Group();
		this.hudGroup = screen.hudLayer;
		// A full-view black image, hidden at start. Unlike the other backgrounds, it goes straight
		// onto stage rather than into a layer group.
		this.loadingBackground = AtlasHelper.findRegion(atlas, "bg_black");
		this.loadingBackground.setSize(GameRenderer.getViewWidth(), GameRenderer.getViewHeight());
		this.loadingBackground.setVisible(false);
		stage.addActor(loadingBackground);
		buildMenu();
		buildTopBar();
		buildPercentPanel();
		buildShop();
		buildAdsPanel();
		buildRewardPanel();
		// Must stay after every build method. The listeners attach to coinGroup, shopButton,
		// soundOnButton, soundOffButton, adsIcon, continueGroup, closeButton and agreeGroup, which
		// stay null until buildTopBar, buildPercentPanel, buildRewardPanel and buildAdsPanel have
		// run.
		bindListeners();
		// The bonus text is placed beside recycleButton and starts fully transparent through alpha
		// 0. It keeps its place in the layout while invisible.
		this.bonusLabel = new Label("+20k", new Label.LabelStyle(HudLayout.whiteFont, null));
		this.bonusLabel.setAlignment(Align.center);
		// Reads recycleButton's position, so buildTopBar must have run before this line.
		this.bonusLabel.setPosition(recycleButton.getX() - this.bonusLabel.getWidth() / 2 + 10, recycleButton.getY());
		this.bonusLabel.setFontScale(0.7f);
		this.bonusLabel.getColor().a = 0;
		screen.hudLayer.addActor(this.bonusLabel);
		this.hintLabel = new Label(Texts.Labels.hint, new Label.LabelStyle(HudLayout.whiteFont, null));
		this.hintLabel.setAlignment(Align.center);
		this.hintLabel.setFontScale(0.8f);
		this.hintLabel.getColor().a = 0;
		// The hint is centred vertically on GameRenderer.getStageHeight, while the other labels
		// here centre on getViewHeight.
		this.hintLabel.setPosition(GameRenderer.getViewWidth() / 2 - this.hintLabel.getWidth() / 2, GameRenderer.getStageHeight() / 2 - this.hintLabel.getHeight() / 2);
		screen.popupLayer.addActor(this.hintLabel);
		this.tipLabel = new Label(Texts.Labels.tip, new Label.LabelStyle(HudLayout.whiteFont, null));
		this.tipLabel.setAlignment(Align.center);
		this.tipLabel.setFontScale(0.8f);
		this.tipLabel.getColor().a = 0;
		// The tip sits 200 units above the view's centre, because y grows downward.
		this.tipLabel.setPosition(GameRenderer.getViewWidth() / 2 - this.tipLabel.getWidth() / 2, GameRenderer.getViewHeight() / 2 - this.tipLabel.getHeight() / 2 - 200);
		screen.hudLayer.addActor(this.tipLabel);
		this.endBackground = AtlasHelper.findRegion(atlas, "bg_end_game");
		this.endBackground.setSize(GameRenderer.getViewWidth(), GameRenderer.getViewHeight());
		this.endBackground.setVisible(false);
		screen.endLayer.addActor(this.endBackground);
		this.endGameLabel = new Label(Texts.Labels.gameOver, new Label.LabelStyle(HudLayout.whiteFont, null));
		this.endGameLabel.setAlignment(Align.center);
		// The game-over text sits 150 units above the centre on the end layer and, like
		// bonusLabel, starts transparent.
		this.endGameLabel.setPosition(GameRenderer.getViewWidth() / 2 - this.endGameLabel.getWidth() / 2, GameRenderer.getViewHeight() / 2 - this.endGameLabel.getHeight() / 2 - 150);
		this.endGameLabel.setFontScale(0.8f);
		this.endGameLabel.getColor().a = 0;
		screen.endLayer.addActor(this.endGameLabel);
		this.levelLabel = new Label(Texts.Labels.level, new Label.LabelStyle(HudLayout.whiteFont, null));
		this.levelLabel.setAlignment(Align.center);
		// levelLabel's x lies left of the view's left edge. With a 720-wide view, x = -360 -
		// width, so the label starts off screen while its alpha stays at 1.
		this.levelLabel.setPosition(-GameRenderer.getViewWidth() / 2 - this.levelLabel.getWidth(), GameRenderer.getViewHeight() / 2 - this.levelLabel.getHeight() / 2 - 200);
		screen.hudLayer.addActor(this.levelLabel);
	}

	/**
	 * Builds the ads offer in popupLayer, adding the dim before adsGroup so the dim draws beneath
	 * the panel. Children use view coordinates, because adsGroup itself stays at 0,0.
	 */
	public final void buildAdsPanel() {
		this.adsGroup = new Group();
		// With the origin at the view centre, scaling from 0 grows the panel out of the middle of
		// the screen.
		this.adsGroup.setOrigin(GameRenderer.getViewWidth() / 2, GameRenderer.getViewHeight() / 2);
		this.dimBackground = AtlasHelper.findRegion(atlas, "bg_black");
		this.dimBackground.setSize(GameRenderer.getViewWidth(), GameRenderer.getViewHeight());
		this.dimBackground.setVisible(false);
		this.game.popupLayer.addActor(this.dimBackground);
		Actor panel = AtlasHelper.findRegion(atlas, "bg_ads");
		panel.setPosition(GameRenderer.getViewWidth() / 2 - panel.getWidth() / 2, GameRenderer.getViewHeight() / 2 - panel.getHeight() / 2);
		this.adsGroup.addActor(panel);
		Label tip = new Label(Texts.Labels.adsOffer, new Label.LabelStyle(HudLayout.yellowFont, null));
		tip.setAlignment(Align.center);
		tip.setPosition(panel.getX() + panel.getWidth() / 2 - tip.getWidth() / 2, panel.getY() + panel.getHeight() / 2 - 150);
		tip.setFontScale(0.7f);
		this.adsGroup.addActor(tip);
		this.agreeGroup = new Group();
		this.adsGroup.addActor(this.agreeGroup);
		this.agreeButton = AtlasHelper.findRegion(atlas, "btn_agree");
		// agreeGroup is sized to the button so its bounds match the button for taps and
		// Align.center gives its true centre.
		this.agreeGroup.setSize(this.agreeButton.getWidth(), this.agreeButton.getHeight());
		this.agreeGroup.setPosition(panel.getX() + panel.getWidth() / 2 - this.agreeGroup.getWidth() / 2, panel.getY() + panel.getHeight() - 120);
		this.agreeGroup.setOrigin(Align.center);
		this.agreeGroup.addActor(this.agreeButton);
		Label text = new Label(Texts.Labels.agree, new Label.LabelStyle(HudLayout.yellowFont, null));
		text.setAlignment(Align.center);
		text.setPosition(this.agreeButton.getWidth() / 2 - text.getWidth() / 2 + 15, this.agreeButton.getHeight() / 2 - text.getHeight() / 2);
		text.setFontScale(0.7f);
		this.agreeGroup.addActor(text);
		this.closeButton = AtlasHelper.findRegion(atlas, "btn_x");
		this.closeButton.setPosition(panel.getX() + panel.getWidth() - 70, panel.getY() - 20);
		this.adsGroup.addActor(this.closeButton);
		// Scale 0 hides the panel without setVisible. AdsIconListener pops it in, and
		// AdsCloseListener sets it back to 0.
		this.adsGroup.setScale(0.0f);
		this.game.popupLayer.addActor(this.adsGroup);
	}

	/**
	 * Builds the shop in shopLayer: the dim first, then shopGroup centred on stage. shopGroup
	 * holds the title, a close button and a scroll list with one row per cannon config.
	 */
	public final void buildShop() {
		this.shopDim = AtlasHelper.findRegion(atlas, "bg_black");
		this.shopDim.setSize(GameRenderer.getViewWidth(), GameRenderer.getViewHeight());
		this.shopDim.setVisible(false);
		this.game.shopLayer.addActor(this.shopDim);
		this.shopBackground = AtlasHelper.findRegion(atlas, "bg_shop");
		this.shopGroup.addActor(this.shopBackground);
		this.shopGroup.setPosition(this.stage.getWidth() / 2 - this.shopBackground.getWidth() / 2, this.stage.getHeight() / 2 - this.shopBackground.getHeight() / 2);
		this.game.shopLayer.addActor(this.shopGroup);
		Group container = new Group();
		container.setSize(this.shopBackground.getWidth() - 65, this.shopBackground.getHeight() - 110);
		container.setPosition(35, 75);
		container.setOrigin(Align.center);
		// The container is turned 180 degrees about its centre. Every row's background, weapon,
		// off button and on group are also turned 180, so those parts end a full turn around
		// inside the list.
		container.setRotation(180.0f);
		Label label = new Label(Texts.Labels.shopTitle, new Label.LabelStyle(HudLayout.yellowFont, null));
		label.setAlignment(Align.center);
		label.setFontScale(1.2f);
		label.setPosition(this.shopBackground.getWidth() / 2 - label.getWidth() / 2, this.shopBackground.getY() - label.getHeight() + 10);
		this.shopGroup.addActor(label);
		this.shopGroup.addActor(container);
		Image closeButton = AtlasHelper.findRegion(atlas, "btn_x");
		closeButton.setPosition(this.shopBackground.getWidth() - closeButton.getWidth() / 2 - 15, -35);
		this.shopGroup.addActor(closeButton);
		this.bindClickListener(closeButton);
		Table shopList = new Table();
		// One row per cannon config. The price text is formatted once here from getCoin();
		// refreshShopItems later rewrites it from the entry's price.
		for (CannonConfig item : GameData.cannonConfigs) {
			Group sub = new Group();
			Actor shapeWeapon = AtlasHelper.findRegion(atlas, "bg_weapon");
			shapeWeapon.setOrigin(Align.center);
			shapeWeapon.setRotation(180.0f);
			sub.setSize(shapeWeapon.getWidth(), shapeWeapon.getHeight());
			sub.addActor(shapeWeapon);
			Image weapon = AtlasHelper.findRegion(MainGame.weaponAtlas, item.getCannonName());
			weapon.setPosition(sub.getWidth() - weapon.getWidth() - 50, sub.getHeight() / 2 - weapon.getHeight() / 2);
			weapon.setRotation(180.0f);
			// Scaled 2.2 times about its centre and tinted black, so a locked weapon shows as a
			// dark silhouette. Activation later sets WHITE, which leaves the region untinted.
			weapon.setScale(2.2f);
			weapon.setOrigin(Align.center);
			weapon.setColor(Color.BLACK);
			sub.addActor(weapon);
			Image offButton = AtlasHelper.findRegion(atlas, "btn_buy_weapon_off");
			offButton.setPosition(10, sub.getHeight() / 2 - offButton.getHeight() / 2);
			offButton.setOrigin(Align.center);
			offButton.setRotation(180.0f);
			sub.addActor(offButton);
			Group onContainer = new Group();
			Actor onButton = AtlasHelper.findRegion(atlas, "btn_buy_weapon_on");
			onButton.setPosition(10, sub.getHeight() / 2 - offButton.getHeight() / 2);
			onContainer.setSize(onButton.getWidth(), onButton.getHeight());
			onContainer.setOrigin(Align.center);
			// onContainer is placed at 20, 40 within the row and holds the on button and the
			// price. Only one of offButton and onContainer is shown at a time.
			onContainer.setPosition(20, 40);
			onContainer.addActor(onButton);
			onContainer.setRotation(180.0f);
			String coinStr = this.game.registry.formatCoins(item.getCoin());
			Label priceLabel = new Label(coinStr, new Label.LabelStyle(HudLayout.whiteFont, null));
			priceLabel.setPosition(onContainer.getWidth() / 2 - priceLabel.getWidth() / 2 - 15, onContainer.getHeight() / 2 - priceLabel.getHeight() / 2 + 12);
			priceLabel.setAlignment(Align.center);
			priceLabel.setFontScale(0.7f, 0.8f);
			onContainer.addActor(priceLabel);
			onContainer.setVisible(false);
			sub.addActor(onContainer);
			// One entry per config, in config order, so a list index matches the config's
			// position, not necessarily its id. The last argument starts every entry as not
			// active.
			BattleUnit entry = new BattleUnit(item.getIdCannon(), offButton, weapon, onContainer, priceLabel, item.getCoin(), false);
			this.shopItems.add(entry);
			// Each row is centred in its table cell with 10 units of padding and ends with row(),
			// so the rows stack in a single column.
			Cell cell = shopList.add(sub);
			cell.center();
			cell.pad(10.0f);
			shopList.row();
			bindItemListener(onContainer, entry);
		}
		// The table scrolls inside a ScrollPane, which fills the rotated container through a
		// fill-parent table.
		ScrollPane pane = new ScrollPane(shopList);
		Table panelGroup = new Table();
		panelGroup.setFillParent(true);
		Cell paneCell = panelGroup.add(pane);
		paneCell.expand();
		paneCell.fill();
		container.addActor(panelGroup);
		// Moving the group down by the view height starts the shop off screen. CloseShopListener
		// moves it by screenHeight, which equals the view height read at class load, so the
		// opening and closing shifts match only while the view height is unchanged.
		this.shopGroup.moveBy(0.0f, GameRenderer.getViewHeight());
		// Requires at least one cannon config; with an empty cannonConfigs list, get(0) throws.
		// Only the first shop entry starts active. Every other entry keeps the false it was
		// constructed with.
		this.shopItems.get(0).getOnButton().setVisible(true);
		this.shopItems.get(0).getOffButton().setVisible(false);
		this.shopItems.get(0).setActive(true);
		this.shopItems.get(0).getWeaponImage().setColor(Color.WHITE);
	}

	/**
	 * Builds coinGroup, the shop button and the recycle button in controlLayer. coinGroup's
	 * children are placed in the group's own coordinates, relative to coinIcon.
	 */
	public final void buildTopBar() {
		this.coinIcon = AtlasHelper.findRegion(atlas, "coin");
		// cannonSprite starts with the "cannon_0" region, which setCannonImage swaps later.
		this.cannonSprite = AtlasHelper.findRegion(MainGame.weaponAtlas, "cannon_0");
		this.coinLabel = new Label("0", new Label.LabelStyle(HudLayout.whiteFont, null));
		this.coinLabel.setAlignment(Align.center);
		this.coinLabel.setPosition(this.coinIcon.getX() + this.coinIcon.getWidth() / 2 - this.coinLabel.getWidth() / 2, this.coinIcon.getY() + 15);
		this.coinLabel.setFontScale(0.7f);
		this.coinGroup.addActor(this.coinIcon);
		this.coinGroup.addActor(this.cannonSprite);
		this.coinGroup.addActor(this.coinLabel);
		// With the origin at the coin icon's centre, any scaling of coinGroup pivots on the icon.
		this.coinGroup.setOrigin(this.coinIcon.getWidth() / 2, this.coinIcon.getHeight() / 2);
		// coinGroup must be placed before shopButton and recycleButton, because both are
		// positioned relative to coinGroup's coordinates.
		this.coinGroup.setPosition(screenWidth / 2 - this.coinIcon.getWidth() / 2, screenHeight - this.coinIcon.getHeight() - 40);
		this.shopButton = AtlasHelper.findRegion(atlas, "shop");
		// shopButton sits 20 units right of the coin icon and recycleButton 80 units left of
		// coinGroup's x; both are 5 units lower, because y grows downward.
		this.shopButton.setPosition(this.coinGroup.getX() + this.coinIcon.getWidth() + 20, this.coinGroup.getY() + 5);
		this.shopButton.setOrigin(Align.center);
		this.recycleButton = AtlasHelper.findRegion(atlas, "recycle");
		this.recycleButton.setScale(1.2f);
		this.recycleButton.setPosition(this.coinGroup.getX() - 80, this.coinGroup.getY() + 5);
		this.game.controlLayer.addActor(this.coinGroup);
		this.game.controlLayer.addActor(this.shopButton);
		this.game.controlLayer.addActor(this.recycleButton);
	}

	/**
	 * Builds the progress panel in hudLayer: the background at the top, the fill, the level
	 * number, the balance counter at the left edge, and the sound buttons and ads icon stacked 100
	 * units apart below that counter.
	 */
	public final void buildPercentPanel() {
		this.percentBackground = AtlasHelper.findRegion(atlas, "bg_percent_finished");
		this.percentBackground.setPosition(this.stage.getWidth() / 2 - this.percentBackground.getWidth() / 2, 0);
		this.coinCollection = AtlasHelper.findRegion(atlas, "coin_collection");
		this.coinCollection.setPosition(0, this.percentBackground.getHeight() / 2 - this.coinCollection.getHeight() / 2);
		this.percentFinished = AtlasHelper.findRegion(atlas, "percent_finished");
		float y = this.percentBackground.getY() + this.percentBackground.getHeight() / 2 - this.percentFinished.getHeight() / 2;
		// The fill starts 92 units into the background and is centred vertically on it.
		this.percentFinished.setPosition(this.percentBackground.getX() + 92, y);
		this.percentFinished.setScale(0.0f);
		// The initial text is replaced once updateLevel sets a number.
		this.percentLabel = new Label("999", new Label.LabelStyle(HudLayout.whiteFont, null));
		this.percentLabel.setAlignment(Align.center);
		this.percentLabel.setPosition(this.percentBackground.getX() - this.percentLabel.getWidth() / 2 + 50, this.percentBackground.getY() + 25);
		this.percentLabel.setFontScale(0.45f, 0.5f);
		this.collectionLabel = new Label("0", new Label.LabelStyle(HudLayout.whiteFont, null));
		this.collectionLabel.setAlignment(Align.center);
		this.collectionLabel.setPosition(this.coinCollection.getX() + this.coinCollection.getWidth() / 2 - this.collectionLabel.getWidth() / 2 + 20, this.coinCollection.getY() + 10);
		this.collectionLabel.setFontScale(0.5f);
		this.soundOnButton = AtlasHelper.findRegion(atlas, "sound_on");
		this.soundOnButton.setScale(0.8f);
		this.soundOnButton.setPosition(this.coinCollection.getX() + 10, this.coinCollection.getY() + 100);
		this.soundOnButton.setOrigin(Align.center);
		this.soundOffButton = AtlasHelper.findRegion(atlas, "sound_off");
		this.soundOffButton.setScale(0.8f);
		this.soundOffButton.setPosition(this.coinCollection.getX() + 10, this.coinCollection.getY() + 100);
		this.soundOffButton.setOrigin(Align.center);
		// Only the on button shows at first, matching SoundPlayer.enabled, which starts true.
		this.soundOffButton.setVisible(false);
		this.adsIcon = AtlasHelper.findRegion(atlas, "icon_ads");
		this.adsIcon.setOrigin(Align.center);
		this.adsIcon.setPosition(this.soundOnButton.getX(), this.soundOnButton.getY() + 100);
		this.game.hudLayer.addActor(this.coinCollection);
		this.game.hudLayer.addActor(this.collectionLabel);
		this.game.hudLayer.addActor(this.percentBackground);
		this.game.hudLayer.addActor(this.percentLabel);
		this.game.hudLayer.addActor(this.soundOnButton);
		this.game.hudLayer.addActor(this.soundOffButton);
		this.game.hudLayer.addActor(this.adsIcon);
		// percentFinished is added last, so it draws above the background and percentLabel.
		this.game.hudLayer.addActor(this.percentFinished);
	}

	/**
	 * Builds the tutorial in tutorialLayer: five full-view pages, two arrows that receive the
	 * pages list, and a start button that begins hidden.
	 */
	public final void buildMenu() {
		this.menuGroup = new Group();
		List<Actor> pages = new ArrayList<>();
		// Pages are named t1 to t5 and added to pages in that order, so pages index 0 is t1. Only
		// t1 gets true; both arrow listeners receive this same list.
		for (int i = 1; i <= 5; i++) {
			Actor page = AtlasHelper.findRegion(MainGame.tutorialAtlas, "t" + i);
			page.setSize(GameRenderer.getViewWidth(), GameRenderer.getViewHeight());
			this.menuGroup.addActor(page);
			pages.add(page);
			if (i != 1) {
				page.setVisible(false);
			}
			else {
				page.setVisible(true);
			}
		}
		this.leftArrow = AtlasHelper.findRegion(MainGame.tutorialAtlas, "arrow");
		this.leftArrow.setOrigin(Align.center);
		// Both arrows use the same region. Their rotations of 135 and -45 differ by 180 degrees,
		// so they point in opposite directions.
		this.leftArrow.setRotation(135.0f);
		this.leftArrow.setPosition(20, GameRenderer.getViewHeight() / 2 - this.leftArrow.getHeight() / 2);
		this.menuGroup.addActor(this.leftArrow);
		this.rightArrow = AtlasHelper.findRegion(MainGame.tutorialAtlas, "arrow");
		this.rightArrow.setOrigin(Align.center);
		this.rightArrow.setRotation(-45.0f);
		// rightArrow's y uses leftArrow's height, which is the same region's height.
		this.rightArrow.setPosition(GameRenderer.getViewWidth() - this.rightArrow.getWidth() - 20, GameRenderer.getViewHeight() / 2 - this.leftArrow.getHeight() / 2);
		this.menuGroup.addActor(this.rightArrow);
		this.startGroup = new Group();
		Actor startButton = AtlasHelper.findRegion(MainGame.tutorialAtlas, "btn_start");
		this.startGroup.setSize(startButton.getWidth(), startButton.getHeight());
		this.startGroup.setOrigin(Align.center);
		this.startGroup.addActor(startButton);
		// The start button's top edge sits 150 units above the view's bottom edge.
		this.startGroup.setPosition(GameRenderer.getViewWidth() / 2 - startButton.getWidth() / 2, GameRenderer.getViewHeight() - 150);
		this.menuGroup.addActor(this.startGroup);
		this.startGroup.setVisible(false);
		Label text = new Label(Texts.Labels.start, new Label.LabelStyle(HudLayout.whiteFont, null));
		text.setAlignment(Align.center);
		text.setFontScale(0.8f);
		text.setPosition(this.startGroup.getWidth() / 2 - text.getWidth() / 2, this.startGroup.getHeight() / 2 - text.getHeight() / 2);
		this.startGroup.addActor(text);
		this.leftArrow.addListener(new LeftArrowListener(this, pages));
		this.rightArrow.addListener(new RightArrowListener(this, pages));
		// StartListener receives this HUD and is bound to the whole start group, label included.
		this.startGroup.addListener(new StartListener(this));
		this.game.tutorialLayer.addActor(this.menuGroup);
	}

	/**
	 * Builds the reward card in rewardLayer, shared by showWeaponResult and showEnemyResult: a
	 * full-view dim, a ribbon with the title, both shines, cannonImage, two stat bars with their
	 * labels, and the continue button. The whole layer starts at scale 0.
	 */
	public final void buildRewardPanel() {
		this.resultBackground = AtlasHelper.findRegion(atlas, "bg_black");
		this.resultBackground.setSize(GameRenderer.getViewWidth(), GameRenderer.getViewHeight());
		this.resultBackground.setVisible(false);
		this.game.rewardLayer.addActor(this.resultBackground);
		// With the origin at the view centre, popIn grows the card from the middle;
		// ContinueListener sets the scale back to 0.
		this.game.rewardLayer.setOrigin(this.resultBackground.getWidth() / 2, this.resultBackground.getHeight() / 2);
		Actor ribbon = AtlasHelper.findRegion(atlas, "ribbon");
		ribbon.setPosition(GameRenderer.getViewWidth() / 2 - ribbon.getWidth() / 2, 100);
		this.game.rewardLayer.addActor(ribbon);
		this.titleLabel = new Label(Texts.Labels.newWeapon, new Label.LabelStyle(HudLayout.yellowFont, null));
		this.titleLabel.setAlignment(Align.center);
		this.titleLabel.setFontScale(0.8f);
		this.titleLabel.setPosition(ribbon.getX() + ribbon.getWidth() / 2 - this.titleLabel.getWidth() / 2, ribbon.getY() + ribbon.getHeight() / 2 - this.titleLabel.getHeight());
		this.game.rewardLayer.addActor(this.titleLabel);
		this.weaponShine = AtlasHelper.findRegion(atlas, "shine_weapon");
		this.weaponShine.setOrigin(Align.center);
		this.weaponShine.setPosition(GameRenderer.getViewWidth() / 2 - this.weaponShine.getWidth() / 2, GameRenderer.getViewHeight() / 2 - this.weaponShine.getHeight() / 2 - 100);
		this.game.rewardLayer.addActor(this.weaponShine);
		this.effects.wobble(this.weaponShine);
		this.boatShine = AtlasHelper.findRegion(atlas, "shine_boat");
		this.boatShine.setOrigin(Align.center);
		// boatShine is positioned using weaponShine's size, so both shines sit on the same spot.
		this.boatShine.setPosition(GameRenderer.getViewWidth() / 2 - this.weaponShine.getWidth() / 2, GameRenderer.getViewHeight() / 2 - this.weaponShine.getHeight() / 2 - 100);
		this.game.rewardLayer.addActor(this.boatShine);
		// Both shines start their wobble here, once, when the card is built.
		this.effects.wobble(this.boatShine);
		this.nameLabel = new Label(Texts.Labels.itemName, new Label.LabelStyle(HudLayout.whiteFont, null));
		this.nameLabel.setAlignment(Align.center);
		this.nameLabel.setFontScale(0.7f);
		this.nameLabel.setPosition(ribbon.getX() + ribbon.getWidth() / 2 - this.nameLabel.getWidth() / 2, ribbon.getY() + ribbon.getHeight() + 20);
		this.game.rewardLayer.addActor(this.nameLabel);
		// Starts with the "cannon_1" region; each show method replaces the drawable and the size.
		this.cannonImage = AtlasHelper.findRegion(MainGame.weaponAtlas, "cannon_1");
		this.cannonImage.setPosition(GameRenderer.getViewWidth() / 2 - this.cannonImage.getWidth() / 2, GameRenderer.getViewHeight() / 2 - this.cannonImage.getHeight() / 2 - 100);
		this.game.rewardLayer.addActor(this.cannonImage);
		Actor rate1Bar = AtlasHelper.findRegion(atlas, "bg_rate");
		// The first bar's back sits 20 units below the shine. The second back is 130 units below
		// the first, and the continue button is 100 below that.
		rate1Bar.setPosition(this.weaponShine.getX() + this.weaponShine.getWidth() / 2 - rate1Bar.getWidth() / 2, this.weaponShine.getY() + this.weaponShine.getHeight() + 20);
		this.game.rewardLayer.addActor(rate1Bar);
		this.rateBar1 = AtlasHelper.findRegion(atlas, "rate");
		// Each fill sits 13 by 7 units inside its back. An x scale of 0 starts it empty, and
		// because an Image's origin defaults to its corner, the scale grows it from the left edge.
		this.rateBar1.setPosition(rate1Bar.getX() + 13, rate1Bar.getY() + 7);
		this.rateBar1.setScale(0.0f, 1.0f);
		this.game.rewardLayer.addActor(this.rateBar1);
		this.statLabel1 = new Label(Texts.Labels.weaponStatFirst, new Label.LabelStyle(HudLayout.whiteFont, null));
		this.statLabel1.setAlignment(Align.center);
		this.statLabel1.setFontScale(0.4f);
		// Each stat label sits 50 units above its bar.
		this.statLabel1.setPosition(rate1Bar.getX() + rate1Bar.getWidth() / 2 - this.statLabel1.getWidth() / 2, rate1Bar.getY() - 50);
		this.game.rewardLayer.addActor(this.statLabel1);
		Actor rate2Bar = AtlasHelper.findRegion(atlas, "bg_rate");
		rate2Bar.setPosition(rate1Bar.getX(), rate1Bar.getY() + 130);
		this.game.rewardLayer.addActor(rate2Bar);
		this.rateBar2 = AtlasHelper.findRegion(atlas, "rate");
		this.rateBar2.setPosition(rate2Bar.getX() + 13, rate2Bar.getY() + 7);
		this.rateBar2.setScale(0.0f, 1.0f);
		this.game.rewardLayer.addActor(this.rateBar2);
		this.statLabel2 = new Label(Texts.Labels.weaponStatSecond, new Label.LabelStyle(HudLayout.whiteFont, null));
		this.statLabel2.setAlignment(Align.center);
		this.statLabel2.setFontScale(0.4f);
		this.statLabel2.setPosition(rate2Bar.getX() + rate2Bar.getWidth() / 2 - this.statLabel2.getWidth() / 2, rate2Bar.getY() - 50);
		this.game.rewardLayer.addActor(this.statLabel2);
		this.continueGroup = new Group();
		Actor continueButton = AtlasHelper.findRegion(atlas, "btn_continue");
		this.continueGroup.setPosition(GameRenderer.getViewWidth() / 2 - continueButton.getWidth() / 2, rate2Bar.getY() + 100);
		this.continueGroup.setOrigin(continueButton.getWidth() / 2, continueButton.getHeight() / 2);
		this.continueGroup.addActor(continueButton);
		Label continueLabel = new Label(Texts.Labels.continueText, new Label.LabelStyle(HudLayout.whiteFont, null));
		continueLabel.setAlignment(Align.center);
		continueLabel.setFontScale(0.6f);
		continueLabel.setPosition(continueButton.getX() + continueButton.getWidth() / 2 - continueLabel.getWidth() / 2, continueButton.getY() + continueButton.getHeight() / 2 - continueLabel.getHeight() / 2);
		this.continueGroup.addActor(continueLabel);
		this.game.rewardLayer.addActor(this.continueGroup);
		this.game.rewardLayer.setScale(0.0f);
	}

	/**
	 * Any exception in the scan is swallowed. Steps already done for the matching entry
	 * (selectedPrice, selectCannon) stay applied. When no entry is active, nothing changes.
	 */
	public void applySelectedItem() {
		try {
			// the last active shop item decides the cannon and the shown price
			for (int i = this.shopItems.size() - 1; i >= 0; i--) {
				BattleUnit item = this.shopItems.get(i);
				if (item.isActive()) {
					// For example, with entries 0, 1 and 2 active, entry 2 sets selectedPrice from
					// its own price, selects its id and shows that price.
					this.selectedPrice = item.getPrice();
					this.selectCannon(item.getId());
					this.showPrice(this.selectedPrice);
					return;
				}
			}
		}
		catch (Exception e) {
		}
	}

	/**
	 * Re-applies the active look and rewrites the price text of every entry. Entries that are not
	 * active are left as they are, so this never reverts an entry to its locked look.
	 */
	public void refreshShopItems() {
		for (BattleUnit item : this.shopItems) {
			if (item.isActive()) {
				item.getOnButton().setVisible(true);
				item.getOffButton().setVisible(false);
				item.getWeaponImage().setColor(Color.WHITE);
			}
			// Prices go through formatCoins, so 1520 shows as "1.5k".
			String text = this.game.registry.formatCoins(item.getPrice());
			item.getPriceLabel().setText(text);
		}
	}

	/**
	 * Called by UnitRegistry.moveCannon after unlockedLevel rises.
	 */
	public void unlockShopItems() {
		// Activates the first unlockedLevel - 3 entries. For example, unlockedLevel 6 activates
		// indices 0, 1 and 2, and unlockedLevel 3 or less activates none. An index past the end of
		// shopItems throws inside the try, is printed, and the loop moves on to the next index.
		for (int i = 0; i < this.unlockedLevel - 3; ++i) {
			try {
				BattleUnit item = this.shopItems.get(i);
				item.getOffButton().setVisible(false);
				item.getOnButton().setVisible(true);
				item.setActive(true);
				item.getWeaponImage().setColor(Color.WHITE);
				// The whole list is saved under "list_item_shop" once per activated entry, not
				// once after the loop. A failed save only skips the rest of that iteration.
				this.game.settings.save("list_item_shop", this.shopItems);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		// This is the index of the last entry the loop activated. For example, unlockedLevel 6
		// gives index 2 and looks up "cannon_2". The price is shown only for index 1 and up, so
		// unlockedLevel 4 (index 0) and anything lower leave selectedPrice unchanged. The lookup
		// sits outside any try, so an exception it raises propagates to the caller.
		int index = this.unlockedLevel - 3 - 1;
		if (index > 0) {
			// The shown price comes from the first pooled cannon in BattleManager, not from the
			// shop entry; for example, unlockedLevel 5 gives index 1 and the price of "cannon_1".
			this.selectedPrice = this.game.battleManager.cannonsByName.get("cannon_" + index).get(0).getPrice();
			this.showPrice(this.selectedPrice);
		}
	}

	/**
	 * Attaches the listener that the shop's own close button uses; it is separate from the ads
	 * panel's closeButton field.
	 */
	public final void bindClickListener(Image actor) {
		actor.addListener(new CloseShopListener(this));
	}

	public final void bindItemListener(Group actor, BattleUnit item) {
		actor.addListener(new ShopItemListener(this, actor, item));
	}

	/**
	 * Each listener receives this HUD and acts through its fields. coinGroup buys the selected
	 * cannon, continueGroup closes the reward card, closeButton closes the ads offer, agreeGroup
	 * grants it and adsIcon opens it; the sound and shop button listeners also receive this HUD.
	 */
	public void bindListeners() {
		this.coinGroup.addListener(new CoinGroupListener(this));
		this.soundOnButton.addListener(new SoundOnListener(this));
		this.soundOffButton.addListener(new SoundOffListener(this));
		this.shopButton.addListener(new ShopButtonListener(this));
		this.continueGroup.addListener(new ContinueListener(this));
		this.closeButton.addListener(new AdsCloseListener(this));
		this.agreeGroup.addListener(new AgreeListener(this));
		this.adsIcon.addListener(new AdsIconListener(this));
	}

	/**
	 * Only ids 0 to 23 match a case. Case 0 keeps the current image and only moves it, so it never
	 * swaps the region back to "cannon_0". Cases 1 to 23 swap in the region "cannon_<id>" and size
	 * the sprite to it; they differ only in that name and in the pair passed last, which is set
	 * per cannon. For example, 4 and 5 share (10, -20), and 12 and 13 share (5, -5). Any other id
	 * matches no case and changes nothing but the final call below.
	 */
	public void setCannonImage(int id) {
		switch (id) {
			case 0: {
				this.cannonSprite.setPosition(0, 5);
				break;
			}
			case 1: {
				// Regions for the coin group come from weaponAtlas, not from the merge atlas that
				// the reward card uses.
				TextureRegion region = MainGame.weaponAtlas.findRegion("cannon_1");
				this.cannonSprite.setDrawable(new TextureRegionDrawable(region));
				this.cannonSprite.setSize(region.getRegionWidth(), region.getRegionHeight());
				this.cannonSprite.setPosition(0, 5);
				break;
			}
			case 2: {
				TextureRegion region = MainGame.weaponAtlas.findRegion("cannon_2");
				this.cannonSprite.setDrawable(new TextureRegionDrawable(region));
				this.cannonSprite.setSize(region.getRegionWidth(), region.getRegionHeight());
				this.cannonSprite.setPosition(0, 5);
				break;
			}
			case 3: {
				TextureRegion region = MainGame.weaponAtlas.findRegion("cannon_3");
				this.cannonSprite.setDrawable(new TextureRegionDrawable(region));
				this.cannonSprite.setSize(region.getRegionWidth(), region.getRegionHeight());
				this.cannonSprite.setPosition(0, 5);
				break;
			}
			case 4: {
				TextureRegion region = MainGame.weaponAtlas.findRegion("cannon_4");
				this.cannonSprite.setDrawable(new TextureRegionDrawable(region));
				this.cannonSprite.setSize(region.getRegionWidth(), region.getRegionHeight());
				this.cannonSprite.setPosition(10, -20);
				break;
			}
			case 5: {
				TextureRegion region = MainGame.weaponAtlas.findRegion("cannon_5");
				this.cannonSprite.setDrawable(new TextureRegionDrawable(region));
				this.cannonSprite.setSize(region.getRegionWidth(), region.getRegionHeight());
				this.cannonSprite.setPosition(10, -20);
				break;
			}
			case 6: {
				TextureRegion region = MainGame.weaponAtlas.findRegion("cannon_6");
				this.cannonSprite.setDrawable(new TextureRegionDrawable(region));
				this.cannonSprite.setSize(region.getRegionWidth(), region.getRegionHeight());
				this.cannonSprite.setPosition(5, -10);
				break;
			}
			case 7: {
				TextureRegion region = MainGame.weaponAtlas.findRegion("cannon_7");
				this.cannonSprite.setDrawable(new TextureRegionDrawable(region));
				this.cannonSprite.setSize(region.getRegionWidth(), region.getRegionHeight());
				this.cannonSprite.setPosition(5, -10);
				break;
			}
			case 8: {
				TextureRegion region = MainGame.weaponAtlas.findRegion("cannon_8");
				this.cannonSprite.setDrawable(new TextureRegionDrawable(region));
				this.cannonSprite.setSize(region.getRegionWidth(), region.getRegionHeight());
				this.cannonSprite.setPosition(5, -10);
				break;
			}
			case 9: {
				TextureRegion region = MainGame.weaponAtlas.findRegion("cannon_9");
				this.cannonSprite.setDrawable(new TextureRegionDrawable(region));
				this.cannonSprite.setSize(region.getRegionWidth(), region.getRegionHeight());
				this.cannonSprite.setPosition(5, -10);
				break;
			}
			case 10: {
				TextureRegion region = MainGame.weaponAtlas.findRegion("cannon_10");
				this.cannonSprite.setDrawable(new TextureRegionDrawable(region));
				this.cannonSprite.setSize(region.getRegionWidth(), region.getRegionHeight());
				this.cannonSprite.setPosition(5, -10);
				break;
			}
			case 11: {
				TextureRegion region = MainGame.weaponAtlas.findRegion("cannon_11");
				this.cannonSprite.setDrawable(new TextureRegionDrawable(region));
				this.cannonSprite.setSize(region.getRegionWidth(), region.getRegionHeight());
				this.cannonSprite.setPosition(5, -10);
				break;
			}
			case 12: {
				TextureRegion region = MainGame.weaponAtlas.findRegion("cannon_12");
				this.cannonSprite.setDrawable(new TextureRegionDrawable(region));
				this.cannonSprite.setSize(region.getRegionWidth(), region.getRegionHeight());
				this.cannonSprite.setPosition(5, -5);
				break;
			}
			case 13: {
				TextureRegion region = MainGame.weaponAtlas.findRegion("cannon_13");
				this.cannonSprite.setDrawable(new TextureRegionDrawable(region));
				this.cannonSprite.setSize(region.getRegionWidth(), region.getRegionHeight());
				this.cannonSprite.setPosition(5, -5);
				break;
			}
			case 14: {
				TextureRegion region = MainGame.weaponAtlas.findRegion("cannon_14");
				this.cannonSprite.setDrawable(new TextureRegionDrawable(region));
				this.cannonSprite.setSize(region.getRegionWidth(), region.getRegionHeight());
				this.cannonSprite.setPosition(5, 10);
				break;
			}
			case 15: {
				TextureRegion region = MainGame.weaponAtlas.findRegion("cannon_15");
				this.cannonSprite.setDrawable(new TextureRegionDrawable(region));
				this.cannonSprite.setSize(region.getRegionWidth(), region.getRegionHeight());
				this.cannonSprite.setPosition(5, 0);
				break;
			}
			case 16: {
				TextureRegion region = MainGame.weaponAtlas.findRegion("cannon_16");
				this.cannonSprite.setDrawable(new TextureRegionDrawable(region));
				this.cannonSprite.setSize(region.getRegionWidth(), region.getRegionHeight());
				this.cannonSprite.setPosition(5, -15);
				break;
			}
			case 17: {
				TextureRegion region = MainGame.weaponAtlas.findRegion("cannon_17");
				this.cannonSprite.setDrawable(new TextureRegionDrawable(region));
				this.cannonSprite.setSize(region.getRegionWidth(), region.getRegionHeight());
				this.cannonSprite.setPosition(5, -15);
				break;
			}
			case 18: {
				TextureRegion region = MainGame.weaponAtlas.findRegion("cannon_18");
				this.cannonSprite.setDrawable(new TextureRegionDrawable(region));
				this.cannonSprite.setSize(region.getRegionWidth(), region.getRegionHeight());
				this.cannonSprite.setPosition(5, -15);
				break;
			}
			case 19: {
				TextureRegion region = MainGame.weaponAtlas.findRegion("cannon_19");
				this.cannonSprite.setDrawable(new TextureRegionDrawable(region));
				this.cannonSprite.setSize(region.getRegionWidth(), region.getRegionHeight());
				this.cannonSprite.setPosition(5, -10);
				break;
			}
			case 20: {
				TextureRegion region = MainGame.weaponAtlas.findRegion("cannon_20");
				this.cannonSprite.setDrawable(new TextureRegionDrawable(region));
				this.cannonSprite.setSize(region.getRegionWidth(), region.getRegionHeight());
				this.cannonSprite.setPosition(5, 0);
				break;
			}
			case 21: {
				TextureRegion region = MainGame.weaponAtlas.findRegion("cannon_21");
				this.cannonSprite.setDrawable(new TextureRegionDrawable(region));
				this.cannonSprite.setSize(region.getRegionWidth(), region.getRegionHeight());
				this.cannonSprite.setPosition(5, 0);
				break;
			}
			case 22: {
				TextureRegion region = MainGame.weaponAtlas.findRegion("cannon_22");
				this.cannonSprite.setDrawable(new TextureRegionDrawable(region));
				this.cannonSprite.setSize(region.getRegionWidth(), region.getRegionHeight());
				this.cannonSprite.setPosition(5, 0);
				break;
			}
			case 23: {
				TextureRegion region = MainGame.weaponAtlas.findRegion("cannon_23");
				this.cannonSprite.setDrawable(new TextureRegionDrawable(region));
				this.cannonSprite.setSize(region.getRegionWidth(), region.getRegionHeight());
				this.cannonSprite.setPosition(5, 0);
				break;
			}
		}
		// Runs after every branch, including an id that matched no case.
		this.cannonSprite.setScale(1.4f);
	}

	public void updateLevel(int number) {
		// percentLabel gets the bare number, while levelLabel gets the level text, a space and
		// the number. For example, 7 gives "7" and "<level text> 7".
		this.percentLabel.setText("" + number);
		this.levelLabel.setText(Texts.Labels.level + " " + number);
	}

	/**
	 * Fills the shared reward card for a merged cannon and passes onFinishCallBack to popIn for
	 * rewardLayer; the bars move only when that callback runs.
	 */
	public void showWeaponResult(Cannon cannon) {
		Runnable onFinishCallBack = new Runnable() {
			@Override
			public void run() {
				// Rounds the ratio to two decimals. For example, getAttack() = 45 and maxAttack =
				// 60 give 0.75. The ratio is not clamped, so a getAttack() above maxAttack yields a
				// value over 1. It is computed when the callback runs, not when showWeaponResult is
				// called.
				float firstScale = (float)Math.round(cannon.getAttack() / HudLayout.maxAttack * 100.0f) / 100.0f;
				float scaleY = 1.0f;
				rateBar1.addAction(Actions.scaleTo(firstScale, scaleY, 0.5f, Interpolation.fastSlow));
				// The second bar always gets 1.0 for a cannon; only the first depends on the
				// cannon.
				rateBar2.addAction(Actions.scaleTo(1.0f, scaleY, 0.5f, Interpolation.fastSlow));
			}
		};
		this.resultBackground.setVisible(true);
		// Both bars are reset to the same starting values before the panel is shown, so the
		// callback's targets always start from the same point.
		this.rateBar1.setScale(0.0f, 1.0f);
		this.rateBar2.setScale(0.0f, 1.0f);
		// The picture is looked up in weaponMergeAtlas by the cannon's name, and cannonImage is
		// resized to that region and re-centred.
		TextureRegion region = MainGame.weaponMergeAtlas.findRegion(cannon.name);
		this.cannonImage.setDrawable(new TextureRegionDrawable(region));
		this.cannonImage.setSize(region.getRegionWidth(), region.getRegionHeight());
		this.cannonImage.setPosition(GameRenderer.getViewWidth() / 2 - this.cannonImage.getWidth() / 2, GameRenderer.getViewHeight() / 2 - this.cannonImage.getHeight() / 2 - 100);
		this.boatShine.setVisible(true);
		this.weaponShine.setVisible(true);
		this.titleLabel.setText(Texts.Labels.newWeapon);
		this.nameLabel.setText(this.game.registry.weaponTitle(cannon.name));
		this.statLabel1.setText(Texts.Labels.weaponStatFirst);
		this.statLabel2.setText(Texts.Labels.weaponStatSecond);
		this.effects.popIn(this.game.rewardLayer, onFinishCallBack);
	}

	/**
	 * The same reward card for a newly met boat type, requested by UnitRegistry.setWave; blood and
	 * speed feed the two bars.
	 */
	public void showEnemyResult(Projectile boat) {
		Runnable onFinishCallBack = new Runnable() {
			@Override
			public void run() {
				// Both ratios are rounded to two decimals and not clamped.
				float firstScale = (float)Math.round(boat.getBlood() / HudLayout.maxBlood * 100.0f) / 100.0f;
				float speedRatio = (float)Math.round(boat.getSpeed() / HudLayout.maxSpeed * 100.0f) / 100.0f;
				float scaleY = 1.0f;
				// The second bar is inverted: getBlood() vs maxBlood feeds bar one directly, while
				// getSpeed() vs maxSpeed is subtracted from 1. For example, getSpeed() = 30 and
				// maxSpeed = 120 give speedRatio 0.25 and secondScale 0.75.
				float secondScale = 1.0f - speedRatio;
				rateBar1.addAction(Actions.scaleTo(firstScale, scaleY, 0.5f, Interpolation.fastSlow));
				rateBar2.addAction(Actions.scaleTo(secondScale, scaleY, 0.5f, Interpolation.fastSlow));
			}
		};
		this.resultBackground.setVisible(true);
		this.rateBar1.setScale(0.0f, 1.0f);
		this.rateBar2.setScale(0.0f, 1.0f);
		// The picture is looked up in boatMergeAtlas by the boat's name.
		TextureRegion region = MainGame.boatMergeAtlas.findRegion(boat.name);
		this.cannonImage.setDrawable(new TextureRegionDrawable(region));
		this.cannonImage.setSize(region.getRegionWidth(), region.getRegionHeight());
		this.cannonImage.setPosition(GameRenderer.getViewWidth() / 2 - this.cannonImage.getWidth() / 2, GameRenderer.getViewHeight() / 2 - this.cannonImage.getHeight() / 2 - 100);
		// Unlike showWeaponResult, weaponShine gets false here, while boatShine still gets true.
		this.weaponShine.setVisible(false);
		this.boatShine.setVisible(true);
		this.titleLabel.setText(Texts.Labels.newEnemy);
		this.nameLabel.setText(this.game.registry.enemyTitle(boat.name));
		this.statLabel1.setText(Texts.Labels.enemyStatFirst);
		this.statLabel2.setText(Texts.Labels.enemyStatSecond);
		// Both tracking calls fire on every enemy shown, before the panel callback runs.
		EventLog.trackEvent("unlock_enemy");
		EventLog.logEvent("unlock_enemy");
		this.effects.popIn(this.game.rewardLayer, onFinishCallBack);
	}

	/**
	 * There is no upper bound. The long wraps on overflow, and every change is written straight to
	 * "coin_collection". Only collectionLabel is updated; coinLabel shows a price through
	 * showPrice.
	 */
	public void addCoins(long add) {
		this.coinCount += add;
		String text = this.game.registry.formatCoins(this.coinCount);
		this.collectionLabel.setText(text);
		this.game.settings.put("coin_collection", this.coinCount);
	}

	/**
	 * Nothing checks the balance, so spending more than coinCount leaves a negative value, and
	 * that value is saved as is.
	 */
	public void spendCoins(long spend) {
		this.coinCount -= spend;
		String text = this.game.registry.formatCoins(this.coinCount);
		this.collectionLabel.setText(text);
		this.game.settings.put("coin_collection", this.coinCount);
	}

	/**
	 * Stores the id before drawing, so selectedIndex reflects the request even when setCannonImage
	 * matches no case.
	 */
	public void selectCannon(int id) {
		this.selectedIndex = id;
		this.setCannonImage(this.selectedIndex);
	}

	/**
	 * Shows the given amount on coinLabel, not the collected balance on collectionLabel.
	 */
	public void showPrice(long price) {
		String coinText = this.game.registry.formatCoins(price);
		this.coinLabel.setText(coinText);
	}
}
