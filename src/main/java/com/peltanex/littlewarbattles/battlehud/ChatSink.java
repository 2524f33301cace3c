/*
 * Contract for something that creates sized actors and sends text.
 */
package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface ChatSink {
	Actor[] createActors(float width, float height);

	void send(String text);
}
