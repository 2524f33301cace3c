/*
 * Position updater whose update is empty; it holds no state and moves nothing.
 */
package com.peltanex.littlewarbattles.model.spells;

public class SpellMeleeFixedPositionUpdater implements ISpellMeleePositionUpdater{
    @Override
    public final void update() {

    }
}
