package com.peltanex.littlewarbattles.animation;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;

/**
 * Animation Source. It provide the frames for character animations.
 */
public interface AnimationSource {

    /**
     * Gets the frame width.
     *
     * @return the found frame with.
     */
    float getWidth();

    /**
     * Gets the frame.
     *
     * @param character character.
     * @param stateTime state time.
     * @return the found texture region.
     */
    TextureRegion getFrame(BattleCharacter character, float stateTime);

    /**
     * Sets animation.
     *
     * @param character character.
     */
    void setAnimation(BattleCharacter character);

    /**
     * Sets type.
     *
     * @param character character.
     * @param typeId    type ID,
     */
    void setType(BattleCharacter character, int typeId);

    /**
     * Gets the frame height.
     *
     * @return the found frame height.
     */
    float getHeight();

    /**
     * Gets the timed frame.
     *
     * @param character character.
     * @param stateTime state time.
     *
     * @return the found texture region.
     */
    TextureRegion getTimedFrame(BattleCharacter character, float stateTime);

    /**
     * Gets the frame by type.
     *
     * @param character character.
     * @param stateTime state time.
     *
     * @return the found texture region.
     */
    TextureRegion getFrameByType(BattleCharacter character, float stateTime);
}
