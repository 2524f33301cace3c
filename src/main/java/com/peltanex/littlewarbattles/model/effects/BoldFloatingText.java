/*
 * Floating text drawn with the third outline font, which always rises at a fixed 0.5 per frame
 * whatever speed is passed.
 */
package com.peltanex.littlewarbattles.model.effects;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.peltanex.littlewarbattles.assets2.GameFonts;

public final class BoldFloatingText extends FloatingText {

	public BoldFloatingText(String text, float x, float y, float color, float speed) {
		super(text, x, y, 0.5f);
	}
	
    @Override
    protected final BitmapFont createFont()
    {
        return GameFonts.getInstance().outlineFont3;
    }
}
