package game.screen.ui;

import c.a.a.e.a.q;
import c.a.a.g.r;
import c.a.a.i.a.b.d_2;
import c.a.a.i.a.e_2;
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

	public e_2 menuGroup, agreeGroup;
	public d_2 leftArrow, rightArrow;
	public c.a.a.i.a.b.g titleLabel, statLabel1, statLabel2, nameLabel, endGameLabel;
	public c.a.a.i.a.b.g bonusLabel, tipLabel, hintLabel;
	public d_2 boatShine, weaponShine;
	public d_2 rateBar1, rateBar2, endBackground;
	public d_2 dimBackground, shopButton, cannonImage;
	public e_2 shopGroup;
	public d_2 shopBackground, cannonSprite;
	public c.a.a.i.a.b.g percentLabel, collectionLabel, coinLabel, warningLabel;
	public d_2 shopDim, coinIcon, coinCollection;
	public d_2 percentBackground, percentFinished, adsIcon;
	public d_2 recycleButton, closeButton, agreeButton;
	public d_2 soundOnButton, soundOffButton;
	public e_2 coinGroup, adsGroup;
	public e_2 startGroup, hudGroup;
	public e_2 continueGroup;
	public e_2 stage;
	public d_2 loadingBackground;
	public d_2 resultBackground;
	public c.a.a.e.a.p atlas;
	public EffectPlayer effects;
	public long coinCount;
	public GameLogger bundle;
	public GameScreen game;
	public long pendingCoins;
	public List<BattleUnit> shopItems;
	/**
	 * Note the cross-over: screenWidth is read from getViewHeight() and screenHeight from
	 * getViewWidth(). The full-screen sizing calls below pass the view height first and the view
	 * width second in the same way, so keep the two orders consistent. Being static final, both
	 * are read once, when the class is initialised, so GameRenderer must already report its sizes
	 * by then.
	 */
	public static final float screenWidth = GameRenderer.getViewHeight();
	public static final float screenHeight = GameRenderer.getViewWidth();
	public int selectedIndex,unlockedLevel;
	public int shotCount;

	public GameHud(GameScreen g, final e_2 stage) {
		bundle = MainGame.logger;
		atlas = MainGame.idleBoatAtlas;
		effects = EffectPlayer.getInstance();
		shopItems = new ArrayList();
		// coinCount starts at 20 and pendingCoins at 0 for a new screen; addCoins and spendCoins
		// save the balance each time it changes.
		coinCount = 20;
		pendingCoins = 0;
		selectedIndex = 0;
		unlockedLevel = 0;
		shotCount = 0;
		this.stage = stage;
		this.game = g;
		// coinGroup and shopGroup are created before the build calls because buildTopBar and
		// buildShop add children into them rather than creating them. stage and game are assigned
		// just above for the same reason, since the builders read both.
		this.coinGroup = new e_2();
		this.shopGroup = new e_2();
		this.hudGroup = g.hudLayer;
		this.loadingBackground = AtlasHelper.findRegion(atlas, "bg_black");
		this.loadingBackground.f(GameRenderer.getViewHeight(), GameRenderer.getViewWidth());
		this.loadingBackground.c(false);
		stage.b(loadingBackground);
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
		this.bonusLabel = new c.a.a.i.a.b.g("+20k", new c.a.a.i.a.b.g.a_2(HudLayout.whiteFont, null));
		this.bonusLabel.e(1);
		// Reads recycleButton's position, so buildTopBar must have run before this line.
		this.bonusLabel.d(recycleButton.I() - this.bonusLabel.H() / 2 + 10, recycleButton.J());
		this.bonusLabel.l(0.7f);
		this.bonusLabel.k().M = 0;
		g.hudLayer.b(this.bonusLabel);
		this.hintLabel = new c.a.a.i.a.b.g(Texts.Labels.hint, new c.a.a.i.a.b.g.a_2(HudLayout.whiteFont, null));
		this.hintLabel.e(1);
		this.hintLabel.l(0.8f);
		this.hintLabel.k().M = 0;
		this.hintLabel.d(GameRenderer.getViewHeight() / 2 - this.hintLabel.H() / 2, GameRenderer.getFps() / 2 - this.hintLabel.y() / 2);
		g.popupLayer.b(this.hintLabel);
		this.tipLabel = new c.a.a.i.a.b.g(Texts.Labels.tip, new c.a.a.i.a.b.g.a_2(HudLayout.whiteFont, null));
		this.tipLabel.e(1);
		this.tipLabel.l(0.8f);
		this.tipLabel.k().M = 0;
		this.tipLabel.d(GameRenderer.getViewHeight() / 2 - this.tipLabel.H() / 2, GameRenderer.getViewWidth() / 2 - this.tipLabel.y() / 2 - 200);
		g.hudLayer.b(this.tipLabel);
		this.endBackground = AtlasHelper.findRegion(atlas, "bg_end_game");
		this.endBackground.f(GameRenderer.getViewHeight(), GameRenderer.getViewWidth());
		this.endBackground.c(false);
		g.endLayer.b(this.endBackground);
		this.endGameLabel = new c.a.a.i.a.b.g(Texts.Labels.gameOver, new c.a.a.i.a.b.g.a_2(HudLayout.whiteFont, null));
		this.endGameLabel.e(1);
		this.endGameLabel.d(GameRenderer.getViewHeight() / 2 - this.endGameLabel.H() / 2, GameRenderer.getViewWidth() / 2 - this.endGameLabel.y() / 2 - 150);
		this.endGameLabel.l(0.8f);
		this.endGameLabel.k().M = 0;
		g.endLayer.b(this.endGameLabel);
		this.warningLabel = new c.a.a.i.a.b.g(Texts.Labels.level, new c.a.a.i.a.b.g.a_2(HudLayout.whiteFont, null));
		this.warningLabel.e(1);
		this.warningLabel.d(-GameRenderer.getViewHeight() / 2 - this.warningLabel.H(), GameRenderer.getViewWidth() / 2 - this.warningLabel.y() / 2 - 200);
		g.hudLayer.b(this.warningLabel);
	}

	public final void buildAdsPanel() {
		this.adsGroup = new e_2();
		this.adsGroup.c(GameRenderer.getViewHeight() / 2, GameRenderer.getViewWidth() / 2);
		this.dimBackground = AtlasHelper.findRegion(atlas, "bg_black");
		this.dimBackground.f(GameRenderer.getViewHeight(), GameRenderer.getViewWidth());
		this.dimBackground.c(false);
		this.game.popupLayer.b(this.dimBackground);
		c.a.a.i.a.b_2 reg = AtlasHelper.findRegion(atlas, "bg_ads");
		reg.d(GameRenderer.getViewHeight() / 2 - reg.H() / 2, GameRenderer.getViewWidth() / 2 - reg.y() / 2);
		this.adsGroup.b(reg);
		c.a.a.i.a.b.g tip = new c.a.a.i.a.b.g(Texts.Labels.adsOffer, new c.a.a.i.a.b.g.a_2(HudLayout.yellowFont, null));
		tip.e(1);
		tip.d(reg.I() + reg.H() / 2 - tip.H() / 2, reg.J() + reg.y() / 2 - 150);
		tip.l(0.7f);
		this.adsGroup.b(tip);
		this.agreeGroup = new e_2();
		this.adsGroup.b(this.agreeGroup);
		this.agreeButton = AtlasHelper.findRegion(atlas, "btn_agree");
		this.agreeGroup.f(this.agreeButton.H(), this.agreeButton.y());
		this.agreeGroup.d(reg.I() + reg.H() / 2 - this.agreeGroup.H() / 2, reg.J() + reg.y() - 120);
		this.agreeGroup.c(1);
		this.agreeGroup.b(this.agreeButton);
		c.a.a.i.a.b.g text = new c.a.a.i.a.b.g(Texts.Labels.agree, new c.a.a.i.a.b.g.a_2(HudLayout.yellowFont, null));
		text.e(1);
		text.d(this.agreeButton.H() / 2 - text.H() / 2 + 15, this.agreeButton.y() / 2 - text.y() / 2);
		text.l(0.7f);
		this.agreeGroup.b(text);
		this.closeButton = AtlasHelper.findRegion(atlas, "btn_x");
		this.closeButton.d(reg.I() + reg.H() - 70, reg.J() - 20);
		this.adsGroup.b(this.closeButton);
		this.adsGroup.h(0.0f);
		this.game.popupLayer.b(this.adsGroup);
	}

	public final void buildShop() {
		this.shopDim = AtlasHelper.findRegion(atlas, "bg_black");
		this.shopDim.f(GameRenderer.getViewHeight(), GameRenderer.getViewWidth());
		this.shopDim.c(false);
		this.game.shopLayer.b(this.shopDim);
		this.shopBackground = AtlasHelper.findRegion(atlas, "bg_shop");
		this.shopGroup.b(this.shopBackground);
		this.shopGroup.d(this.stage.H() / 2 - this.shopBackground.H() / 2, this.stage.y() / 2 - this.shopBackground.y() / 2);
		this.game.shopLayer.b(this.shopGroup);
		e_2 container = new e_2();
		container.f(this.shopBackground.H() - 65, this.shopBackground.y() - 110);
		container.d(35, 75);
		container.c(1);
		container.g(180.0f);
		c.a.a.i.a.b.g label = new c.a.a.i.a.b.g(Texts.Labels.shopTitle, new c.a.a.i.a.b.g.a_2(HudLayout.yellowFont, null));
		label.e(1);
		label.l(1.2f);
		label.d(this.shopBackground.H() / 2 - label.H() / 2, this.shopBackground.J() - label.y() + 10);
		this.shopGroup.b(label);
		this.shopGroup.b(container);
		d_2 closeButton = AtlasHelper.findRegion(atlas, "btn_x");
		closeButton.d(this.shopBackground.H() - closeButton.H() / 2 - 15, -35);
		this.shopGroup.b(closeButton);
		this.bindClickListener(closeButton);
		c.a.a.i.a.b.B shopList = new c.a.a.i.a.b.B();
		// One row per cannon config. The price text is formatted once here from getCoin();
		// refreshShopItems later rewrites it from the entry's value.
		for (CannonConfig item : GameData.cannonConfigs) {
			e_2 sub = new e_2();
			c.a.a.i.a.b_2 shapeWeapon = AtlasHelper.findRegion(atlas, "bg_weapon");
			shapeWeapon.c(1);
			shapeWeapon.g(180.0f);
			sub.f(shapeWeapon.H(), shapeWeapon.y());
			sub.b(shapeWeapon);
			d_2 weapon = AtlasHelper.findRegion(MainGame.weaponAtlas, item.getCannonName());
			weapon.d(sub.H() - weapon.H() - 50, sub.y() / 2 - weapon.y() / 2);
			weapon.g(180.0f);
			weapon.h(2.2f);
			weapon.c(1);
			weapon.a(c.a.a.e.b_2.e);
			sub.b(weapon);
			d_2 offButton = AtlasHelper.findRegion(atlas, "btn_buy_weapon_off");
			offButton.d(10, sub.y() / 2 - offButton.y() / 2);
			offButton.c(1);
			offButton.g(180.0f);
			sub.b(offButton);
			e_2 onContainer = new e_2();
			c.a.a.i.a.b_2 onButton = AtlasHelper.findRegion(atlas, "btn_buy_weapon_on");
			onButton.d(10, sub.y() / 2 - offButton.y() / 2);
			onContainer.f(onButton.H(), onButton.y());
			onContainer.c(1);
			onContainer.d(20, 40);
			onContainer.b(onButton);
			onContainer.g(180.0f);
			String coinStr = this.game.registry.formatCoins(item.getCoin());
			c.a.a.i.a.b.g coinFont = new c.a.a.i.a.b.g(coinStr, new c.a.a.i.a.b.g.a_2(HudLayout.whiteFont, null));
			coinFont.d(onContainer.H() / 2 - coinFont.H() / 2 - 15, onContainer.y() / 2 - coinFont.y() / 2 + 12);
			coinFont.e(1);
			coinFont.g(0.7f, 0.8f);
			onContainer.b(coinFont);
			onContainer.c(false);
			sub.b(onContainer);
			// One entry per config, in config order, so a list index matches the config's
			// position, not necessarily its id. The last argument starts every entry as not
			// active.
			BattleUnit entry = new BattleUnit(item.getIdCannon(), offButton, weapon, onContainer, coinFont, item.getCoin(), false);
			this.shopItems.add(entry);
			c.a.a.i.a.b.b_2 cell = shopList.d(sub);
			cell.a();
			cell.a(10.0f);
			shopList.aa();
			bindItemListener(onContainer, entry);
		}
		c.a.a.i.a.b.m pane = new c.a.a.i.a.b.m(shopList);
		c.a.a.i.a.b.B panelGroup = new c.a.a.i.a.b.B();
		panelGroup.e(true);
		c.a.a.i.a.b.b_2 paneCell = panelGroup.d(pane);
		paneCell.e();
		paneCell.d();
		container.b(panelGroup);
		this.shopGroup.a(0.0f, GameRenderer.getViewWidth());
		// Requires at least one cannon config; with an empty cannonConfigs list, get(0) throws.
		// Only the first shop entry starts active. Every other entry keeps the false it was
		// constructed with.
		this.shopItems.get(0).getKind().c(true);
		this.shopItems.get(0).getSprite().c(false);
		this.shopItems.get(0).setActive(true);
		this.shopItems.get(0).getShadowSprite().a(c.a.a.e.b_2.a);
	}

	public final void buildTopBar() {
		this.coinIcon = AtlasHelper.findRegion(atlas, "coin");
		this.cannonSprite = AtlasHelper.findRegion(MainGame.weaponAtlas, "cannon_0");
		this.coinLabel = new c.a.a.i.a.b.g("0", new c.a.a.i.a.b.g.a_2(HudLayout.whiteFont, null));
		this.coinLabel.e(1);
		this.coinLabel.d(this.coinIcon.I() + this.coinIcon.H() / 2 - this.coinLabel.H() / 2, this.coinIcon.J() + 15);
		this.coinLabel.l(0.7f);
		this.coinGroup.b(this.coinIcon);
		this.coinGroup.b(this.cannonSprite);
		this.coinGroup.b(this.coinLabel);
		this.coinGroup.c(this.coinIcon.H() / 2, this.coinIcon.y() / 2);
		// coinGroup must be placed before shopButton and recycleButton, because both are
		// positioned relative to coinGroup's coordinates.
		this.coinGroup.d(screenWidth / 2 - this.coinIcon.H() / 2, screenHeight - this.coinIcon.y() - 40);
		this.shopButton = AtlasHelper.findRegion(atlas, "shop");
		this.shopButton.d(this.coinGroup.I() + this.coinIcon.H() + 20, this.coinGroup.J() + 5);
		this.shopButton.c(1);
		this.recycleButton = AtlasHelper.findRegion(atlas, "recycle");
		this.recycleButton.h(1.2f);
		this.recycleButton.d(this.coinGroup.I() - 80, this.coinGroup.J() + 5);
		this.game.controlLayer.b(this.coinGroup);
		this.game.controlLayer.b(this.shopButton);
		this.game.controlLayer.b(this.recycleButton);
	}

	public final void buildPercentPanel() {
		this.percentBackground = AtlasHelper.findRegion(atlas, "bg_percent_finished");
		this.percentBackground.d(this.stage.H() / 2 - this.percentBackground.H() / 2, 0);
		this.coinCollection = AtlasHelper.findRegion(atlas, "coin_collection");
		this.coinCollection.d(0, this.percentBackground.y() / 2 - this.coinCollection.y() / 2);
		this.percentFinished = AtlasHelper.findRegion(atlas, "percent_finished");
		float y = this.percentBackground.J() + this.percentBackground.y() / 2 - this.percentFinished.y() / 2;
		this.percentFinished.d(this.percentBackground.I() + 92, y);
		this.percentFinished.h(0.0f);
		this.percentLabel = new c.a.a.i.a.b.g("999", new c.a.a.i.a.b.g.a_2(HudLayout.whiteFont, null));
		this.percentLabel.e(1);
		this.percentLabel.d(this.percentBackground.I() - this.percentLabel.H() / 2 + 50, this.percentBackground.J() + 25);
		this.percentLabel.g(0.45f, 0.5f);
		this.collectionLabel = new c.a.a.i.a.b.g("0", new c.a.a.i.a.b.g.a_2(HudLayout.whiteFont, null));
		this.collectionLabel.e(1);
		this.collectionLabel.d(this.coinCollection.I() + this.coinCollection.H() / 2 - this.collectionLabel.H() / 2 + 20, this.coinCollection.J() + 10);
		this.collectionLabel.l(0.5f);
		this.soundOnButton = AtlasHelper.findRegion(atlas, "sound_on");
		this.soundOnButton.h(0.8f);
		this.soundOnButton.d(this.coinCollection.I() + 10, this.coinCollection.J() + 100);
		this.soundOnButton.c(1);
		this.soundOffButton = AtlasHelper.findRegion(atlas, "sound_off");
		this.soundOffButton.h(0.8f);
		this.soundOffButton.d(this.coinCollection.I() + 10, this.coinCollection.J() + 100);
		this.soundOffButton.c(1);
		this.soundOffButton.c(false);
		this.adsIcon = AtlasHelper.findRegion(atlas, "icon_ads");
		this.adsIcon.c(1);
		this.adsIcon.d(this.soundOnButton.I(), this.soundOnButton.J() + 100);
		this.game.hudLayer.b(this.coinCollection);
		this.game.hudLayer.b(this.collectionLabel);
		this.game.hudLayer.b(this.percentBackground);
		this.game.hudLayer.b(this.percentLabel);
		this.game.hudLayer.b(this.soundOnButton);
		this.game.hudLayer.b(this.soundOffButton);
		this.game.hudLayer.b(this.adsIcon);
		this.game.hudLayer.b(this.percentFinished);
	}

	public final void buildMenu() {
		this.menuGroup = new e_2();
		List<c.a.a.i.a.b_2> tuts = new ArrayList();
		// Pages are named t1 to t5 and added to tuts in that order, so tuts index 0 is t1. Only t1
		// gets true; both arrow listeners receive this same list.
		for (int i = 1; i <= 5; i++) {
			c.a.a.i.a.b_2 tut = AtlasHelper.findRegion(MainGame.tutorialAtlas, "t" + i);
			tut.f(GameRenderer.getViewHeight(), GameRenderer.getViewWidth());
			this.menuGroup.b(tut);
			tuts.add(tut);
			if (i != 1) {
				tut.c(false);
			}
			else {
				tut.c(true);
			}
		}
		this.leftArrow = AtlasHelper.findRegion(MainGame.tutorialAtlas, "arrow");
		this.leftArrow.c(1);
		this.leftArrow.g(135.0f);
		this.leftArrow.d(20, GameRenderer.getViewWidth() / 2 - this.leftArrow.y() / 2);
		this.menuGroup.b(this.leftArrow);
		this.rightArrow = AtlasHelper.findRegion(MainGame.tutorialAtlas, "arrow");
		this.rightArrow.c(1);
		this.rightArrow.g(-45.0f);
		this.rightArrow.d(GameRenderer.getViewHeight() - this.rightArrow.H() - 20, GameRenderer.getViewWidth() / 2 - this.leftArrow.y() / 2);
		this.menuGroup.b(this.rightArrow);
		this.startGroup = new e_2();
		c.a.a.i.a.b_2 startBar = AtlasHelper.findRegion(MainGame.tutorialAtlas, "btn_start");
		this.startGroup.f(startBar.H(), startBar.y());
		this.startGroup.c(1);
		this.startGroup.b(startBar);
		this.startGroup.d(GameRenderer.getViewHeight() / 2 - startBar.H() / 2, GameRenderer.getViewWidth() - 150);
		this.menuGroup.b(this.startGroup);
		this.startGroup.c(false);
		c.a.a.i.a.b.g text = new c.a.a.i.a.b.g(Texts.Labels.start, new c.a.a.i.a.b.g.a_2(HudLayout.whiteFont, null));
		text.e(1);
		text.l(0.8f);
		text.d(this.startGroup.H() / 2 - text.H() / 2, this.startGroup.y() / 2 - text.y() / 2);
		this.startGroup.b(text);
		this.leftArrow.b(new LeftArrowListener(this, tuts));
		this.rightArrow.b(new RightArrowListener(this, tuts));
		this.startGroup.b(new StartListener(this));
		this.game.tutorialLayer.b(this.menuGroup);
	}

	public final void buildRewardPanel() {
		this.resultBackground = AtlasHelper.findRegion(atlas, "bg_black");
		this.resultBackground.f(GameRenderer.getViewHeight(), GameRenderer.getViewWidth());
		this.resultBackground.c(false);
		this.game.rewardLayer.b(this.resultBackground);
		this.game.rewardLayer.c(this.resultBackground.H() / 2, this.resultBackground.y() / 2);
		c.a.a.i.a.b_2 ribbon = AtlasHelper.findRegion(atlas, "ribbon");
		ribbon.d(GameRenderer.getViewHeight() / 2 - ribbon.H() / 2, 100);
		this.game.rewardLayer.b(ribbon);
		this.titleLabel = new c.a.a.i.a.b.g(Texts.Labels.newWeapon, new c.a.a.i.a.b.g.a_2(HudLayout.yellowFont, null));
		this.titleLabel.e(1);
		this.titleLabel.l(0.8f);
		this.titleLabel.d(ribbon.I() + ribbon.H() / 2 - this.titleLabel.H() / 2, ribbon.J() + ribbon.y() / 2 - this.titleLabel.y());
		this.game.rewardLayer.b(this.titleLabel);
		this.weaponShine = AtlasHelper.findRegion(atlas, "shine_weapon");
		this.weaponShine.c(1);
		this.weaponShine.d(GameRenderer.getViewHeight() / 2 - this.weaponShine.H() / 2, GameRenderer.getViewWidth() / 2 - this.weaponShine.y() / 2 - 100);
		this.game.rewardLayer.b(this.weaponShine);
		this.effects.wobble(this.weaponShine);
		this.boatShine = AtlasHelper.findRegion(atlas, "shine_boat");
		this.boatShine.c(1);
		this.boatShine.d(GameRenderer.getViewHeight() / 2 - this.weaponShine.H() / 2, GameRenderer.getViewWidth() / 2 - this.weaponShine.y() / 2 - 100);
		this.game.rewardLayer.b(this.boatShine);
		this.effects.wobble(this.boatShine);
		this.nameLabel = new c.a.a.i.a.b.g(Texts.Labels.itemName, new c.a.a.i.a.b.g.a_2(HudLayout.whiteFont, null));
		this.nameLabel.e(1);
		this.nameLabel.l(0.7f);
		this.nameLabel.d(ribbon.I() + ribbon.H() / 2 - this.nameLabel.H() / 2, ribbon.J() + ribbon.y() + 20);
		this.game.rewardLayer.b(this.nameLabel);
		this.cannonImage = AtlasHelper.findRegion(MainGame.weaponAtlas, "cannon_1");
		this.cannonImage.d(GameRenderer.getViewHeight() / 2 - this.cannonImage.H() / 2, GameRenderer.getViewWidth() / 2 - this.cannonImage.y() / 2 - 100);
		this.game.rewardLayer.b(this.cannonImage);
		c.a.a.i.a.b_2 rate1Bar = AtlasHelper.findRegion(atlas, "bg_rate");
		rate1Bar.d(this.weaponShine.I() + this.weaponShine.H() / 2 - rate1Bar.H() / 2, this.weaponShine.J() + this.weaponShine.y() + 20);
		this.game.rewardLayer.b(rate1Bar);
		this.rateBar1 = AtlasHelper.findRegion(atlas, "rate");
		this.rateBar1.d(rate1Bar.I() + 13, rate1Bar.J() + 7);
		this.rateBar1.e(0.0f, 1.0f);
		this.game.rewardLayer.b(this.rateBar1);
		this.statLabel1 = new c.a.a.i.a.b.g(Texts.Labels.weaponStatFirst, new c.a.a.i.a.b.g.a_2(HudLayout.whiteFont, null));
		this.statLabel1.e(1);
		this.statLabel1.l(0.4f);
		this.statLabel1.d(rate1Bar.I() + rate1Bar.H() / 2 - this.statLabel1.H() / 2, rate1Bar.J() - 50);
		this.game.rewardLayer.b(this.statLabel1);
		c.a.a.i.a.b_2 rate2Bar = AtlasHelper.findRegion(atlas, "bg_rate");
		rate2Bar.d(rate1Bar.I(), rate1Bar.J() + 130);
		this.game.rewardLayer.b(rate2Bar);
		this.rateBar2 = AtlasHelper.findRegion(atlas, "rate");
		this.rateBar2.d(rate2Bar.I() + 13, rate2Bar.J() + 7);
		this.rateBar2.e(0.0f, 1.0f);
		this.game.rewardLayer.b(this.rateBar2);
		this.statLabel2 = new c.a.a.i.a.b.g(Texts.Labels.weaponStatSecond, new c.a.a.i.a.b.g.a_2(HudLayout.whiteFont, null));
		this.statLabel2.e(1);
		this.statLabel2.l(0.4f);
		this.statLabel2.d(rate2Bar.I() + rate2Bar.H() / 2 - this.statLabel2.H() / 2, rate2Bar.J() - 50);
		this.game.rewardLayer.b(this.statLabel2);
		this.continueGroup = new e_2();
		c.a.a.i.a.b_2 reg = AtlasHelper.findRegion(atlas, "btn_continue");
		this.continueGroup.d(GameRenderer.getViewHeight() / 2 - reg.H() / 2, rate2Bar.J() + 100);
		this.continueGroup.c(reg.H() / 2, reg.y() / 2);
		this.continueGroup.b(reg);
		c.a.a.i.a.b.g contentFont = new c.a.a.i.a.b.g(Texts.Labels.continueText, new c.a.a.i.a.b.g.a_2(HudLayout.whiteFont, null));
		contentFont.e(1);
		contentFont.l(0.6f);
		contentFont.d(reg.I() + reg.H() / 2 - contentFont.H() / 2, reg.J() + reg.y() / 2 - contentFont.y() / 2);
		this.continueGroup.b(contentFont);
		this.game.rewardLayer.b(this.continueGroup);
		this.game.rewardLayer.h(0.0f);
	}

	/**
	 * Any exception in the scan is swallowed. Steps already done for the matching entry
	 * (pendingCoins, selectCannon) stay applied. When no entry is active, nothing changes.
	 */
	public void applySelectedItem() {
		try {
			// the last active shop item decides the cannon and the shown price
			for (int i = this.shopItems.size() - 1; i >= 0; i--) {
				BattleUnit item = this.shopItems.get(i);
				if (item.isActive()) {
					this.pendingCoins = item.getValue();
					this.selectCannon(item.getId());
					this.showCoinCount(this.pendingCoins);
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
				item.getKind().c(true);
				item.getSprite().c(false);
				item.getShadowSprite().a(c.a.a.e.b_2.a);
			}
			String text = this.game.registry.formatCoins(item.getValue());
			item.getBehavior().a((CharSequence)text);
		}
	}

	public void unlockShopItems() {
		// Activates the first unlockedLevel - 3 entries. For example, unlockedLevel 6 activates
		// indices 0, 1 and 2, and unlockedLevel 3 or less activates none. An index past the end of
		// shopItems throws inside the try, is printed, and the loop moves on to the next index.
		for (int i = 0; i < this.unlockedLevel - 3; ++i) {
			try {
				BattleUnit item = this.shopItems.get(i);
				item.getSprite().c(false);
				item.getKind().c(true);
				item.setActive(true);
				item.getShadowSprite().a(c.a.a.e.b_2.a);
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
		// unlockedLevel 4 (index 0) and anything lower leave pendingCoins unchanged. The lookup
		// sits outside any try, so an exception it raises propagates to the caller.
		int index = this.unlockedLevel - 3 - 1;
		if (index > 0) {
			this.pendingCoins = this.game.battleManager.cannonsByName.get("cannon_" + index).get(0).getCreatedTime();
			this.showCoinCount(this.pendingCoins);
		}
	}

	/**
	 * Attaches the listener that the shop's own close button uses; it is separate from the ads
	 * panel's closeButton field.
	 */
	public final void bindClickListener(d_2 actor) {
		actor.b(new CloseShopListener(this));
	}

	public final void bindItemListener(e_2 actor, BattleUnit item) {
		actor.b(new ShopItemListener(this, actor, item));
	}

	public void bindListeners() {
		this.coinGroup.b(new CoinGroupListener(this));
		this.soundOnButton.b(new SoundOnListener(this));
		this.soundOffButton.b(new SoundOffListener(this));
		this.shopButton.b(new ShopButtonListener(this));
		this.continueGroup.b(new ContinueListener(this));
		this.closeButton.b(new AdsCloseListener(this));
		this.agreeGroup.b(new AgreeListener(this));
		this.adsIcon.b(new AdsIconListener(this));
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
				this.cannonSprite.d(0, 5);
				break;
			}
			case 1: {
				q region = MainGame.weaponAtlas.b("cannon_1");
				this.cannonSprite.a(new c.a.a.i.a.c.n(region));
				this.cannonSprite.f(region.b(), region.a());
				this.cannonSprite.d(0, 5);
				break;
			}
			case 2: {
				q region = MainGame.weaponAtlas.b("cannon_2");
				this.cannonSprite.a(new c.a.a.i.a.c.n(region));
				this.cannonSprite.f(region.b(), region.a());
				this.cannonSprite.d(0, 5);
				break;
			}
			case 3: {
				q region = MainGame.weaponAtlas.b("cannon_3");
				this.cannonSprite.a(new c.a.a.i.a.c.n(region));
				this.cannonSprite.f(region.b(), region.a());
				this.cannonSprite.d(0, 5);
				break;
			}
			case 4: {
				q region = MainGame.weaponAtlas.b("cannon_4");
				this.cannonSprite.a(new c.a.a.i.a.c.n(region));
				this.cannonSprite.f(region.b(), region.a());
				this.cannonSprite.d(10, -20);
				break;
			}
			case 5: {
				q region = MainGame.weaponAtlas.b("cannon_5");
				this.cannonSprite.a(new c.a.a.i.a.c.n(region));
				this.cannonSprite.f(region.b(), region.a());
				this.cannonSprite.d(10, -20);
				break;
			}
			case 6: {
				q region = MainGame.weaponAtlas.b("cannon_6");
				this.cannonSprite.a(new c.a.a.i.a.c.n(region));
				this.cannonSprite.f(region.b(), region.a());
				this.cannonSprite.d(5, -10);
				break;
			}
			case 7: {
				q region = MainGame.weaponAtlas.b("cannon_7");
				this.cannonSprite.a(new c.a.a.i.a.c.n(region));
				this.cannonSprite.f(region.b(), region.a());
				this.cannonSprite.d(5, -10);
				break;
			}
			case 8: {
				q region = MainGame.weaponAtlas.b("cannon_8");
				this.cannonSprite.a(new c.a.a.i.a.c.n(region));
				this.cannonSprite.f(region.b(), region.a());
				this.cannonSprite.d(5, -10);
				break;
			}
			case 9: {
				q region = MainGame.weaponAtlas.b("cannon_9");
				this.cannonSprite.a(new c.a.a.i.a.c.n(region));
				this.cannonSprite.f(region.b(), region.a());
				this.cannonSprite.d(5, -10);
				break;
			}
			case 10: {
				q region = MainGame.weaponAtlas.b("cannon_10");
				this.cannonSprite.a(new c.a.a.i.a.c.n(region));
				this.cannonSprite.f(region.b(), region.a());
				this.cannonSprite.d(5, -10);
				break;
			}
			case 11: {
				q region = MainGame.weaponAtlas.b("cannon_11");
				this.cannonSprite.a(new c.a.a.i.a.c.n(region));
				this.cannonSprite.f(region.b(), region.a());
				this.cannonSprite.d(5, -10);
				break;
			}
			case 12: {
				q region = MainGame.weaponAtlas.b("cannon_12");
				this.cannonSprite.a(new c.a.a.i.a.c.n(region));
				this.cannonSprite.f(region.b(), region.a());
				this.cannonSprite.d(5, -5);
				break;
			}
			case 13: {
				q region = MainGame.weaponAtlas.b("cannon_13");
				this.cannonSprite.a(new c.a.a.i.a.c.n(region));
				this.cannonSprite.f(region.b(), region.a());
				this.cannonSprite.d(5, -5);
				break;
			}
			case 14: {
				q region = MainGame.weaponAtlas.b("cannon_14");
				this.cannonSprite.a(new c.a.a.i.a.c.n(region));
				this.cannonSprite.f(region.b(), region.a());
				this.cannonSprite.d(5, 10);
				break;
			}
			case 15: {
				q region = MainGame.weaponAtlas.b("cannon_15");
				this.cannonSprite.a(new c.a.a.i.a.c.n(region));
				this.cannonSprite.f(region.b(), region.a());
				this.cannonSprite.d(5, 0);
				break;
			}
			case 16: {
				q region = MainGame.weaponAtlas.b("cannon_16");
				this.cannonSprite.a(new c.a.a.i.a.c.n(region));
				this.cannonSprite.f(region.b(), region.a());
				this.cannonSprite.d(5, -15);
				break;
			}
			case 17: {
				q region = MainGame.weaponAtlas.b("cannon_17");
				this.cannonSprite.a(new c.a.a.i.a.c.n(region));
				this.cannonSprite.f(region.b(), region.a());
				this.cannonSprite.d(5, -15);
				break;
			}
			case 18: {
				q region = MainGame.weaponAtlas.b("cannon_18");
				this.cannonSprite.a(new c.a.a.i.a.c.n(region));
				this.cannonSprite.f(region.b(), region.a());
				this.cannonSprite.d(5, -15);
				break;
			}
			case 19: {
				q region = MainGame.weaponAtlas.b("cannon_19");
				this.cannonSprite.a(new c.a.a.i.a.c.n(region));
				this.cannonSprite.f(region.b(), region.a());
				this.cannonSprite.d(5, -10);
				break;
			}
			case 20: {
				q region = MainGame.weaponAtlas.b("cannon_20");
				this.cannonSprite.a(new c.a.a.i.a.c.n(region));
				this.cannonSprite.f(region.b(), region.a());
				this.cannonSprite.d(5, 0);
				break;
			}
			case 21: {
				q region = MainGame.weaponAtlas.b("cannon_21");
				this.cannonSprite.a(new c.a.a.i.a.c.n(region));
				this.cannonSprite.f(region.b(), region.a());
				this.cannonSprite.d(5, 0);
				break;
			}
			case 22: {
				q region = MainGame.weaponAtlas.b("cannon_22");
				this.cannonSprite.a(new c.a.a.i.a.c.n(region));
				this.cannonSprite.f(region.b(), region.a());
				this.cannonSprite.d(5, 0);
				break;
			}
			case 23: {
				q region = MainGame.weaponAtlas.b("cannon_23");
				this.cannonSprite.a(new c.a.a.i.a.c.n(region));
				this.cannonSprite.f(region.b(), region.a());
				this.cannonSprite.d(5, 0);
				break;
			}
		}
		// Runs after every branch, including an id that matched no case.
		this.cannonSprite.h(1.4f);
	}

	public void updateLevel(int number) {
		// percentLabel gets the bare number, while warningLabel gets the level text, a space and
		// the number. For example, 7 gives "7" and "<level text> 7".
		this.percentLabel.a((CharSequence)("" + number));
		this.warningLabel.a((CharSequence)(Texts.Labels.level + " " + number));
	}

	public void showBoatResult(Cannon boat) {
		final Cannon boat2 = boat;
		Runnable onFinishCallBack = new Runnable() {
			@Override
			public void run() {
				// Rounds the ratio to two decimals. For example, getStartX() = 45 and rowSpacing = 60
				// give 0.75. The ratio is not clamped, so a getStartX() above rowSpacing yields a value over 1.
				// It is computed when the callback runs, not when showBoatResult is called.
				float orate = (float)Math.round(boat2.getStartX() / HudLayout.rowSpacing * 100.0f) / 100.0f;
				float rateX = 1.0f;
				rateBar1.a(c.a.a.i.a.a.a_2.d(orate, rateX, 0.5f, r.j));
				// The second bar always gets 1.0 for a cannon; only the first depends on the
				// cannon.
				rateBar2.a(c.a.a.i.a.a.a_2.d(1.0f, rateX, 0.5f, r.j));
			}
		};
		this.resultBackground.c(true);
		// Both bars are reset to the same starting values before the panel is shown, so the
		// callback's targets always start from the same point.
		this.rateBar1.e(0.0f, 1.0f);
		this.rateBar2.e(0.0f, 1.0f);
		q region = MainGame.weaponMergeAtlas.b(boat.name);
		this.cannonImage.a(new c.a.a.i.a.c.n(region));
		this.cannonImage.f(region.b(), region.a());
		this.cannonImage.d(GameRenderer.getViewHeight() / 2 - this.cannonImage.H() / 2, GameRenderer.getViewWidth() / 2 - this.cannonImage.y() / 2 - 100);
		this.boatShine.c(true);
		this.weaponShine.c(true);
		this.titleLabel.a((CharSequence)Texts.Labels.newWeapon);
		this.nameLabel.a((CharSequence)this.game.registry.weaponTitle(boat.name));
		this.statLabel1.a((CharSequence)Texts.Labels.weaponStatFirst);
		this.statLabel2.a((CharSequence)Texts.Labels.weaponStatSecond);
		this.effects.popIn(this.game.rewardLayer, onFinishCallBack);
	}

	public void showEnemyResult(Projectile boat) {
		final Projectile boat2 = boat;
		Runnable onFinishCallBack = new Runnable() {
			@Override
			public void run() {
				// Both ratios are rounded to two decimals and not clamped.
				float orate = (float)Math.round(boat2.getCurrentY() / HudLayout.panelWidth * 100.0f) / 100.0f;
				float rateR = (float)Math.round(boat2.getStartX() / HudLayout.buttonHeight * 100.0f) / 100.0f;
				float rateX = 1.0f;
				// The second bar is inverted: getCurrentY() vs panelWidth feeds bar one directly,
				// while getStartX() vs buttonHeight is subtracted from 1. For example, getStartX() = 30 and buttonHeight =
				// 120 give rateR 0.25 and rateY 0.75.
				float rateY = 1.0f - rateR;
				rateBar1.a(c.a.a.i.a.a.a_2.d(orate, rateX, 0.5f, r.j));
				rateBar2.a(c.a.a.i.a.a.a_2.d(rateY, rateX, 0.5f, r.j));
			}
		};
		this.resultBackground.c(true);
		this.rateBar1.e(0.0f, 1.0f);
		this.rateBar2.e(0.0f, 1.0f);
		q region = MainGame.boatMergeAtlas.b(boat.name);
		this.cannonImage.a(new c.a.a.i.a.c.n(region));
		this.cannonImage.f(region.b(), region.a());
		this.cannonImage.d(GameRenderer.getViewHeight() / 2 - this.cannonImage.H() / 2, GameRenderer.getViewWidth() / 2 - this.cannonImage.y() / 2 - 100);
		// Unlike showBoatResult, weaponShine gets false here, while boatShine still gets true.
		this.weaponShine.c(false);
		this.boatShine.c(true);
		this.titleLabel.a((CharSequence)Texts.Labels.newEnemy);
		this.nameLabel.a((CharSequence)this.game.registry.enemyTitle(boat.name));
		this.statLabel1.a((CharSequence)Texts.Labels.enemyStatFirst);
		this.statLabel2.a((CharSequence)Texts.Labels.enemyStatSecond);
		// Both tracking calls fire on every enemy shown, before the panel callback runs.
		EventLog.trackEvent("unlock_enemy");
		EventLog.logEvent("unlock_enemy");
		this.effects.popIn(this.game.rewardLayer, onFinishCallBack);
	}

	/**
	 * There is no upper bound. The long wraps on overflow, and every change is written straight to
	 * "coin_collection". Only collectionLabel is updated; coinLabel shows a price through
	 * showCoinCount.
	 */
	public void addCoins(long add) {
		this.coinCount += add;
		String text = this.game.registry.formatCoins(this.coinCount);
		this.collectionLabel.a((CharSequence)text);
		this.game.settings.put("coin_collection", this.coinCount);
	}

	/**
	 * Nothing checks the balance, so spending more than coinCount leaves a negative value, and
	 * that value is saved as is.
	 */
	public void spendCoins(long spend) {
		this.coinCount -= spend;
		String text = this.game.registry.formatCoins(this.coinCount);
		this.collectionLabel.a((CharSequence)text);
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
	public void showCoinCount(long pendingCoins) {
		String coinText = this.game.registry.formatCoins(pendingCoins);
		this.coinLabel.a((CharSequence)coinText);
	}
}
