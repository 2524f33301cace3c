/*
 * Abstract on-screen chat panel whose subclasses choose its position. init builds a background
 * image, a 50-character input field, an auto-scrolling message list, three tab buttons with
 * indicator images in a bar and a history button, adds them to the stage, then calls the
 * subclass's layoutPanel to size them, for example through layoutAt. Each incoming message becomes
 * a coloured wrapped label, at most 30 are kept, and unless suppressFade is set each one restarts
 * a fade-in, 25-second hold and fade-out. The package's listener classes use the package-private
 * fields, and the checked tab decides how sendMessage sends text.
 */
package com.peltanex.littlewarbattles.battlehud;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.visible;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import app.battle.BattleEffects;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import com.peltanex.littlewarbattles.controllers.InputController;

import java.util.ArrayList;
import java.util.LinkedList;

public abstract class ChatPanel implements ChatOutput {

	/**
	 * Most labels kept in the message table; when a 31st arrives the oldest is removed.
	 */
	private static int MAX_LINES = 30;

	private Skin skin;
	protected TextField inputField;
	/**
	 * Compared with Align.center in layoutAt; any other value puts the panel at one percent of the
	 * screen width from the left edge.
	 */
	protected int alignment;
	protected float width;
	protected float height;
	/**
	 * inputX, restY and inputHeight are set by layoutAt; subclasses move the input between restY
	 * and their own focus position.
	 */
	protected float inputX;
	protected float restY;
	protected float inputHeight;
	/**
	 * Labels in the order they were added, oldest first, so removeFirst drops the oldest line.
	 */
	private LinkedList messages;
	private ClickListener keyListener;
	/**
	 * Package-private so ScrollToggleListener can check its visibility.
	 */
	ScrollPane messageScroll;
	private Table messageTable;
	/**
	 * Multiplied by the panel width in layoutAt to give the panel height.
	 */
	private float scale;
	private Image background;
	private float inputWidth;
	/**
	 * Its checked button's TabData picks the send target; TabSwitchListener reads it to show the
	 * matching indicator.
	 */
	ButtonGroup tabGroup;
	private Button allTab;
	private Button teamTab;
	private Button whisperTab;
	/**
	 * The group's buttons in order all, team, whisper; iterated by showPanel, hideChat and
	 * TabSwitchListener.
	 */
	ArrayList tabButtons;
	private Table tabBar;
	/**
	 * While true, new messages do not re-show the panel; HideChatListener sets it, and
	 * ClearFlagTask and focusInput clear it.
	 */
	boolean suppressFade;
	private ClickListener scrollToggleListener;
	private Button historyButton;

	/**
	 * Widgets are only created in init, so layoutAt or any show method before init would
	 * dereference null fields.
	 */
	public ChatPanel(Skin skin) {
		messages = new LinkedList();
		this.skin = skin;
		suppressFade = false;
	}

	private void addMessage(String message, Color color) {
		Label.LabelStyle style = new Label.LabelStyle(GameFonts.getInstance().plainFont7, color);
		Label label = new Label(message,style); // create a new label

		label.setAlignment(Align.bottomLeft); // align it to the bottom left side
		label.setWrap(true);

		// Top padding is the font line height minus the label's height at construction, scaled by
		// 0.75; a line height of 10 and label height of 8 give padTop 1.5, and taller labels give
		// a negative pad.
		float offset = style.font.getLineHeight() - label.getHeight();
		offset = offset * 0.75f;

		// The label width is the table width minus its horizontal padding, so wrapped text stays
		// inside the padded area.
		messageTable.add(label).width(messageTable.getWidth() - messageTable.getPadX()).padTop(offset).row(); // add it to the table

		messages.add(label); // add the message to the messages stack

		if (messages.size() > MAX_LINES) { // is the message size over maxLines?
			messageTable.removeActor((Actor) messages.removeFirst()); // remove the oldest message
		}

		// Each new message restarts the fade cycle unless the history was just hidden.
		if (!suppressFade) {
			showPanel();
		}
	}

	/**
	 * Clearing pending actions first stops an older cycle from hiding the panel early; each call
	 * shows the list, tabs and history button, fades them in over 0.5 s, holds 25 s, then fades
	 * them out and hides them. The background and input field are not affected.
	 */
	final void showPanel() {
		messageScroll.clearActions();
		messageScroll.addAction(sequence(visible(true), fadeIn(0.5f, Interpolation.fade), delay(25f), fadeOut(0.5f, Interpolation.fade), visible(false)));
		for (Object obj : tabButtons) {
			Button btn = (Button) obj;
			btn.clearActions();
			btn.addAction(sequence(visible(true), fadeIn(0.5f, Interpolation.fade), delay(25f), fadeOut(0.5f, Interpolation.fade), visible(false)));
		}
		historyButton.clearActions();
		historyButton.addAction(sequence(visible(true), fadeIn(0.5f, Interpolation.fade), delay(25f), fadeOut(0.5f, Interpolation.fade), visible(false)));
	}

	/**
	 * Called as the last step of init, once every widget exists.
	 */
	protected abstract void layoutPanel();

	/**
	 * Everything is sized from the screen width: with width 1000 the panel is 380 wide, and when
	 * centred at x 500 its left edge is 500 - 380 * 0.65 = 253. Background sits at y 0, tabs on
	 * top of it, and the message list above the tabs.
	 */
	public final void layoutAt(float centerX, float bottom) {
		scale = BattleEffects.regionAspectRatio("chat_01", skin);

		float messageX;

		float size = width * 0.38f;
		float totalHeight = scale * size;
		if (alignment == Align.center) {
			messageX = centerX - size * .65f;
		} else {
			messageX = width * 0.01f;
		}

		// Chat Base
		inputX = messageX + size * 0.30214426f;
		restY = totalHeight * 0.13043478f;
		inputWidth = size * 0.62768030f;
		inputHeight = totalHeight * 0.4347826f;
		// setStyle is called again with the same style object so the field re-reads it after the
		// cursor's minimum height changes to a tenth of the input height.
		inputField.getStyle().cursor.setMinHeight(inputHeight / 10f);
		inputField.setStyle(inputField.getStyle());
		background.setBounds(messageX, 0, size, totalHeight);
		inputField.setBounds(inputX, restY, inputWidth, inputHeight);

		float messageWidth = size * 0.962963f;
		float messageHeight = messageWidth * BattleEffects.regionAspectRatio("chat_06", skin);

		float tabY = totalHeight;
		float tab1Base = skin.get("chat_07W", Integer.class).intValue();
		float tab2Base = skin.get("chat_09W", Integer.class).intValue();
		// The team and whisper tabs share one skin width, so the three tab widths below add up to
		// messageWidth; with skin widths 100 and 50 the all tab gets half and each other tab a
		// quarter.
		float tabTotal = tab1Base + 2 * tab2Base;

		float tab1Width = messageWidth * tab1Base / tabTotal;
		float tab2Width = messageWidth * tab2Base / tabTotal;
		float tabHeight = tab1Width * BattleEffects.regionAspectRatio("chat_07", skin);
		allTab.setBounds(messageX, tabY, tab1Width, tabHeight);
		teamTab.setBounds(messageX + tab1Width, tabY, tab2Width, tabHeight);
		whisperTab.setBounds(messageX + tab1Width + tab2Width, tabY, tab2Width, tabHeight);

		float barWidth = size * 0.2534113f;
		tabBar.setBounds(messageX + size * 0.048732944f, totalHeight * 0.2173913f, barWidth, inputHeight);

		// Each indicator keeps its image's ratio at the input's height and is centred in the bar:
		// x = (barWidth - fixW) / 2.
		float fixW = inputHeight / BattleEffects.regionAspectRatio("chat_012", skin);
		((TabData) allTab.getUserObject()).indicator.setBounds((barWidth - fixW) * 0.5f, 0, fixW, inputHeight);

		fixW = inputHeight / BattleEffects.regionAspectRatio("chat_013", skin);
		((TabData) teamTab.getUserObject()).indicator.setBounds((barWidth - fixW) * 0.5f, 0, fixW, inputHeight);

		fixW = inputHeight / BattleEffects.regionAspectRatio("chat_014", skin);
		((TabData) whisperTab.getUserObject()).indicator.setBounds((barWidth - fixW) * 0.5f, 0, fixW, inputHeight);

		messageScroll.setBounds(messageX, tabY + tabHeight, messageWidth, messageHeight);
		// Right-aligned with the message list and placed at its bottom edge.
		historyButton.setPosition(messageX + messageWidth - historyButton.getWidth(), tabY + tabHeight);
		
		// Pads each side by 2.5% of the message width; addMessage subtracts this padding when
		// sizing labels.
		messageTable.pad(messageWidth * 0.025f);
		messageTable.setSize(messageWidth, messageHeight);
		messageTable.align(Align.bottomLeft);

	}

	@Override
	public final void init(InputController controller, Stage stage, float screenWidth, float screenHeight) {
		width = screenWidth;
		height = screenHeight;
		keyListener = new TextInputListener(this, controller, stage);
		scrollToggleListener = new ScrollToggleListener(this);

		background = new Image(skin.getDrawable("chat_01"));

		TextField.TextFieldStyle style = new TextField.TextFieldStyle();
		style.font = GameFonts.getInstance().plainFont7;
		style.fontColor = Color.WHITE;
		style.cursor = skin.getDrawable("cursortextfield");
		style.selection = skin.getDrawable("selection");

		inputField = new TextField("", style);

		inputField.addListener(keyListener);
		inputField.setMaxLength(50);

		// Send button style, built but not used
		Button.ButtonStyle send = new Button.ButtonStyle();
		Drawable sendDrawable = skin.getDrawable("chat_02");
		send.checked = sendDrawable;
		send.down = sendDrawable;
		send.up = sendDrawable;

		// Every listener on the input field at this point, including keyListener, is also added to
		// the background, so clicks on the background image reach the same handlers.
		for (Object obj : inputField.getListeners()) {
			background.addListener((EventListener) obj);
		}

		ScrollPane.ScrollPaneStyle pstyle = new ScrollPane.ScrollPaneStyle();
		pstyle.background = skin.getDrawable("chat_06");

		pstyle.vScroll = skin.getDrawable("chat_05");
		pstyle.vScrollKnob = skin.getDrawable("chat_04");
		pstyle.hScroll = skin.getDrawable("chat_05");
		pstyle.hScrollKnob = skin.getDrawable("chat_04");

		messageTable = new Table();
		messageScroll = new AutoScrollPane(messageTable, pstyle);
		// Only vertical scrolling is allowed, the vertical bar is always shown, and the list
		// starts hidden until showPanel runs.
		messageScroll.setScrollingDisabled(true, false);
		messageScroll.setForceScroll(false, true);

		messageScroll.setSmoothScrolling(true);
		messageScroll.setFlickScroll(true);
		messageScroll.setOverscroll(false, true);
		messageScroll.setVisible(false);

		Button.ButtonStyle tab = new Button.ButtonStyle();

		// Up, down and over share one drawable, so only the checked state looks different.
		Drawable nottab = skin.getDrawable("chat_07");
		tab.down = nottab;
		tab.up = nottab;
		tab.over = nottab;

		Drawable activetab = skin.getDrawable("chat_08");
		tab.checked = activetab;

		tabBar = new Table();

		TabSwitchListener listener = new TabSwitchListener(this);

		allTab = new Button(tab);
		allTab.pad(Value.percentHeight(0.2f), Value.percentWidth(0.25f), Value.percentHeight(0.2f), Value.percentWidth(0.25f));
		allTab.add(new Image(skin.getDrawable("chat_012")));

		// Each tab gets a second copy of its icon as its indicator in the tab bar; clicking an
		// indicator toggles the panel through scrollToggleListener. Only the all indicator starts
		// visible, matching the initially checked tab.
		Image img = new Image(skin.getDrawable("chat_012"));
		img.addListener(scrollToggleListener);
		allTab.setUserObject(new TabData(TabType.ALL, img));
		img.setVisible(true);
		tabBar.addActor(img);
		allTab.addListener(listener);
		allTab.setVisible(false);

		teamTab = new Button(tab);
		teamTab.pad(Value.percentHeight(0.2f), Value.percentWidth(0.15f), Value.percentHeight(0.2f), Value.percentWidth(0.15f));
		teamTab.add(new Image(skin.getDrawable("chat_013")));

		img = new Image(skin.getDrawable("chat_013"));
		img.addListener(scrollToggleListener);
		teamTab.setUserObject(new TabData(TabType.TEAM, img));
		img.setVisible(false);
		tabBar.addActor(img);
		teamTab.addListener(listener);
		teamTab.setVisible(false);

		whisperTab = new Button(tab);
		whisperTab.pad(Value.percentHeight(0.2f), Value.percentWidth(0.2f), Value.percentHeight(0.2f), Value.percentWidth(0.2f));
		whisperTab.add(new Image(skin.getDrawable("chat_014")));

		img = new Image(skin.getDrawable("chat_014"));
		img.addListener(scrollToggleListener);
		whisperTab.setUserObject(new TabData(TabType.PRIVATE, img));
		tabBar.addActor(img);
		img.setVisible(false);
		whisperTab.addListener(listener);
		whisperTab.setVisible(false);

		// Checked before the group is built, so the group starts on ALL and sendMessage always
		// finds a checked button.
		allTab.setChecked(true);

		tabGroup = new ButtonGroup(allTab, teamTab, whisperTab);
		tabButtons = new ArrayList();
		for (Object obj : tabGroup.getButtons()) {
			tabButtons.add(obj);
		}

		historyButton = BattleEffects.createMuteButton(skin);
		historyButton.addListener(new HideChatListener(this));
		historyButton.setVisible(false);
		
		// Actors are drawn in the order added, so later ones (input, tabs, history button) draw
		// over earlier ones where they overlap.
		stage.addActor(messageScroll);
		stage.addActor(background);
		stage.addActor(inputField);
		stage.addActor(allTab);
		stage.addActor(teamTab);
		stage.addActor(whisperTab);
		stage.addActor(tabBar);
		stage.addActor(historyButton);

		layoutPanel();
	}

	/**
	 * Called by TextInputListener on Enter with non-empty text. ALL uses sendChat, TEAM
	 * sendServerChat, PRIVATE sendTradeChat; any other id sends nothing.
	 */
	protected final void sendMessage(InputController controller, String message) {
		int tab = ((TabData) tabGroup.getChecked().getUserObject()).tabId;

		if (tab == TabType.ALL) {
			controller.sendChat(message);
		} else if (tab == TabType.TEAM) {
			controller.sendServerChat(message);
		} else if (tab == TabType.PRIVATE) {
			controller.sendTradeChat(message);
		}
	}

	@Override
	public final void showError(String error) {
		addMessage(error, Color.RED);
	}

	@Override
	public final void showChat(String name, String message) {
		// showChat("p1", "hi") adds the white line "p1: hi".
		addMessage(name + ": " + message, Color.WHITE);
	}

	@Override
	public final void showLines(String[] lines) {
		for (String l : lines) {
			addMessage(l, Color.WHITE);
		}
	}

	/**
	 * Returns true only when focus actually moved to the input; it also clears suppressFade and
	 * restarts the fade cycle.
	 */
	@Override
	public final boolean focusInput(Stage stage) {
		boolean result = false;

		if (!hasFocus(stage)) {
			stage.setKeyboardFocus(inputField);
			onFocus();
			
			suppressFade = false;
			showPanel();
			
			result = true;
		}
		
		return result;
	}

	/**
	 * Clearing actions cancels any pending 25-second hold; the elements then fade out over 0.5 s
	 * and become invisible.
	 */
	protected final void hideChat() {
		messageScroll.clearActions();
		messageScroll.addAction(sequence(fadeOut(0.5f, Interpolation.fade), visible(false)));

		for (Object obj : tabButtons) {
			Button btn = (Button) obj;
			btn.clearActions();
			btn.addAction(sequence(fadeOut(0.5f, Interpolation.fade), visible(false)));
		}

		historyButton.clearActions();
		historyButton.addAction(sequence(fadeOut(0.5f, Interpolation.fade), visible(false)));
	}

	/**
	 * unfocusAll removes keyboard and scroll focus from every actor, then the subclass hook runs.
	 */
	protected final void unfocusInput(Stage stage) {
		stage.unfocusAll();
		onBlur();
	}

	@Override
	public final void showTeamMessage(String name, String message) {
		// Team messages are cyan, whispers pink, system gold and global green.
		addMessage(name + ": " + message, Color.CYAN);
	}

	/**
	 * Default no-op; run by focusInput and when the input field is clicked.
	 */
	protected void onFocus() {}
	
	@Override
	public final void showWhisper(String name, String message) {
		addMessage(name + ": " + message, Color.PINK);
	}

	@Override
	public final boolean hasFocus(Stage stage) {
		// Compares by identity with the panel's own input field.
		return stage.getKeyboardFocus() == inputField;
	}

	/**
	 * Default no-op; run by unfocusInput after Enter or Escape.
	 */
	protected void onBlur() {}
	
	@Override
	public final void showSystem(String name, String message) {
		addMessage(name + ": " + message, Color.GOLD);
	}

	@Override
	public final void showGlobal(String name, String message) {
		addMessage(name + ": " + message, Color.GREEN);
	}
}
