/*
 * Copies a character's current x and y into a target position on each call to update, so the
 * target follows the character between calls.
 */
package com.peltanex.littlewarbattles.model.spells;

import com.peltanex.littlewarbattles.model.characters.BattleCharacter;
import com.peltanex.littlewarbattles.model.geometry.Position;

public class SpellMellePositionUpdater implements ISpellMeleePositionUpdater{
    /**
     * Written in place, so every holder of this same Position object sees the new coordinates.
     */
    private Position target;
    private BattleCharacter character;

    public SpellMellePositionUpdater(Position target, BattleCharacter character) {
        this.target = target;
        this.character = character;
    }

    @Override
    public final void update() {
        target.x = character.position.getX();
        target.y = character.position.getY();
    }
}
