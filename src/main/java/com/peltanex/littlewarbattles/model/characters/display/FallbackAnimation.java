/*
 * Character animation with no duration that prefers the type-specific frame and falls back to the
 * generic one.
 */
package com.peltanex.littlewarbattles.model.characters.display;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewarbattles.animation.AnimationProvider;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;

public final class FallbackAnimation extends CharacterAnimation {

    public FallbackAnimation(BattleCharacter character, AnimationProvider animation) {
        super(character, animation, TimedAnimation.NO_DURATION);
    }

    @Override
    public final TextureRegion getFrame(float delta) {
        // getFrameByType may return null. Only in that case is getFrame called, with the same
        // character and delta.
        TextureRegion frame = effect.getAnimations().getFrameByType(character, delta);
        return frame == null ? effect.getAnimations().getFrame(character, delta) : frame;
    }
}
