/*
 * Draws an icon backdrop with wrapped text above an item target, centered horizontally on it.
 * Position and size are computed once in the constructor, so the badge stays where the target was
 * when the badge was created. It never reports itself finished, so it stays until its owner drops
 * it.
 */
package com.peltanex.littlewarbattles.model.effects;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import com.peltanex.littlewarbattles.model.item.Droppable;

public final class TextBadge implements RenderableTimed {
	private TextureRegion icon;
	private BitmapFont font;
	private Droppable target;
	
	private float iconWidth;
	private float iconHeight;
	
	private float halfWidth;
	private float offsetY;
	
	// Text
	private String text;
	private float textWidth;
	private float x;
	private float y;
	private float textY;
	
	public TextBadge(TextureRegion icon, String text, Droppable target) {
		this.icon = icon;
		this.target = target;
		this.text = text;
		
		// The anchor is the horizontal center of the target's bounds at its bottom edge.
		this.x = this.target.getBoundsX() + this.target.getWidth() / 2.0f;
		this.y = this.target.getBottomY();	
		
		this.font = GameFonts.getInstance().plainFont6;
		float tilePixelWidth = this.target.getWidth() * 6.0f;
		// The text wraps at six times the target width, in at most three lines.
		TextWrapper textWrapper = new TextWrapper(this.text, this.font, tilePixelWidth, 3);
		this.text = textWrapper.getText();
		
		this.iconWidth = textWrapper.getTotalWidth();
		this.iconHeight = textWrapper.getLineHeight();
		
		this.offsetY = this.target.getHeight();				
		
		this.textWidth = textWrapper.getMaxLineWidth();
		// The text starts at the top of the icon backdrop, which itself sits one target height
		// above the anchor.
		this.textY = this.target.getHeight() + this.iconHeight;
		
		this.halfWidth = this.iconWidth / 2;
	}
	
	@Override
	public final void draw(SpriteBatch batch, float delta) {
		
		// The same 8 unit lift is applied to both the icon and the text so they keep their
		// placement relative to each other.
		int yOffset = 8;
		
		batch.draw(this.icon, this.x - this.halfWidth, this.y + this.offsetY + yOffset, this.iconWidth, this.iconHeight);
		this.font.draw(batch, this.text, this.x - this.halfWidth, this.y + this.textY + yOffset, this.textWidth, Align.center, false);
	}

	@Override
	public final boolean isFinished() {
		// The badge never expires on its own.
		return false;
	}
}
