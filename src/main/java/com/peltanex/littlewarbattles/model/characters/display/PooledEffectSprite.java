/*
 * Base class for layers backed by a pooled particle effect. The constructor obtains the effect
 * from createEffect, and draw moves it to the world box each frame before drawing it. reset frees
 * it to its pool, removes it from BattleEffects and then runs onFinish.
 */
package com.peltanex.littlewarbattles.model.characters.display;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewarbattles.model.geometry.Box;
import app.battle.BattleEffects;

public abstract class PooledEffectSprite extends TimedAnimation implements Drawable2
{
    private Box world;
    private PooledEffect effect;

    public PooledEffectSprite(Box world, float duration)
    {
        super(duration);
        this.world = world;
        // This runs before any subclass constructor body, so createEffect must not read subclass
        // fields.
        effect = createEffect();
    }

    @Override
    public void draw(SpriteBatch batch)
    {
        effect.setPosition(world.getX(), world.getY());
        effect.draw(batch);
    }

    protected abstract PooledEffect createEffect();
    protected abstract void onFinish();

    @Override
    public final void reset()
    {
        if (effect != null)
        {
            effect.free();
            BattleEffects.removeEffect(effect);
        }

        onFinish();
    }
}
