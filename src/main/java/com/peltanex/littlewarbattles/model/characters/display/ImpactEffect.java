/*
 * Status particle installed together with the pink target. It is a PooledEffectSprite whose effect
 * comes from BattleEffects.obtainBurnEffect, created with NO_DURATION and with nothing extra done
 * on reset.
 */
package com.peltanex.littlewarbattles.model.characters.display;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.peltanex.littlewarbattles.model.geometry.Box;
import app.battle.BattleEffects;

public final class ImpactEffect extends PooledEffectSprite
{
    public ImpactEffect(Box world)
    {
        super(world,NO_DURATION);
    }

    @Override
    protected final PooledEffect createEffect()
    {
        return BattleEffects.obtainBurnEffect();
    }

    @Override
    protected final void onFinish()
    {
    }
}
