/*
 * Base for text that rises from a point, grows and shrinks in scale over time and drifts sideways,
 * finishing once it has risen 20 units. Subclasses choose the font. Each draw advances the rise by
 * a fixed speed per call, so the movement depends on the number of frames, not on elapsed time.
 */
package com.peltanex.littlewarbattles.model.effects;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewarbattles.util.GameUtils;

public abstract class FloatingText implements RenderableTimed
{    
	private float speed;
    private float x;
    private float y;
    private float travel;
    private String text;
    private boolean finished;
    private BitmapFont font;
    private float textWidth;
    private float elapsed;
    private float baseScale;
    protected abstract BitmapFont createFont();
    private int jitterDirection;
    
	public FloatingText(String text, float x, float y, float speed)
	{
        this.x = x;
        this.y = y;
        this.speed = speed;
        this.text = text;
        // createFont runs from this constructor, before subclass fields are set, so overrides must
        // not depend on them.
        this.font = this.createFont();
        this.elapsed = 0.0f;
        // The font's original scale is kept so it can be restored after each scaled draw.
        this.baseScale = this.font.getData().scaleX;
        this.jitterDirection = GameUtils.randomOffset(-1, 1);
    }
    
    @Override
    public final void draw(SpriteBatch batch, float stateTime)
    {
        this.elapsed += stateTime;
            
    		if (this.textWidth == 0.0f)
    		{
    			// The width is estimated once, as the space advance times the character count,
    			// rather than measured glyph by glyph.
    			this.textWidth = this.font.getSpaceXadvance() * this.text.length();
    		}
        
        // With a speed of 0.5, the text finishes on the 41st draw, when travel reaches 20.5.
        this.travel += this.speed;
        
        // Destroy self when far away
        if (this.travel > 20.0f)
        {
            this.finished = true;
        }
        else
        {
        	float duration = 0.5f;
            float scaleDirection = GameUtils.quadraticBlend(elapsed, -4.9093866f, 3.1334922f, duration);
            scaleDirection *= this.baseScale;
            // A scale of zero or below is clamped to 0.01 so the font is never given a
            // non-positive scale.
            if (scaleDirection <= 0.0f)
            	scaleDirection = 0.01f;
            this.font.getData().setScale(scaleDirection);
            // The sideways drift grows with both travel and the current scale; a jitter direction
            // of 0 keeps the text rising straight up.
            this.font.draw(batch, this.text, this.x + scaleDirection * (this.jitterDirection * this.travel) * 4.0f, this.y + this.travel);
            // The scale is put back so later users of this font object draw at its base scale.
            this.font.getData().setScale(this.baseScale);
        }
    }
    
    @Override
    public final boolean isFinished()
    {
        return this.finished;
    }
}
