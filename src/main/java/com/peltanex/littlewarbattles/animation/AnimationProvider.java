/*
 * Single accessor that returns the AnimationSource supplying a character's frames.
 */
package com.peltanex.littlewarbattles.animation;

/**
 * Animation Provider. Gives access to an {@link AnimationSource}.
 */
public interface AnimationProvider {

    AnimationSource getAnimations();
}
