/*
 * Healer necro slave bot named "Nuzgal", with range 10 and the same sizes as its melee sibling.
 */
package com.peltanex.littlewarbattles.model.characters.bots;

public class NecroSlaveHealer extends Bot {
    
    public NecroSlaveHealer(BotParameters params) {
        super(params);
        
        // Set after super(params), so it replaces any ownerId value left by the parent
        // constructor. The value comes from the map record's capacity.
        ownerId = params.level;
    }

    @Override
    public final int getRange() {
        return 10;
    }

    @Override
    protected final String getName() {
        return "Nuzgal";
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
}
