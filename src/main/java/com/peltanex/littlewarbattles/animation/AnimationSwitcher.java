/*
 * Sends each frame request to one of three sources. Looping frames and the frame size come from a
 * LoopAnimationSet. setAnimation and getTimedFrame use a one-shot TimedUnitAnimation. setType and
 * getFrameByType use per-type UnitAnimation objects held in a map. The chosen type id is the only
 * state kept here, so setType must run first to start the matching animation before getFrameByType
 * reads from it.
 */
package com.peltanex.littlewarbattles.animation;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;

import java.util.Map;

/**
 * Animation Switcher. It enables to switch animations.
 */
public final class AnimationSwitcher implements AnimationSource {

    private LoopAnimationSet defaultAnimations;
    private TimedUnitAnimation timedAnimations;
    /**
     * Raw map whose keys are the decimal string of an int id and whose values are cast to
     * UnitAnimation; setType(c, 3) looks up "3", and that key must be present.
     */
    private Map animationsById;
    /**
     * Starts at 0, so getFrameByType called before any setType looks up "0".
     */
    private int currentId;

    public AnimationSwitcher(LoopAnimationSet loopAnimations, TimedUnitAnimation timedAnimations, Map animations) {
        defaultAnimations = loopAnimations;
        animationsById = animations;
        this.timedAnimations = timedAnimations;
    }

    @Override
    public float getWidth() {
        return defaultAnimations.getFrameWidth();
    }

    @Override
    public TextureRegion getFrame(BattleCharacter character, float stateTime) {
        return defaultAnimations.getFrame(character, stateTime);
    }

    @Override
    public void setAnimation(BattleCharacter character) {
        timedAnimations.setAnimation(character);
    }

    @Override
    public void setType(BattleCharacter character, int animationId) {
        currentId = animationId;
        ((UnitAnimation) animationsById.get("" + currentId)).setAnimation(character);
    }

    @Override
    public float getHeight() {
        return defaultAnimations.getFrameHeight();
    }

    @Override
    public TextureRegion getTimedFrame(BattleCharacter u, float stateTime) {
        return timedAnimations.getFrame(stateTime);
    }

    @Override
    public TextureRegion getFrameByType(BattleCharacter u, float stateTime) {
        return ((UnitAnimation) animationsById.get("" + currentId)).getFrame(u, stateTime);
    }
}
