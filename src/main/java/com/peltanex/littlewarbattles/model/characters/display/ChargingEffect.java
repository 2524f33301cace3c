/*
 * Status particle shown while charging, using the pooled salvage effect for the given duration.
 * The constructor sets the shared meter's speed to 90, and the meter is reset when this effect is
 * reset.
 */
package com.peltanex.littlewarbattles.model.characters.display;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.peltanex.littlewarbattles.model.characters.Meter;
import com.peltanex.littlewarbattles.model.geometry.Box;
import app.battle.BattleEffects;

public final class ChargingEffect extends PooledEffectSprite
{
    private final Meter meter;

    public ChargingEffect(Box world, Meter meter, float duration)
    {
        super(world,duration);
        this.meter = meter;
        meter.setSpeed(90f);
    }

    @Override
    protected final PooledEffect createEffect()
    {
        return BattleEffects.obtainSalvageEffect();
    }

    @Override
    protected final void onFinish()
    {
        meter.reset();
    }
}
