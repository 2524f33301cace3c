/*
 * Decorates a sprite with a pooled particle effect, obtained by name from BattleEffects when load
 * is called; load must happen before the first render. Each draw places the effect relative to the
 * sprite and advances it by the time since the previous draw.
 */
package com.peltanex.littlewarbattles.model.sprites;

import app.battle.BattleEffects;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewarbattles.model.effects.Loadable;

public final class ParticleEffectSprite extends SpriteDecorator implements Loadable
{
    private PooledEffect effect;
    private String effectName;
    private float lastTime;
    
    public ParticleEffectSprite(DrawableSprite sprite, String effectName)
    {
        super(sprite);
        
        this.effectName = effectName;
    }
    
    @Override
    public final void drawSelf(SpriteBatch renderer, float stateTime)
    {
        // A lastTime of zero marks the first draw, so the effect starts with a step of zero
        // instead of the whole stateTime.
        if (this.lastTime == 0.0f)
        {
            this.lastTime = stateTime;
        }
        
        float offsetX = this.getX() + this.getHeight() / 2f;
        float offsetY = this.getY() + this.getWidth()/ 2f;
        
        effect.setPosition(offsetY, offsetX);
        // stateTime is cumulative, so the difference between calls is the frame step: with 3.20
        // and then 3.25, the effect advances 0.05.
        effect.draw(renderer, stateTime - this.lastTime);
        
        this.lastTime = stateTime;
    }
    
    @Override
    protected final void updateSelf(float deltaSeconds)
    {
        // Nope
    }
    
    @Override
    protected final void resetSelf()
    {
        // Nope
    }
    
    @Override
    public final void load()
    {
        this.effect = BattleEffects.obtainEnvironmentEffect(this.effectName);
    }
}
