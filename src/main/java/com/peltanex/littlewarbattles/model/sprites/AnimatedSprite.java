/*
 * Sprite for a map tile that draws either an animation frame or a fixed image, both looked up by
 * animation type in BattleEffects. When flipping is requested, the constructor copies the image
 * and each animation frame before flipping them, so the shared originals stay untouched. It has no
 * per-frame state of its own: update and reset do nothing, and render picks the frame from the
 * caller's stateTime.
 */
package com.peltanex.littlewarbattles.model.sprites;

import app.battle.BattleEffects;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewarbattles.model.BaseTileHolder;

public final class AnimatedSprite extends BaseTileHolder implements DrawableSprite
{
    private Animation<TextureRegion> animation;
    private TextureRegion region;
    private float x, y;
    private float width, height;
    private boolean flipX, flipY;
    
    public AnimatedSprite(int animationType, float x, float y, int width, int height, boolean flipX, boolean flipY)
    {    	
        this.flipX = flipX;
        this.flipY = flipY;
        
        animation = (Animation) BattleEffects.animations.get(animationType);
        
        TextureRegion initRegion = (TextureRegion) BattleEffects.regions.get(animationType);
        
        // With no image for this type, region stays null and no flipping is done, not even to the
        // animation.
        if (initRegion != null)
        {
        		if (this.flipX || this.flipY)
        		{
        			// flip the image if we need to
        			region = new TextureRegion(initRegion);
        			// Flipping a copy leaves the shared region in BattleEffects as it was.
        			region.flip(this.flipX, this.flipY);
        			
        			if (animation != null) {
        				// The animation is rebuilt from flipped copies of the same frames and the
        				// same frame duration, so this instance has its own Animation object.
        				Object[] frames = animation.getKeyFrames();
        				TextureRegion[] flippedFrames = new TextureRegion[frames.length];
        				for (int i = 0; i < frames.length; i++)
        				{
        					flippedFrames[i] = new TextureRegion((TextureRegion) frames[i]);
        					flippedFrames[i].flip(this.flipX, this.flipY);
        				}
        				animation = new Animation(animation.getFrameDuration(), flippedFrames);
        			}
        		}
        		else
        		{
        			// Unflipped sprites share the region object with BattleEffects.
        			region = initRegion;
        		}
        }
        
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
    
    @Override
    public final void update(float deltaSeconds)
    {
        // Nope
    }
    
    @Override
    public final void reset()
    {
        // Nope
    }
    
    @Override
    public final void render(SpriteBatch renderer, float stateTime)
    {
    		// An animation takes precedence; the static region is used only when the type has no
    		// animation, and nothing is drawn when neither exists.
    		if (animation != null)
    			region = animation.getKeyFrame(stateTime);
    		
    		// Position and size are cut to whole pixels, dropping any fraction.
    		if (region != null)    		
    			renderer.draw(region, (int) x, (int) y, (int) width, (int) height);
    }
    
    @Override
    public final float getX()
    {
        return y;
    }
    
    @Override
    public final float getY()
    {
        return x;
    }
    
    @Override
    public final int getPixelY()
    {
        // The value is truncated toward zero, so 12.9 gives 12.
        return (int) y;
    }
    
    @Override
    public final boolean isBlocking()
    {
        return false;
    }
 
    @Override
    public final float getWidth()
    {
        return width;
    }
    
    @Override
    public final float getHeight()
    {
        return height;
    }
}
