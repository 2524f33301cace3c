/*
 * Character animation with no duration whose frames come from getTimedFrame on the provider's
 * animations. AlternateAnimation uses getFrame instead.
 */
package com.peltanex.littlewarbattles.model.characters.display;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewarbattles.animation.AnimationProvider;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;

public final class DefaultAnimation extends CharacterAnimation {

    public DefaultAnimation(BattleCharacter character, AnimationProvider animation) {
        super(character, animation, TimedAnimation.NO_DURATION);
    }

    @Override
    public final TextureRegion getFrame(float delta) {
        return effect.getAnimations().getTimedFrame(character, delta);
    }
}
