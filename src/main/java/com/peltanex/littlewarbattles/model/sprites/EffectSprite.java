/*
 * Decorates a sprite with a light effect built from the sprite's position and size when attach is
 * called. attach must run before update or reset, since both use the effect. Each update
 * re-enables and advances the effect, and reset disables it.
 */
package com.peltanex.littlewarbattles.model.sprites;

import app.battle.BattleEffects;
import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewarbattles.model.effects.EffectAttachable;
import com.peltanex.littlewarbattles.model.effects.ParticleControl;

/**
 * Light and particle effects are all dependent on the sprite's position and
 * size.
 */
public final class EffectSprite extends SpriteDecorator implements EffectAttachable
{
    private ParticleControl effect;
    private int effectType;
    
    public EffectSprite(DrawableSprite sprite, int effectType)
    {
        super(sprite);
        this.effectType = effectType;
    }
    
    @Override
    protected final void updateSelf(float stateTime)
    {
        this.effect.enable();
        this.effect.update();
    }
    
    @Override
    protected final void drawSelf(SpriteBatch renderer, float stateTime)
    {
        // The effect is not drawn through the sprite batch.
    }
    
    @Override
    protected final void resetSelf()
    {
        this.effect.disable();
    }
    
    @Override
    public final void attach(GameContext ctx)
    {
        // Position and size are read once here, so the light does not follow later changes to the
        // sprite.
        this.effect = BattleEffects.createLight(ctx, this.getY(), this.getX(),
                this.getWidth(), this.getHeight(), this.effectType);
    }
}
