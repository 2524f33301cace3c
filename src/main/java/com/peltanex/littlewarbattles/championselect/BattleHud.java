/*
 * Builds and drives the in-battle HUD: load asks gameContext for each panel, adds their actors to
 * the stage, wires the skill buttons, cooldown slots and menu listeners, and keeps the bars and
 * labels it updates later. The refresh methods read view data from the GameScreen given to the
 * constructor and write it into labels and animated bars, while most other public methods forward
 * one event to a single panel or to commandSender. Keyboard input reaches the same skill buttons
 * that touches use, by firing synthetic touch events on them. Nearly every field is assigned in
 * load, so render, the refresh methods and the key handlers depend on load having run first.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewarbattles.battlehud.ActorPanel;
import com.peltanex.littlewarbattles.battlehud.BarLayout;
import com.peltanex.littlewarbattles.battlehud.BarView;
import com.peltanex.littlewarbattles.battlehud.ChatControls;
import com.peltanex.littlewarbattles.battlehud.ChatLayout;
import com.peltanex.littlewarbattles.battlehud.ChatListCallback;
import com.peltanex.littlewarbattles.battlehud.ChatOutput;
import com.peltanex.littlewarbattles.battlehud.ChatPopup;
import com.peltanex.littlewarbattles.battlehud.ChatScreen;
import com.peltanex.littlewarbattles.battlehud.ChatSink;
import com.peltanex.littlewarbattles.battlehud.ChatView;
import com.peltanex.littlewarbattles.battlehud.ClickableActorPanel;
import com.peltanex.littlewarbattles.battlehud.SkillPanel;
import com.peltanex.littlewarbattles.battlehud.StatsPanel;
import com.peltanex.littlewarbattles.championselect.base.MessagePopup;
import com.peltanex.littlewarbattles.championselect.base.StyledMessagePopup;
import com.peltanex.littlewarbattles.hud.messages.GameInformationManager;
import com.peltanex.littlewarbattles.controllers.Action;
import com.peltanex.littlewarbattles.controllers.AutoAttacker;
import com.peltanex.littlewarbattles.controllers.InputController;
import com.peltanex.littlewarbattles.resolver.ListScreenListener;
import com.peltanex.littlewarbattles.resolver.LoginScreenApi;
import com.peltanex.littlewarbattles.resolver.ProgressScreenListener;
import com.peltanex.littlewarbattles.resolver.ScreenListener;
import com.peltanex.littlewarbattles.maprender.GameScreen;
import com.peltanex.littlewarbattles.model.Kill;
import com.peltanex.littlewarbattles.model.characters.players.LocalPlayerViewData;
import com.peltanex.littlewarbattles.model.leaderboard.Leaderboard;
import com.peltanex.littlewarbattles.sonourus.SoundManagerGame;
import com.peltanex.littlewarbattles.util.GameUtils;
import com.peltanex.littlewarbattles.util.Logger2;
import com.peltanex.littlewarbattles.util.ObjectCallback;

import java.util.List;

public final class BattleHud extends BaseScreen implements Action
{
	private Label progressPercentLabel;
	private Actor energyBarFill;
	private Label scoreLabel;
	private Label firstStatLabel;
	private Label secondStatLabel;
	private Label thirdStatLabel;
	private Label hpLabel;
	private Label rankLabel;
	private Label cooldownLabel;
	private Label ammoLabel;
	private Label speedLabel;
	private Label levelLabel;
	private Label coinsLabel;
	private Label gemsLabel;
	private Label maxLevelLabel;
	private Actor shopButton;
	private Actor inventoryButton;
	private Actor speedZeroButton;
	private ClickListener toggleMenuListener;
	private StatsPanel upgradePanel;
	private ChatOutput messagePanel;
	private ChatView minimapPanel;
	private BarView killFeedPanel;
	private ActorPanel eventBannerPanel;
	private ChatLayout shopPanel;
	private ChatControls actionBarPanel;
	private ChatScreen playerInfoPanel;
	private ClickableActorPanel pausePanel;
	private ChatPopup hpPanel;
	private ChatSink tooltipPanel;
	private ScreenListener autoAttackController;
	private ListScreenListener skillPanel;
	private ProgressScreenListener itemPanelProvider;
	/**
	 * Package-private so MenuToggleListener can flip its visibility; load builds it from the
	 * upgrade panel's actors and leaves it hidden until toggled.
	 */
	WidgetGroup menuGroup;
	private ChatListCallback notificationPanel;
	/**
	 * Package-private for ResetListener, which toggles auto attack on each click; load creates it
	 * from commandSender, skillFiveButton and slotOne.
	 */
	AutoAttacker autoAttackHandler;
	private Actor hpBarBackground;
	private Actor hpBarFill;
	private Label playerNameLabel;
	private Label killCountLabel;
	private Actor ultimateSkillButton;
	private Actor skillThreeButton;
	private Actor skillTwoButton;
	private Actor skillOneButton;
	private AnimatedImage skillFiveButton;
	/**
	 * The four images returned by SkillPanel.createCooldowns; getSlotButton maps indexes 0 to 3
	 * onto them, and SlotTwoListener, SlotThreeListener and SlotFourListener restart slotTwo to
	 * slotFour directly.
	 */
	AnimatedImage slotOne;
	AnimatedImage slotTwo;
	AnimatedImage slotThree;
	AnimatedImage slotFour;
	private Actor xpBarBackground;
	private Actor xpBarFill;
	private TouchpadController hudTimer;
	private Label healthBarLabel;
	private LoginScreenApi gameContext;
	private GameScreen viewDataSource;
	/**
	 * Package-private so the click listeners can send commands and call isActionAllowed through
	 * the HUD instead of holding their own reference.
	 */
	InputController commandSender;
	private ObjectCallback textProvider;

	/**
	 * Only stores references, so every panel, bar and label field stays null until load runs. The
	 * same GameScreen goes to BaseScreen and is also kept as viewDataSource for the refresh
	 * methods.
	 */
	public BattleHud(GameScreen gameScreen, ObjectCallback textProvider, LoginScreenApi gameScreenContext, InputController commandSender, TextureAtlas atlas, boolean enableGoogle)
	{
		super(gameScreen, atlas);
		this.gameContext = gameScreenContext;
		this.viewDataSource = gameScreen;
		this.commandSender = commandSender;
		this.textProvider = textProvider;
	}

	/**
	 * Any index outside 0 to 3 yields null, so callers that use the result need an index in that
	 * range.
	 */
	private AnimatedImage getSlotButton(int index)
	{
		switch (index)
		{
			case 0:
				return slotOne;
			case 1:
				return slotTwo;
			case 2:
				return slotThree;
			case 3:
				return slotFour;
			default:
				return null;
		}
	}

	public final void showInfoPanel()
	{
		playerInfoPanel.dispose();
	}

	public final void hideInfoPanel()
	{
		playerInfoPanel.refresh();
	}

	public final void playGoldSfx()
	{
		commandSender.sendRecall();
		SoundManagerGame.getInstance().playSoundGold();
	}

	public final void showKillFeed()
	{
		killFeedPanel.reset();
	}

	public final void sendReady()
	{
		commandSender.sendResume();
	}

	public final void hideKillFeed()
	{
		killFeedPanel.hide();
	}

	@Override
	protected final MessagePopup createPage()
	{
		return new StyledMessagePopup(viewDataSource, stage, width, height, gameContext.getTooltip());
	}

	public final void sendCommand(byte command)
	{
		commandSender.sendItemUse(command);
	}

	/**
	 * hudTimer is updated before the stage renders, then the HP popup is laid out from the target
	 * player's position, chosen target, the player list and the local level. Both hudTimer and
	 * hpPanel come from load, so rendering before load throws NullPointerException.
	 */
	@Override
	public final void render(float delta)
	{
		hudTimer.updateDirection();
		super.render(delta);
		LocalPlayerViewData data = viewDataSource.getTargetPlayerView();
		hpPanel.layoutPopup(data.posX, data.posY, data.chosenTarget, viewDataSource.getPlayerList(), viewDataSource.getLocalPlayerLevel());
	}

	/**
	 * Fires a synthetic touchDown on one skill button so a key press reaches the same listeners as
	 * a touch: 1 to 3 go to skillActors 0 to 2, 4 to ultimateSkillButton, 5 to skillFiveButton,
	 * and any other value does nothing.
	 */
	public final void triggerSkill(int index)
	{
		InputEvent event = new InputEvent();
		event.setType(InputEvent.Type.touchDown);
		switch (index)
		{
			case 1:
				skillOneButton.fire(event);
				break;
			case 2:
				skillTwoButton.fire(event);
				break;
			case 3:
				skillThreeButton.fire(event);
				break;
			case 4:
				ultimateSkillButton.fire(event);
				break;
			case 5:
				skillFiveButton.fire(event);
				break;
		}
	}

	@Override
	public final void showMessage(int size, String text)
	{
		page.showMessage(size, text);
	}

	/**
	 * Index must be 0 to 3; any other value gets null from getSlotButton and the resume or pause
	 * call throws NullPointerException.
	 */
	public final void setSlotActive(int index, boolean active)
	{
		AnimatedImage slot = getSlotButton(index);
		if (active)
		{
			slot.resume();
		}
		else
		{
			slot.pause();
		}
	}

	public final void setGoldCount(long gold)
	{
		playerInfoPanel.setTarget(gold);
	}

	public final void showKillEvent(Kill first, Kill second)
	{
		killFeedPanel.showKill(first, second);
	}

	public final void showUpgradeEvent(Leaderboard leaderboard)
	{
		eventBannerPanel.update(leaderboard);
	}

	public final void showTip(String tip)
	{
		messagePanel.showError(tip);
	}

	public final void showDialog(String title, String message)
	{
		messagePanel.showChat(title, message);

	}

	public final void setPlayerList(List players)
	{
		notificationPanel.onListChanged(players);
	}

	public final void setPaused(boolean state)
	{
		if (state)
		{
			minimapPanel.close();
		}
		else
		{
			minimapPanel.open();
		}
	}


	@Override
	protected final void loadAtlases(TextureAtlas... atlashes)
	{

	}

	public final void showMessages(String[] messageList)
	{
		messagePanel.showLines(messageList);
	}

	/**
	 * Uses the same index mapping as triggerSkill but with a touchUp event; keyUp calls it for the
	 * keys keyDown sent to triggerSkill, so each key press gives one button a down and then an up.
	 */
	public final void releaseSkill(int skillId)
	{
		InputEvent event = new InputEvent();
		event.setType(InputEvent.Type.touchUp);
		switch (skillId)
		{
			case 1:
				skillOneButton.fire(event);
				break;
			case 2:
				skillTwoButton.fire(event);
				break;
			case 3:
				skillThreeButton.fire(event);
				break;
			case 4:
				ultimateSkillButton.fire(event);
				break;
			case 5:
				skillFiveButton.fire(event);
				break;
		}
	}

	public final void showGambleOffer(int price, int shopId)
	{
		skillPanel.showItem(price, shopId);
	}

	public final void setCoinCount(long coins)
	{
		playerInfoPanel.setOwner(coins);
	}

	public final void showPopup(String title, String tip)
	{
		messagePanel.showGlobal(title, tip);
	}

	@Override
	protected final void init()
	{

	}

	/**
	 * Acts on slotTwo, the image getSlotButton returns for 1.
	 */
	public final void resetSecondSlot(int index)
	{
		getSlotButton(1).resetStateTime();
	}

	public final void setBuffState(int index, int state)
	{
		itemPanelProvider.showItem(index, state);
	}

	public final void setGemCount(long gems)
	{
		playerInfoPanel.setId(gems);
	}

	public final void showWarning(String title, String warning)
	{
		messagePanel.showTeamMessage(title, warning);
	}

	/**
	 * The item lists are pushed by showRoundResults before the info panel tab is switched to the
	 * round number.
	 */
	public final void onRoundEnd(int round)
	{
		showRoundResults();
		playerInfoPanel.setTab(round);
	}

	public final void showKillFeedEntry(int index, int killCount)
	{
		killFeedPanel.setLifeValues(index, killCount);
	}

	public final void showNotice(String name, String message)
	{
		messagePanel.showWhisper(name, message);
	}

	public final void showAlert(String nameTeam, String nameEnemy)
	{
		messagePanel.showSystem(nameTeam, nameEnemy);
	}

	public final void useItem(int index)
	{
		autoAttackController.showItem(index);
	}

	public final void setSkillLevel(int level)
	{
		gameContext.getSkillPanel().setSkillCount(level);
	}

	/**
	 * Must run before any method that touches the panels, bars or labels. Actors are added to the
	 * stage in the order below, and scene2d draws later actors over earlier ones, so this order
	 * sets the layering from the life bars up to the stats menu.
	 */
	@Override
	public final void load()
	{
		{
			Logger2.getInstance().log("Starting postInit");
			// buildUi, resize and drawDownSurface run before any getter so the panels fetched next
			// already exist and are sized for this width.
			gameContext.buildUi();
			gameContext.resize(width);
			gameContext.drawDownSurface(stage, width);
			BarLayout barLayout = gameContext.getInputHandler();
			upgradePanel = gameContext.getButtonGroup();
			messagePanel = gameContext.getStatsPanel();
			minimapPanel = gameContext.getPanel();
			killFeedPanel = gameContext.getToolbar();
			shopPanel = gameContext.getFooter();
			eventBannerPanel = gameContext.getDialog();
			actionBarPanel = gameContext.getAnimations();
			playerInfoPanel = gameContext.getEffects();
			skillPanel = gameContext.getListScreen();
			autoAttackController = gameContext.getListScreenListener();
			itemPanelProvider = gameContext.getProgressScreen();
			pausePanel = gameContext.getCursor();
			notificationPanel = gameContext.getLoginStage();
			hpPanel = gameContext.getMenu();
			tooltipPanel = gameContext.getStageDrawer();
			// Registered as soon as tooltipPanel is fetched, before its actors are built further
			// down.
			GameInformationManager.getInstance().setDelegate(tooltipPanel);
			// Fixed counts are read from the returned arrays: 17 here, 4 from the minimap, 3 from
			// the kill feed, 4 from the HP popup, and only element 0 from the banner, shop, action
			// bar and pause arrays. A shorter array throws ArrayIndexOutOfBoundsException, and any
			// further elements are not added.
			Actor[] lifeBarActors = barLayout.buildLayout(width, height);
			for (int i = 0; i < 17; i++)
			{
				Actor actor = lifeBarActors[i];
				stage.addActor(actor);
			}

			Actor[] minimapActors = minimapPanel.createActors(width, height, barLayout, this);
			for (int i = 0; i < 4; i++)
			{
				Actor actor = minimapActors[i];
				stage.addActor(actor);
			}

			Actor[] killFeedActors = killFeedPanel.buildActors(width, height);
			for (int i = 0; i < 3; i++)
			{
				Actor actor = killFeedActors[i];
				stage.addActor(actor);
			}

			Actor[] eventBannerActors = eventBannerPanel.createActors(width, height, this);
			for (int i = 0; i <= 0; i++)
			{
				Actor actor = eventBannerActors[0];
				stage.addActor(actor);
			}

			Actor[] shopActors = shopPanel.createActors(width, height, this);
			for (int i = 0; i <= 0; i++)
			{
				Actor actor = shopActors[0];
				stage.addActor(actor);
			}

			Actor[] actionBarActors = actionBarPanel.createButtons(width, height);

			for (int i = 0; i <= 0; i++)
			{
				Actor actor = actionBarActors[0];
				stage.addActor(actor);
			}

			Actor[] pauseActors = pausePanel.createActors(width, height, textProvider);

			for (int i = 0; i <= 0; i++)
			{
				Actor actor = pauseActors[0];
				stage.addActor(actor);
			}

			Actor[] hpActors = hpPanel.createActors(width, height);
			for (int i = 0; i < 4; i++)
			{
				Actor actor = hpActors[i];
				stage.addActor(actor);
			}

			// These two panels have every actor they return added, with no fixed count.
			for (Actor actor : playerInfoPanel.createActors(width, height, commandSender))
			{
				stage.addActor(actor);
			}

			for (Actor actor : tooltipPanel.createActors(width, height))
			{
				stage.addActor(actor);
			}
			// These four panels get the stage and commandSender directly instead of handing back
			// an actor array.
			skillPanel.initialize(width, height, stage, commandSender);
			autoAttackController.initialize(width, height, stage, commandSender);
			itemPanelProvider.initialize(width, height, stage, commandSender);
			notificationPanel.initialize(width, height, stage, commandSender);
			// Bars are picked by position from the layout's arrays; element 0 of each array is not
			// kept here.
			Actor[] lifeBars = barLayout.getLifeBarActors();
			hpBarBackground = lifeBars[1];
			energyBarFill = lifeBars[2];
			hpBarFill = lifeBars[3];
			Actor[] flashActors = barLayout.getFlashActors();
			xpBarBackground = flashActors[1];
			xpBarFill = flashActors[2];
			playerNameLabel = barLayout.getLoadingLabel();
			killCountLabel = barLayout.getValueLabel09();
			healthBarLabel = barLayout.getValueLabel04();
			progressPercentLabel = barLayout.getValueLabel07();
			SkillPanel skills = gameContext.getSkillPanel();
			// Placed on the stage through addTo; render calls its updateDirection every frame.
			hudTimer = gameContext.createHudActor(width, height, commandSender);
			hudTimer.addTo(stage);

			// Five buttons are expected: 0 to 2 become skills one to three, 3 the ultimate, and 4
			// must be an AnimatedImage or the cast below throws ClassCastException.
			Actor[] skillActors = skills.createButtons(width);
			for (int i = 0; i < 5; i++)
			{
				Actor actor = skillActors[i];
				stage.addActor(actor);
			}
			skills.layout(width, height);

			skillOneButton = skillActors[0];
			skillTwoButton = skillActors[1];
			skillThreeButton = skillActors[2];
			ultimateSkillButton = skillActors[3];
			skillFiveButton = (AnimatedImage) skillActors[4];
			// createCooldowns receives the skill buttons, so the slots can only be made after
			// them; four slots are read and added after the buttons, so they draw on top.
			AnimatedImage[] slots = skills.createCooldowns(skillActors);
			for (int i = 0; i < 4; i++)
			{
				AnimatedImage slot = slots[i];
				stage.addActor(slot);
			}
			slotOne = slots[0];
			slotTwo = slots[1];
			slotThree = slots[2];
			slotFour = slots[3];
			// Skill one gets a gesture listener, skills two to four get listeners that restart
			// slotTwo to slotFour when commandSender allows actions 1 to 3, and skillFiveButton
			// toggles auto attack through ResetListener.
			skillOneButton.addListener(new BattleGestureListener(this, 20.0F, 0.4F, 1.0F, 0.15F));
			skillTwoButton.addListener(new SlotTwoListener(this));
			skillThreeButton.addListener(new SlotThreeListener(this));
			ultimateSkillButton.addListener(new SlotFourListener(this));
			skillFiveButton.addListener(new ResetListener(this));
			// Built only after skillFiveButton and slotOne hold their final values, since both go
			// to the constructor.
			autoAttackHandler = new AutoAttacker(commandSender, skillFiveButton, slotOne);
			{
				// The stats menu is wrapped in one WidgetGroup so MenuToggleListener can show or
				// hide all of it at once; it starts hidden.
				Actor[] statsActors = upgradePanel.build(width, height);
				menuGroup = new WidgetGroup(statsActors);
				menuGroup.setVisible(false);
				stage.addActor(menuGroup);

				// toggleMenuListener has to exist before the action bar wiring below passes it to
				// addOpenListener; the same instance also serves the menu's close control.
				toggleMenuListener = new MenuToggleListener(this);
				upgradePanel.addCloseListener(toggleMenuListener);
				Actor[] statButtons = upgradePanel.getStatButtons();
				shopButton = statButtons[0];
				inventoryButton = statButtons[1];
				speedZeroButton = statButtons[2];
				scoreLabel = upgradePanel.getPointsLabel();
				firstStatLabel = upgradePanel.getPowerValue();
				secondStatLabel = upgradePanel.getSpeedValue();
				thirdStatLabel = upgradePanel.getVitalityValue();
				hpLabel = upgradePanel.getHealthValue();
				rankLabel = upgradePanel.getBaseDmgValue();
				cooldownLabel = upgradePanel.getAtkSpeedValue();
				ammoLabel = upgradePanel.getArmorValue();
				speedLabel = upgradePanel.getHealthRegenValue();
				levelLabel = upgradePanel.getXpValue();
				coinsLabel = upgradePanel.getDmgReducValue();
				gemsLabel = upgradePanel.getCdReducValue();
				maxLevelLabel = upgradePanel.getXpToNextValue();
				shopButton.addListener(new ActionOneListener(this));
				inventoryButton.addListener(new SpeedTwoClickListener(this));
				speedZeroButton.addListener(new SpeedZeroClickListener(this));
			}

			// keyDown and keyUp call messagePanel.hasFocus and focusInput, so key handling depends
			// on this init.
			messagePanel.init(commandSender, stage, width, height);

			ResetClickListener resetListener = new ResetClickListener(this);
			// Each action bar event gets its panel listener and also resetListener, so every
			// action bar button also stops auto attack.
			actionBarPanel.addSendListener(minimapPanel.getClickListener());
			actionBarPanel.addOpenListener(toggleMenuListener);
			actionBarPanel.addCloseListener(playerInfoPanel.getClickListener());
			actionBarPanel.addTabListener(pausePanel.getClickListener());
			actionBarPanel.addHistoryListener(eventBannerPanel.getClickListener());
			actionBarPanel.addSendListener(resetListener);
			actionBarPanel.addOpenListener(resetListener);
			actionBarPanel.addCloseListener(resetListener);
			actionBarPanel.addTabListener(resetListener);
			actionBarPanel.addHistoryListener(resetListener);
			// QuitListener and QuitConfirmListener both call System.exit when clicked, so either
			// pause panel control ends the process.
			pausePanel.setOnClick(new QuitListener(this));
			pausePanel.addOnClick(new QuitConfirmListener(this));
			// The popup manager gets the stage, with width and height passed as its origin values.
			ErrorPopUpManager.getInstance().setStageAndOrigin(stage, width, height);
			ErrorPopUpManager.getInstance();
			ErrorPopUpManager.getInstance().setPopup(gameContext.getSounds());
			Logger2.getInstance().log("End PostInit");
		}

	}

	/**
	 * Sets the tab, then lays out seven entries numbered 1 to 7 with fixed values before reset, so
	 * every tier change rebuilds the same seven layouts.
	 */
	public final void setShopTier(int tier)
	{
		shopPanel.setTab(tier);
		shopPanel.layoutBounds(1, 1, 10, 20, 75);
		shopPanel.layoutBounds(2, 3, 30, 20, 100);
		shopPanel.layoutBounds(3, 5, 60, 20, 125);
		shopPanel.layoutBounds(4, 6, 80, 20, 150);
		shopPanel.layoutBounds(5, 7, 100, 20, 175);
		shopPanel.layoutBounds(6, 8, 110, 20, 200);
		shopPanel.layoutBounds(7, 10, 125, 20, 300);
		shopPanel.reset();
	}

	@Override
	public final void unlockInput()
	{

	}

	public final void showKillIcon(int killedIndex)
	{
		killFeedPanel.setLifeValue(killedIndex);
	}

	public final void refreshPlayerName()
	{
		LocalPlayerViewData data = viewDataSource.getPlayerView();
		String playerName = data.displayName;
		playerNameLabel.setText(playerName);
		playerInfoPanel.setLimit(data.range);
	}

	public final void setTabIndex(int index)
	{
		notificationPanel.onSelect(index);
	}

	/**
	 * The label text is data.level turned into a string, and the same level goes to the info
	 * panel's setMode.
	 */
	public final void refreshKillCount()
	{
		LocalPlayerViewData data = viewDataSource.getPlayerView();
		String killCount = "" + data.level;
		killCountLabel.setText(killCount);
		playerInfoPanel.setMode(data.level);
	}

	public final void removeKillFeedEntry(int index)
	{
		killFeedPanel.setTurn(index);
	}

	/**
	 * Example: for a background 200 wide at x 10 and a scale of 0.25, hpBarFill moves to x 60, one
	 * thirtieth of the background height above its y. The offset uses getWidth, the unscaled
	 * width, and both actions run for 0.5 seconds.
	 */
	public final void refreshHealthBar()
	{
		LocalPlayerViewData data = viewDataSource.getPlayerStatusView();
		// A zero data.maxHealth gives Infinity or NaN as the scale. Example: 30 of 120 gives 0.25, so the
		// bar shrinks to a quarter over half a second.
		float healthScale = ((float) data.healthPercent) * 1F / (float) data.maxHealth;
		healthBarLabel.setText(data.healthPercent + " / " + data.maxHealth);
		hpBarBackground.addAction(Actions.scaleTo(healthScale, 1F, 0.5F));
		float x = hpBarBackground.getX();
		float deltaX = hpBarBackground.getWidth() * healthScale;
		hpBarFill.addAction(Actions.moveTo(x + deltaX, hpBarBackground.getY() + hpBarBackground.getHeight() / 30F, 0.5F));
	}

	/**
	 * Keys are ignored while the chat input has focus, so typing does not fire skills, and false
	 * is always returned, reporting the key as not handled.
	 */
	@Override
	public final boolean keyDown(int keycode)
	{
		if (!messagePanel.hasFocus(stage))
		{
			// Q, W, E, R and F press the skill buttons, Escape closes the open panels
			if (keycode == 45)
			{
				triggerSkill(1);
			}
			else if (keycode == 51)
			{
				triggerSkill(2);
			}
			else if (keycode == 33)
			{
				triggerSkill(3);
			}
			else if (keycode == 46)
			{
				triggerSkill(4);
			}
			else if (keycode == 34)
			{
				triggerSkill(5);
			}
			else if (keycode == 111)
			{
				// Goes through resetInfoPanel and hideStatsPanel, so Escape runs the same steps as
				// those public methods, then resets or hides the minimap, menu, banner, shop and
				// pause panels.
				playerInfoPanel.show();
				resetInfoPanel();
				playerInfoPanel.scrollToTop();
				hideStatsPanel();
				minimapPanel.reset();
				menuGroup.setVisible(false);
				eventBannerPanel.hide();
				shopPanel.hide();
				pausePanel.reset();
			}
		}
		return false;
	}

	/**
	 * Only Enter can report the key as handled, and only when focusInput returns true; skill keys
	 * release their buttons and return false.
	 */
	@Override
	public final boolean keyUp(int keycode)
	{
		boolean handled = false;
		if (!messagePanel.hasFocus(stage))
		{
			// Q, W, E, R and F release the skill buttons, Enter submits the chat input
			if (keycode == 45)
			{
				releaseSkill(1);
			}
			else if (keycode == 51)
			{
				releaseSkill(2);
			}
			else if (keycode == 33)
			{
				releaseSkill(3);
			}
			else if (keycode == 46)
			{
				releaseSkill(4);
			}
			else if (keycode == 34)
			{
				releaseSkill(5);
			}
			else if (keycode == 66)
			{
				handled = messagePanel.focusInput(stage);
			}
		}
		return handled;
	}

	/**
	 * The marker moves to x plus width times scale and sits one thirtieth of the bar height below
	 * it, where the health marker sits above; both actions take one second. The percent label is
	 * rounded to two decimals.
	 */
	public final void refreshXpBar()
	{
		LocalPlayerViewData data = viewDataSource.getPlayerTeamView();
		// Example: 45 of 180 gives a scale of 0.25 and a label of 25.0%. A zero data.xpNeeded divides by
		// zero.
		float xpScale = ((float) data.experience) * 1F / (float) data.xpNeeded;
		progressPercentLabel.setText(GameUtils.roundToDecimals((float) (data.experience * 100) / data.xpNeeded, 2) + "%");
		xpBarBackground.addAction(Actions.scaleTo(xpScale, 1F, 1F));
		float x = xpBarBackground.getX();
		float deltaX = xpBarBackground.getWidth() * xpScale;
		xpBarFill.addAction(Actions.moveTo(x + deltaX, xpBarBackground.getY() - xpBarBackground.getHeight() / 30F, 1F));
	}

	/**
	 * Only the fill is scaled, over half a second; no label or marker changes here.
	 */
	public final void refreshEnergyBar()
	{
		LocalPlayerViewData data = viewDataSource.getPlayerInfoView();
		// The energy value shares data.maxHealth as its divisor with the health bar.
		float energyScale = ((float) data.currentHealth) * 1F / (float) data.maxHealth;
		energyBarFill.addAction(Actions.scaleTo(energyScale, 1F, 0.5F));
	}

	public final void resetAutoAttack()
	{
		Logger2.getInstance().log("reset auto attack");
		autoAttackHandler.stop();
	}

	/**
	 * Resets the state time of all four slots; setSlotActive(false) instead pauses one slot.
	 */
	public final void disableSlots()
	{
		slotOne.resetStateTime();
		slotTwo.resetStateTime();
		slotThree.resetStateTime();
		slotFour.resetStateTime();
	}

	public final void enableSlots()
	{
		slotOne.resume();
		slotTwo.resume();
		slotThree.resume();
		slotFour.resume();
	}

	/**
	 * spellRatio0 sets both the auto attack interval and slotOne's duration, the same slot handed
	 * to AutoAttacker in load; ratios 1 to 3 go to slots two to four.
	 */
	public final void refreshSlotCooldowns()
	{
		Logger2.getInstance().log("UI: Updating cooldowns");
		LocalPlayerViewData data = viewDataSource.getPlayerView();
		autoAttackHandler.setInterval(data.spellRatio0);
		slotOne.setDuration(data.spellRatio0);
		slotTwo.setDuration(data.spellRatio1);
		slotThree.setDuration(data.spellRatio2);
		slotFour.setDuration(data.spellRatio3);
	}

	public final void resetInfoPanel()
	{
		playerInfoPanel.hide();
	}

	public final void showStatsPanel()
	{
		playerInfoPanel.clear();
	}

	public final void hideStatsPanel()
	{
		playerInfoPanel.scrollToBottom();
	}

	/**
	 * Same text format as hpLabel in refreshAllStats, with no spaces around the slash, unlike the
	 * health bar label.
	 */
	public final void refreshHpLabel()
	{
		LocalPlayerViewData data = viewDataSource.getPlayerStatusView();
		hpLabel.setText(data.healthPercent + "/" + data.maxHealth);
	}

	public final void refreshLevelLabel()
	{
		LocalPlayerViewData data = viewDataSource.getPlayerTeamView();
		levelLabel.setText("" + data.experience);
	}

	/**
	 * Example: energy 3 gives "3 PTS", shows the action bar and enables the stat buttons; energy 0
	 * or below hides the bar and disables them.
	 */
	public final void refreshAllStats()
	{
		LocalPlayerViewData data = viewDataSource.getPlayerView();
		String scoreText = data.energy + " PTS";
		scoreLabel.setText(scoreText);
		String firstText = data.agility + " (+" + data.bonusD + ")";
		firstStatLabel.setText(firstText);
		String secondText = data.skillLevel + " (+" + data.bonusE + ")";
		secondStatLabel.setText(secondText);
		String thirdText = data.strength + " (+" + data.bonusC + ")";
		thirdStatLabel.setText(thirdText);
		if (data.energy > 0)
		{
			actionBarPanel.show();
			upgradePanel.enableStatButtons();
		}
		else
		{
			actionBarPanel.hide();
			upgradePanel.disableStatButtons();
		}
		hpLabel.setText(data.healthPercent + "/" + data.maxHealth);
		rankLabel.setText(data.bonusB + " - " + data.bonusA);
		// spellRatio0 is rounded to two decimals and healthScale to one, while the two reduction
		// values go through formatPercent.
		cooldownLabel.setText("" + GameUtils.roundToDecimals(data.spellRatio0, 2));
		ammoLabel.setText("" + data.armorTotal);
		speedLabel.setText("" + GameUtils.roundToDecimals(data.healthScale, 1));
		levelLabel.setText("" + data.experience);
		coinsLabel.setText(GameUtils.formatPercent(data.armorReduction));
		gemsLabel.setText(GameUtils.formatPercent(data.levelFactor));
		maxLevelLabel.setText("" + data.xpNeeded);
	}

	public final void onStart()
	{
		commandSender.show();
	}

	public final void onStop()
	{
		commandSender.getLow();
	}


	/**
	 * Fetches the effects panel from gameContext on each call instead of using the playerInfoPanel
	 * field.
	 */
	public final void showRoundResults()
	{
		LocalPlayerViewData data = viewDataSource.getPlayerMoneyView();
		gameContext.getEffects().update(data.equipmentItems, data.bagItems, data.shopItems, data.acquiredItems, data.tradeItems, data.level, data.range);
	}
}
