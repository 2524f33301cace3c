/*
 * Shows the three most recent messages as red labels in a panel that fades in, stays, then fades
 * out and hides. createActors builds the panel and the three-label cache and must run before send,
 * which shifts texts through the cache and restarts the fade.
 */
package com.peltanex.littlewarbattles.hud.messages;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import com.peltanex.littlewarbattles.battlehud.ChatSink;

import java.util.ArrayList;

public final class MessageFeed implements ChatSink {
	
	private Table panel; 
	private ArrayList cache;
	
	@Override
	public final void send(String message) {
		Label localLabel1;
		
		// Shift older messages up by one line; the oldest one drops out
		for (int i = 2; i > 0; i--) {
			((Label) this.cache.get(i)).setText(((Label) this.cache.get(i - 1)).getText());
		}
		((Label)this.cache.get(0)).setText(message);
		localLabel1 = (Label) this.cache.get(0);
		// Clearing pending actions restarts the 3.1-second show-and-fade on each new message, so a
		// burst keeps the panel visible; only the newest line is blanked afterwards.
		this.panel.clearActions();
		this.panel.addAction(Actions.sequence(
				Actions.visible(true), 
				Actions.fadeIn(0.1F, Interpolation.fade), 
				Actions.delay(2.5F), 
				Actions.fadeOut(0.5F, Interpolation.fade), 
				Actions.visible(false), 
				Actions.run(new ClearLabelTask(this, localLabel1))));
		this.panel.toFront();
	}

	@Override
	public final Actor[] createActors(float width, float height) {
		Label.LabelStyle localLabelStyle = new Label.LabelStyle();
		localLabelStyle.font = GameFonts.getInstance().plainFont7;
		localLabelStyle.fontColor = Color.RED;
		this.cache = new ArrayList();
		for (int i = 0; i < 3; i++) {
			this.cache.add(new Label("", localLabelStyle));
		}
		this.panel = new Table();
		this.panel.setVisible(false);
		// Each line is a sixteenth of the height: height 480 gives 30-pixel lines and a 90-pixel
		// panel at y 390, centred with zero width on width/2, newest line lowest.
		float f = 0.0625F * height;
		this.panel.setBounds(0.5F * width, height - 3 * f, 0.0F, 3 * f);
		for (int j = 0; j < 3; j++) { 
			Label localLabel1 = (Label) this.cache.get(j);
			localLabel1.setFontScale(1.2F);
			this.panel.addActor(localLabel1);
			localLabel1.setBounds(0.0F, j * f, 0.0F, f);
			localLabel1.setAlignment(1);
		}
		return new Actor[] { this.panel };
	}

}
