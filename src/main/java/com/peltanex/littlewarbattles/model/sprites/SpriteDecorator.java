/*
 * Wraps another sprite and passes every tile, position, size and blocking query on to it, while
 * update, render and reset call the wrapped sprite first and then the subclass hook. Decorators
 * can wrap other decorators, so effects stack, with the innermost sprite drawn first.
 */
package com.peltanex.littlewarbattles.model.sprites;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewarbattles.model.GridTile;

/**
 * A sprite with implementation of effects that override the default rendering
 * mechanism.  Inheriting classes should append the desired effect to the
 * inheritance chain.
 */
public abstract class SpriteDecorator implements DrawableSprite
{
    private DrawableSprite wrapped;
    
    public SpriteDecorator(DrawableSprite wrapped)
    {
        this.wrapped = wrapped;
    }
    
    @Override
    public final GridTile getTile()
    {
        return this.wrapped.getTile();
    }
    
    @Override
    public final void setTile(GridTile tile)
    {
        this.wrapped.setTile(tile);
    }
    
    @Override
    public final void update(float deltaTime)
    {
        // The wrapped sprite updates first, so the hook sees its state after this frame's update.
        this.wrapped.update(deltaTime);
        
        this.updateSelf(deltaTime);
    }
    
    protected abstract void updateSelf(float stateTime);
    
    @Override
    public final void render(SpriteBatch renderer, float stateTime)
    {
        this.wrapped.render(renderer, stateTime);

        // The decoration is drawn after the wrapped sprite, so it appears on top of it in the
        // batch.
        this.drawSelf(renderer, stateTime);
    }
    
    protected abstract void drawSelf(SpriteBatch renderer, float stateTime);
    
    @Override
    public final void reset()
    {
        this.wrapped.reset();

        // The hook runs after the wrapped sprite has been reset.
        this.resetSelf();
    }
    
    protected abstract void resetSelf();
    
    /**
     * The accessors are final, so a decorator cannot change the reported position or size.
     */
    @Override
    public final float getX()
    {
        return this.wrapped.getX();
    }
    
    @Override
    public final float getY()
    {
        return this.wrapped.getY();
    }
    
    @Override
    public final int getPixelY()
    {
        return this.wrapped.getPixelY();
    }
    
    @Override
    public final boolean isBlocking()
    {
        return this.wrapped.isBlocking();
    }
    
    @Override
    public final float getWidth()
    {
        return this.wrapped.getWidth();
    }
    
    @Override
    public final float getHeight()
    {
        return this.wrapped.getHeight();
    }
}
