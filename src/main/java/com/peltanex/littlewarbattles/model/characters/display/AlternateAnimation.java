/*
 * Character animation built with NO_DURATION, so isFinished stays false. Each call asks the
 * provider's animations for a frame through getFrame, passing the character and the delta.
 */
package com.peltanex.littlewarbattles.model.characters.display;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewarbattles.animation.AnimationProvider;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;

public final class AlternateAnimation extends CharacterAnimation {

    public AlternateAnimation(BattleCharacter character, AnimationProvider animation) {
        super(character, animation, TimedAnimation.NO_DURATION);
    }

    @Override
    public final TextureRegion getFrame(float delta) {
        return effect.getAnimations().getFrame(character, delta);
    }
}
