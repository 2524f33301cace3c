/*
 * Plays one of three frame sets once, without looping, at 0.12 seconds per frame, timed from the
 * first frame request after setAnimation. setAnimation must be called before getFrame, because the
 * animation is null until then.
 */
package com.peltanex.littlewarbattles.animation;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;

public final class TimedUnitAnimation {

    private Array attackFrames;
    private Array walkFrames;
    private Array standFrames;
    private Animation<TextureRegion> animation;
    private float startTime;

    public TimedUnitAnimation(Array frames) {
        attackFrames = (Array) frames.get(0);
        walkFrames = (Array) frames.get(1);
        standFrames = (Array) frames.get(2);
    }

    public TextureRegion getFrame(float stateTime) {
        // A zero start time marks a fresh animation: the first call stores the current time, so
        // playback starts at elapsed 0, and once past the end NORMAL mode keeps returning the last
        // frame.
        if (startTime == 0) {
            startTime = stateTime;
        }
        return animation.getKeyFrame(stateTime - startTime);
    }

    public void setAnimation(BattleCharacter u) {
        // Clearing the start time makes the next getFrame restart timing from that call; a new
        // Animation is built on every call.
        startTime = 0;
        // Directions 7, 8, 3 and 2 share the first frame set, 1 uses the second, the rest the third.
        if (u.direction == 7 || u.direction == 8) {
            animation = new Animation(0.12f, attackFrames, Animation.PlayMode.NORMAL);
        } else if (u.direction == 3 || u.direction == 2) {
            animation = new Animation(0.12f, attackFrames, Animation.PlayMode.NORMAL);
        } else if (u.direction == 1) {
            animation = new Animation(0.12f, walkFrames, Animation.PlayMode.NORMAL);
        } else {
            animation = new Animation(0.12f, standFrames, Animation.PlayMode.NORMAL);
        }
    }
}
