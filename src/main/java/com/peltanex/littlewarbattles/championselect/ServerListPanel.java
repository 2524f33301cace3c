package com.peltanex.littlewarbattles.championselect;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.visible;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;
import com.peltanex.littlewarbattles.connection.PlayerProfile;
import com.peltanex.littlewarbattles.util.LogLevel;
import com.peltanex.littlewarbattles.util.Logger2;
import app.battle.BattleEffects;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Panel listing the selectable servers as buttons with column headers; it slides in and out
 * through show() and hide().
 */
public final class ServerListPanel extends Table {

	/** List of servers the user can pick. */
	ArrayList servers;
	/** List of GUI buttons for each server. */
	ArrayList serverButtons;
	/** Ratio of the graphic's width to the height. */
	private float backgroundRatio;
	/** Label at the top of the column of names. */
	private Label nameHeader;
	/** Label at the top of the column of player counts. */
	private Label playersHeader;
	private Skin skin;
	/**
	 * Receives the chosen server name and status refreshes from buttons and status callbacks.
	 */
	LoginScreen selectionHandler;
	/** Used for initializing each ServerButton. */
	private BitmapFont font;
	/**
	 * The layout position and size are stored so show() can animate back to them after hide()
	 * moved the panel away.
	 */
	private float panelX;
	private float panelY;
	private float panelWidth;
	private float panelHeight;
	/** The Listener used to toggle us from hide / show. */
	private ClickListener toggleListener;
	
	public ServerListPanel(Skin skin, BitmapFont font, LoginScreen selectionHandler) {
	
		// Basic graphic and dimensioning.		
		this.background(skin.getDrawable("ServerPanel"));
		this.backgroundRatio = BattleEffects.regionAspectRatio("ServerPanel", skin);

		// Setup header background and font.
		LabelStyle labelStyle = new LabelStyle();
		labelStyle.font = font;
		labelStyle.fontColor = Color.YELLOW;
		labelStyle.background = skin.getDrawable("ServerLabelName");
		this.nameHeader = new Label("Server Name", labelStyle);
		
		labelStyle = new LabelStyle();
		labelStyle.font = font;
		labelStyle.fontColor = Color.YELLOW;
		labelStyle.background = skin.getDrawable("ServerLabelPlayers");
		this.playersHeader = new Label("Players", labelStyle);
		
		labelStyle = new LabelStyle();
		labelStyle.font = font;
		labelStyle.fontColor = Color.YELLOW;
		labelStyle.background = skin.getDrawable("ServerLabelLatency");
		// This latency label is created but never kept or added to the panel.
		new Label("Latency", labelStyle);
		
		this.serverButtons = new ArrayList();
		
		this.skin = skin;
		this.selectionHandler = selectionHandler;
		this.font = font;
		
		this.populateServers();
	}
	
	/**
	 *  Set up the data elements describing each server we can distribute.
	 */
	private void populateServers() {
		
		this.servers = new ArrayList();
		
		// Each PlayerProfile stores the server's display name as name and its host as title;
		// lookups below depend on that split.
		this.servers.add(new PlayerProfile("Little War Battle", 0, 100, 15.0f, false, "game-server.example"));
	
		// Save list of created buttons.
		Iterator<PlayerProfile> it = this.servers.iterator();
		while (it.hasNext()) {
			this.serverButtons.add(new ServerButton(this, this.skin, it.next(), this.font));
		}
				
		// Check the server status after 0.2 seconds, then every 10 seconds.
		ServerStatusTask statusTask = new ServerStatusTask(this, this);
		// The task repeats every 10 seconds for as long as the Timer runs; nothing here cancels
		// it.
		Timer.schedule(statusTask, 0.2f, 10.0f);
	}
	
	public ClickListener getToggleListener() {
		return this.toggleListener;
	}
	
	/**
	 * Returns the host of the first server with this display name, or null if none matches.
	 */
	public String getAddressByName(String name) {
		
		Iterator<PlayerProfile> it = this.servers.iterator();
		while (it.hasNext()) {
			PlayerProfile tmp = it.next();
			if (tmp.getName().equals(name)) {
				return tmp.getTitle();
			}
		}
		
		return null;
	}
	
	/**
	 * Slide the server list back into view.
	 * @param duration	number of seconds of animation
	 */
	public void show(float duration) {
		
		// Clearing pending actions stops a hide still in progress from setting the panel invisible
		// after it has appeared.
		this.clearActions();
		
		SequenceAction sequence = sequence();
		sequence.addAction(visible(true));
		sequence.addAction(fadeIn(0.5f, Interpolation.fade));
		
		ParallelAction parallel = parallel();
		parallel.addAction(sequence);
		// The duration argument is ignored; every step always takes 0.5 seconds.
		parallel.addAction(Actions.sizeTo(this.panelWidth, this.panelHeight, 0.5f, Interpolation.fade));
		parallel.addAction(Actions.moveTo(this.panelX, this.panelY, 0.5f, Interpolation.fade));
		
		this.addAction(parallel);		
	}
	
	/**
	 * Generate the layout, based on the space available.
	 */
	public void layoutPanel(float parentWidth, float parentHeight) {
		
		// Calculate width in pixels based on percentage of parent width, height
		// based on ratio of actual graphic.
		this.panelX = 0.550f * parentWidth;
		this.panelY = 0.070f * parentHeight;
		this.panelWidth = 0.340f * parentWidth;
		this.panelHeight = this.panelWidth * this.backgroundRatio;
		
		// Initialize the position and size of the panel.
		this.setBounds(this.panelX, this.panelY, this.panelWidth, this.panelHeight);
		
		// Calculate some basic sizings for interior elements.
		float xOffset = this.panelWidth * 0.07343941f;
		float buttonWidth = this.panelWidth * 0.8372093f;
		// Uses the first button's ratio for all rows, so the server list must be non-empty here.
		float buttonHeight = buttonWidth * ((ServerButton)this.serverButtons.get(0)).getButtonRatio();
		float rowDelta = this.panelHeight * 0.15564202f;
		// Each button is centered vertically in its row, then the first row is moved up to 69.131%
		// of the panel height.
		float initialY = 0.5f * (rowDelta - buttonHeight);
		initialY += this.panelHeight * 0.69131f;		
		
		// Position server buttons.
		int index = 0;
		Iterator<ServerButton> it = this.serverButtons.iterator();
		while (it.hasNext()) {
			
			ServerButton button = (ServerButton)it.next();
			this.addActor(button);
			// Later servers stack downward, one rowDelta below the previous one.
			button.setBounds(xOffset, initialY - (index * rowDelta), buttonWidth, buttonHeight);
			button.layoutLabels();
			
			index++;
		}		
		
		// Position header labels.
		this.addActor(this.nameHeader);
		// The headers sit one row above the first server button.
		this.nameHeader.setBounds(xOffset, initialY + rowDelta, buttonWidth * 0.4f, buttonHeight);
		
		this.addActor(this.playersHeader);
		this.playersHeader.setBounds(xOffset + (buttonWidth * 0.6f), initialY + rowDelta, buttonWidth * 0.4f, buttonHeight);
		
		// The toggle listener exists only after layoutPanel runs; getToggleListener returns null
		// before that.
		this.toggleListener = new ServerPanelToggleListener(this,  this);
	}
	
	public void addButtonListener(ClickListener listener) {
		
		// Add selection listener to all server buttons.
		Iterator<ServerButton> it = this.serverButtons.iterator();
		while (it.hasNext()) {
			it.next().addListener(listener);
		}
	}
	
	public String getFirstAddress() {
		// Throws if the server list is empty.
		return ((PlayerProfile)this.servers.get(0)).getTitle();
	}
	
	/**
	 * Reverse of getAddressByName: maps a host back to its display name, logging critically and
	 * returning null when none matches.
	 */
	public String getNameByAddress(String title) {
		
		Iterator<PlayerProfile> it = this.servers.iterator();
		while (it.hasNext()) {
			PlayerProfile tmp = it.next();
			if (tmp.getTitle().equals(title)) {
				return tmp.getName();
			}
		}
		
		Logger2.getInstance().log(LogLevel.CRITICAL, "NAME NOT FOUND FOR IP: " + title);
		
		return null;
	}
	
	/**
	 * Slide the server list down out of view and make invisible.
	 * @param duration	number of seconds of animation
	 */
	public void hide(float duration) {
				
		this.clearActions();
				
		SequenceAction sequence = sequence();
		sequence.addAction(fadeOut(0.5f, Interpolation.fade));
		sequence.addAction(visible(false));
		
		ParallelAction parallel = parallel();
		parallel.addAction(sequence);
		// The panel moves down by its own height, just off the bottom edge, keeping its x
		// position.
		parallel.addAction(Actions.moveTo(this.panelX, -this.panelHeight, 0.5f, Interpolation.fade));
		
		this.addAction(parallel);		
	}

	public PlayerProfile findServer(String name) {

		Iterator<PlayerProfile> it = this.servers.iterator();
		while (it.hasNext()) {
			PlayerProfile temp = it.next();
			if (temp.getName().equals(name)) {
				return temp;
			}
		}
		
		return null;
	}
	
	public boolean hasAddress(String title) {
		
		Iterator<PlayerProfile> it = this.servers.iterator();
		while (it.hasNext()) {
			
			PlayerProfile temp = (PlayerProfile)it.next();
			if (temp.getTitle().equals(title)) {
				return true;
			}
		}
		
		return false;
	}
	
}
