/*
 * Placeholder tier layer with no particle. createEffect returns null and draw is overridden to do
 * nothing, and the base reset skips freeing when the effect is null.
 */
package com.peltanex.littlewarbattles.model.characters.display;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewarbattles.model.geometry.Box;

public final class EmptyEffect extends PooledParticle
{
    public EmptyEffect(Box world)
    {
        super(world, NO_DURATION);
    }

    @Override
    public final void draw(SpriteBatch batch) {}

    @Override
    protected final PooledEffect createEffect()
    {
        return null;
    }

    @Override
    protected final void onFinish()
    {
    }
}
