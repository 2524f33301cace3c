/*
 * Only writes a log line when its component is set on or removed from an entity. It never touches
 * the model, and the entity and component ids are not used.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.model.BattleWorld;
import com.peltanex.littlewarbattles.util.Logger2;

public final class HealingListener extends BattleListener {

    public HealingListener(BattleWorld model) {
        super(model);
    }

    @Override
    public final void onSet(int entityId, int componentId) {
        Logger2.getInstance().log("Set Healing");
    }

    @Override
    public final void onRemove(int entityId) {
        Logger2.getInstance().log("Remove Healing");
    }
}
