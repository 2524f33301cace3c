package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.peltanex.littlewarbattles.util.Logger2;
import com.peltanex.littlewarbattles.util.LogLevel;

/*
 * A Scroll Pane to automatically scroll the panel down to the
 * very bottom so the latest messages in the history are shown.
 * Errors thrown during layout are logged instead of propagated.
 */
final class AutoScrollPane extends ScrollPane {
	public AutoScrollPane(Actor actor,
			ScrollPane.ScrollPaneStyle scrollPaneStyle) {
		super(actor, scrollPaneStyle);
	}

	@Override
	public final void layout() {
		try {
			super.layout();
			setScrollPercentY(100f);
		} catch (Exception ex) {
			Logger2.getInstance().log(LogLevel.CRITICAL,
					"ERROR CRASH SALVADO!!");
		}
	}
}
