/*
 * Ranged necro slave bot named "Nozgal", with range 9. Unlike its two siblings, its animation
 * frames are 10 by 12 rather than 11 by 13.
 */
package com.peltanex.littlewarbattles.model.characters.bots;

public class NecroSlaveRange extends Bot {

    public NecroSlaveRange(BotParameters params) {
        super(params);
        
        // Like the other slaves, ownerId is the BotParameters level, which was copied from
        // map.capacity.
        ownerId = params.level;
    }

    @Override
    public final int getRange() {
        return 9;
    }

    @Override
    protected final String getName() {
        return "Nozgal";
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
        return 10;
    }

    @Override
    public final int getFrameHeight() {
        return 12;
    }
}
