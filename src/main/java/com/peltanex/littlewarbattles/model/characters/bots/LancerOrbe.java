/*
 * Bot with range 11 and an empty name whose isVisible returns false. Like the NecroSlave bots, its
 * constructor takes the level from BotParameters and stores it in ownerId.
 */
package com.peltanex.littlewarbattles.model.characters.bots;

public class LancerOrbe extends Bot {

    public LancerOrbe(BotParameters params) {
        super(params);

        ownerId = params.level;
    }

    @Override
    public final int getRange() {
        return 11;
    }

    @Override
    protected final String getName() {
        return "";
    }

    @Override
    public final float getWidth() {
        return 17.5f;
    }

    @Override
    public final float getHeight() {
        return 14;
    }

    @Override
    public final int getFrameWidth() {
        return 11;
    }

    @Override
    public final int getFrameHeight() {
        return 13;
    }

    @Override
    public final boolean isVisible() {
        return false;
    }
}
