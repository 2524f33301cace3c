/*
 * Base class of the tier-layer particles. It adds nothing to PooledEffectSprite.
 */
package com.peltanex.littlewarbattles.model.characters.display;

import com.peltanex.littlewarbattles.model.geometry.Box;

public abstract class PooledParticle extends PooledEffectSprite implements Drawable2
{
    public PooledParticle(Box world, float duration)
    {
        super(world,duration);
    }
}
