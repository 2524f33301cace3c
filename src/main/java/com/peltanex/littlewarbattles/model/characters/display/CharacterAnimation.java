/*
 * Timed base for animations bound to one character and one AnimationProvider. Subclasses implement
 * getFrame, and because reset is final and empty, none of them can add reset behaviour.
 */
package com.peltanex.littlewarbattles.model.characters.display;

import com.peltanex.littlewarbattles.animation.AnimationProvider;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;

public abstract class CharacterAnimation extends TimedAnimation implements TextureProvider {

    protected final BattleCharacter character;
    protected final AnimationProvider effect;

    public CharacterAnimation(BattleCharacter character, AnimationProvider animation, float duration) {
        super(duration);
        this.character = character;
        this.effect = animation;
    }

    @Override
    public final void reset() {}
}
