/*
 * Runnable that blanks one label's text when run; MessageFeed queues it after its fade-out
 * sequence.
 */
package com.peltanex.littlewarbattles.hud.messages;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

final class ClearLabelTask implements Runnable {
	
	private Label label;

	ClearLabelTask(MessageFeed messageFeed, Label label) {
		this.label = label;
	}

	@Override
	public final void run()
	{
		this.label.setText("");
	}

}
