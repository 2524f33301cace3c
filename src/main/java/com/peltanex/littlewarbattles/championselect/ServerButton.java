package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewarbattles.connection.PlayerProfile;
import app.battle.BattleEffects;

/**
 * Button for one server, with its name colored by online status and a player count label.
 */
final class ServerButton extends Button {

	final ServerListPanel list;
	/** Ratio of the button graphic's width to the height. */
	private float buttonRatio;
	/** The label for the server's name. */
	Label nameLabel;
	/** The server we are representing. */
	private PlayerProfile server;
	/** The label for the server's player count. */
	private Label playersLabel;
	
	public ServerButton(ServerListPanel list, Skin skin, PlayerProfile server, BitmapFont font) {
		
		// Basic button setup.		
		super();
		
		this.list = list;
		
		ButtonStyle style = new ButtonStyle();
		style.up = skin.getDrawable("ServerButtonUp");	
		style.down = skin.getDrawable("ServerButtonDown");		
		style.over = skin.getDrawable("ServerButtonOver");
		this.setStyle(style);
		
		// Attach server we are representing to the button for later use.
		this.server = server;
		
		// Used to calculate the button height from its width.
		this.buttonRatio = BattleEffects.regionAspectRatio("ServerButtonUp", skin);
		
		LabelStyle labelStyle = new LabelStyle();
		labelStyle.font = font;
		this.nameLabel = new Label(server.getName(), labelStyle); 
		
		labelStyle = new LabelStyle();
		labelStyle.font = font;
		labelStyle.fontColor = Color.WHITE;
		this.playersLabel = new Label("", labelStyle);
		// Sets the initial color and count so the labels are filled in before the first status
		// reply.
		this.updateStatus();
		
		/// Listen for events.
		this.addListener(new ServerButtonClickListener(this, list));
	}
	
	public void updateStatus() {
		
		if (this.server.isActive()) {
			// This changes the color on the label's own style, which the next draw uses; nothing
			// else shares it.
			this.nameLabel.getStyle().fontColor = Color.GREEN;
		}
		else {
			this.nameLabel.getStyle().fontColor = Color.RED;
		}
		
		// Shows the count as "current/max", e.g. "12/100".
		this.playersLabel.setText(this.server.getCount() + "/" + this.server.getMaxCount());
	}
	
	public float getButtonRatio() {
		return buttonRatio;
	}
	
	public void layoutLabels() {
		
		this.addActor(this.nameLabel);
		// Both labels fill the whole button; the count is right-aligned over the left-aligned
		// name.
		this.nameLabel.setBounds(0.0f, 0.0f, this.nameLabel.getParent().getWidth(), this.nameLabel.getParent().getHeight());
		
		this.addActor(this.playersLabel);
		this.playersLabel.setBounds(0.0f, 0.0f, this.nameLabel.getParent().getWidth(), this.nameLabel.getParent().getHeight());
		this.playersLabel.setAlignment(Align.right);
	}
}
