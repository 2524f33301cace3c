/*
 * Draws a name label on a backdrop texture above a battle character, easing toward the character
 * each frame and expiring after about 2.7 seconds of accumulated frame time. The constructor wraps
 * the name to six times the character's width, sizes the backdrop from the wrapped result and
 * registers itself as the character's highlight. draw clears that highlight when the label
 * expires.
 */
package com.peltanex.littlewarbattles.model.effects;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;

public final class CharacterNameplate implements RenderableTimed {
	private TextureRegion texture;
	private BitmapFont font;
	private BattleCharacter character; 
	
	private float width;
	private float height;
	
	private float halfWidth;
	private float offsetY;
	
	// Text
	private String name;
	private float textWidth;
	private float textY;
	
	private float x;
	private float y;
	private float timer;
	private boolean finished;
	
	public CharacterNameplate(TextureRegion texture, String name, BattleCharacter player) {
		this.texture = texture;
		this.character = player;
		this.name = name;
		
		// Snapping first means the followTarget call that follows finds no distance to cover, so
		// the plate starts exactly on the character.
		resetPosition();
		followTarget();
		
		this.font = GameFonts.getInstance().plainFont6;
		float tilePixelWidth = this.character.position.width * 6.0f;
		// The name wraps to at most three lines, and a longer name ends with an ellipsis.
		TextWrapper textWrapper = new TextWrapper(this.name, this.font, tilePixelWidth, 3);
		this.name = textWrapper.getText();
		
		this.width = textWrapper.getTotalWidth();
		this.height = textWrapper.getLineHeight();
		
		this.offsetY = this.character.position.height;
		
		this.textWidth = textWrapper.getMaxLineWidth();
		// The text is drawn from the top of the backdrop, which itself sits one character height
		// above the character's position.
		this.textY = this.character.position.height + this.height;
		
		this.halfWidth = this.width / 2;
		
		this.character.setHighlight(this);
	}
	
	public final void finish() {
		this.finished = true;
	}
	
	private void resetPosition() {
		// Snap to the character's current position
		float dstX = this.character.position.getX();
		float dstY = this.character.position.getY();
		
		this.x = dstX;
		this.y = dstY;
	}
	
	private void followTarget() {
		float moveSpeed = 0.85f;
		float followSpeed = 2.0f;
		float resetSpeed = 200.0f;
		float sqrt2 = 1.4142f;
		
		// For smooth transition between one position and another
		float dstX = this.character.position.getX();
		float dstY = this.character.position.getY();
	
		float deltaX = dstX - this.x;
		float deltaY = dstY - this.y;
		
		int signX = 0;
		int signY = 0;
		// A target within 2 units on an axis counts as reached, so the plate stops there instead
		// of stepping back and forth across it.
		if (deltaX < -1.0f * followSpeed) {
			signX = -1;
		} else if (deltaX > followSpeed) {
			signX = 1;
		}
		
		if (deltaY < -1.0f * followSpeed) {
			signY = -1;
		} else if (deltaY > followSpeed) {
			signY = 1;
		}
		
		// Only a jump of more than 200 in the positive x or y direction snaps the plate; otherwise
		// it keeps easing toward the target at 0.85 per call.
		if (deltaX > resetSpeed || deltaY > resetSpeed) {
			resetPosition();
		} else {
			// Moving diagonally?
			
			float slow = 1.0f;			
			// When both axes move, each step is divided by 1.4142, so 0.85 becomes about 0.60 per
			// axis and the diagonal step stays near 0.85.
			if (signX * signY != 0) {
				slow = sqrt2;
			}
			
			this.x = this.x + (moveSpeed * signX) / slow;
			this.y = this.y + (moveSpeed * signY) / slow;
		}
	}

	@Override
	public final void draw(SpriteBatch batch, float stateTime) {
		followTarget();
		
		// stateTime is added on every call, so it is treated as a per-frame delta; at 1/60 s per
		// frame the plate expires after roughly 163 frames.
		this.timer += stateTime;
		if (this.timer > 2.7f) {
			// The plate is still drawn on this final frame.
			this.finished = true;
			this.character.setHighlight(null);
		}
		
		// Both the backdrop and the text are shifted left by half the width so they are centered
		// on the character's x.
		batch.draw(this.texture, this.x - this.halfWidth, this.y + this.offsetY, this.width, this.height);
		this.font.draw(batch, this.name, this.x - this.halfWidth, this.y + this.textY, this.textWidth, Align.center, false);
	}
	
    @Override
    public final boolean isFinished()
    {
        return this.finished;
    }
}
