/*
 * Builds three looping animations at 0.12 seconds per frame from the first three inner arrays of
 * the given frames, and picks one per call from the character's direction. Because the mode is
 * LOOP the frame index wraps: with five frames, stateTime 0.7 gives index 5, which wraps to 0.
 */
package com.peltanex.littlewarbattles.animation;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;

/**
 * Loop Animation Set. Looping frame sets chosen by a {@link BattleCharacter}'s direction.
 */
public final class LoopAnimationSet {

    private Animation<TextureRegion> attackAnimation;
    private Animation<TextureRegion> walkAnimation;
    private Animation<TextureRegion> standAnimation;

    /**
     * Constructor.
     *
     * @param frames frames.
     */
    public LoopAnimationSet(final Array frames) {

        // frames must hold at least three inner arrays; indexes 0, 1 and 2 become the attack, walk
        // and stand sets.
        attackAnimation = new Animation(0.12f, (Array) frames.get(0), Animation.PlayMode.LOOP);
        walkAnimation = new Animation(0.12f, (Array) frames.get(1), Animation.PlayMode.LOOP);
        standAnimation = new Animation(0.12f, (Array) frames.get(2), Animation.PlayMode.LOOP);
    }

    public float getFrameWidth() {
        // Size is read from the first attack frame, so every frame is treated as having that size.
        return attackAnimation.getKeyFrame(0).getRegionWidth();
    }

    public TextureRegion getFrame(BattleCharacter u, float stateTime) {
        // Directions 7, 8, 3 and 2 use the attack set, 1 uses the walk set, and any other value
        // uses the stand set.
        if (u.direction == 7 || u.direction == 8) {
            return attackAnimation.getKeyFrame(stateTime);
        } else if (u.direction == 3 || u.direction == 2) {
            return attackAnimation.getKeyFrame(stateTime);
        } else if (u.direction == 1) {
            return walkAnimation.getKeyFrame(stateTime);
        } else {
            return standAnimation.getKeyFrame(stateTime);
        }
    }

    public float getFrameHeight() {
        return attackAnimation.getKeyFrame(0).getRegionHeight();
    }
}
