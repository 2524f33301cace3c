/*
 * Sends each message to the libGDX application log with "[LEVEL] " as its tag. A null level writes
 * nothing.
 */
package com.peltanex.littlewarbattles.util;

import com.badlogic.gdx.Gdx;

public final class GdxLogger extends Logger{

	
	@Override
	public final void write(LogLevel level, String msg) {
		if (level != null){
			String m = "[" + level.name() + "] ";
            Gdx.app.log(m, msg);
		}
	}

}
