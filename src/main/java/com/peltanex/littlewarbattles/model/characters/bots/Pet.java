/*
 * Bot whose size is set per instance: getWidth returns the petScale and getHeight returns the
 * petHeight given to the constructor. canAct returns false and status effects are not drawn. The
 * name comes from displayName.
 */
package com.peltanex.littlewarbattles.model.characters.bots;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewarbattles.model.characters.CharacterParams;

public class Pet extends Bot {

    /**
     * Returned unchanged by getWidth.
     */
    private float scale;
    /**
     * Returned unchanged by getHeight.
     */
    private float height;

    public Pet(CharacterParams params, int player, float petScale, float petHeight) {
        super(params);

        scale = petScale;
        height = petHeight;
    }

    @Override
    public final boolean canAct() {
        return false;
    }

    @Override
    public final int getRange() {
        return 12;
    }

    @Override
    public final void drawStatusEffects(SpriteBatch batch, int userRow) {
    }

    @Override
    protected final String getName() {
        return displayName;
    }

    @Override
    public final float getWidth() {
        return scale;
    }

    @Override
    public final float getHeight() {
        return height;
    }

    @Override
    public final int getFrameWidth() {
        return 11;
    }

    @Override
    public final int getFrameHeight() {
        return 13;
    }
}
