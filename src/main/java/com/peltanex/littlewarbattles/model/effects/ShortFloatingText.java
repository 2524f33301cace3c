/*
 * Floating text that rises at the caller's speed and is drawn with the second outline font from
 * the shared font set.
 */
package com.peltanex.littlewarbattles.model.effects;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.peltanex.littlewarbattles.assets2.GameFonts;

public final class ShortFloatingText extends FloatingText {
	
	public ShortFloatingText(String text, float x, float y, float color, float speed) {
		super(text, x, y, speed);
	}
	
    @Override
    protected final BitmapFont createFont()
    {
        return GameFonts.getInstance().outlineFont2;
    }
}
