/*
 * Status particle shown by showShield, using BattleEffects.obtainReflectEffect. It is created with
 * NO_DURATION and does nothing extra when reset.
 */
package com.peltanex.littlewarbattles.model.characters.display;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.peltanex.littlewarbattles.model.geometry.Box;
import app.battle.BattleEffects;

public final class ShieldEffect extends PooledEffectSprite
{
    public ShieldEffect(Box world)
    {
        super(world,NO_DURATION);
    }

    @Override
    protected final PooledEffect createEffect()
    {
        return BattleEffects.obtainReflectEffect();
    }

    @Override
    protected final void onFinish()
    {
    }
}
