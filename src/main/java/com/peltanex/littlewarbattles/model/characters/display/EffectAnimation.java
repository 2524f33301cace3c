/*
 * Pooled particle sprite placed at a given Box that gets its effect from
 * BattleEffects.obtainStunEffect. It has no duration, and its onFinish hook does nothing.
 */
package com.peltanex.littlewarbattles.model.characters.display;

import app.battle.BattleEffects;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.peltanex.littlewarbattles.model.geometry.Box;

public final class EffectAnimation extends PooledEffectSprite {

    public EffectAnimation(Box position) {
        super(position, TimedAnimation.NO_DURATION);
    }

    @Override
    protected final PooledEffect createEffect() {
        return BattleEffects.obtainStunEffect();
    }

    @Override
    protected final void onFinish() {}
}
