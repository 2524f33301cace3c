package com.peltanex.littlewarbattles.model.effects;

import app.battle.GameContext;

/**
 * Interface for objects that attach effects to themselves.
 */
public interface EffectAttachable
{
    void attach(GameContext ctx);
}
