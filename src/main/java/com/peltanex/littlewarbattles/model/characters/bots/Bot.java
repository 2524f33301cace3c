/*
 * Base for computer-controlled battle characters. Each subclass supplies its range, name and
 * sizes, while this class fixes placement, blocking and how animations are loaded. Animations come
 * from BattleEffects keyed by the subclass's range, so the range also picks the skill animation
 * set.
 */
package com.peltanex.littlewarbattles.model.characters.bots;

import app.battle.BattleEffects;
import com.peltanex.littlewarbattles.animation.AnimationSource;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;
import com.peltanex.littlewarbattles.model.characters.CharacterParams;

public abstract class Bot extends BattleCharacter {

    public Bot(CharacterParams params) {
        super(params);
        deathDelay = 0;
    }

    @Override
    public final void setPosition(int order, float x, float y) {
        super.setPosition(order, x, y);

        // The order becomes the counter. A non-zero order also becomes the direction, so order 0
        // keeps the inherited direction.
        this.counter = order;
        if(this.counter != 0) {
            this.direction = this.counter;
        }
    }

    /**
     * The empty body means a level has no effect on bots.
     */
    @Override
    public final void applyLevel(int level) {
    }

    @Override
    protected final AnimationSource loadAnimations(int index) {
        return BattleEffects.getSkillAnimation(getRange(), index);
    }

    @Override
    public final boolean isBlocking() {
        return true;
    }

    @Override
    protected String getDescription() {
        // Every "Bot" in the simple class name is removed, so BotChest gives "Chest" and BotKnight
        // gives "Knight".
        return getClass().getSimpleName().replace("Bot", "");
    }
}
