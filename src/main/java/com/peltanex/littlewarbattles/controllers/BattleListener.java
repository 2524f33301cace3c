/*
 * Base for reactions to a component on a shared BattleWorld. Subclasses receive the model in the
 * constructor and decide what happens when the component is set on or removed from an entity.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.model.BattleWorld;

public abstract class BattleListener {

    protected BattleWorld model;

    public BattleListener(BattleWorld model) {
        this.model = model;
    }

    abstract public void onSet(int entityId, int componentId);

    abstract public void onRemove(int entityId);
}
