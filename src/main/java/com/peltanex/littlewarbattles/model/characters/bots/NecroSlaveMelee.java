/*
 * Melee necro slave bot named "Nizgul", with range 8. Its sizes and frame dimensions match
 * NecroSlaveHealer.
 */
package com.peltanex.littlewarbattles.model.characters.bots;

public class NecroSlaveMelee extends Bot {
    
    public NecroSlaveMelee(BotParameters params) {
        super(params);
        
        // Assigned after the Bot constructor runs. It holds params.level, which BotParameters took
        // from the map record's capacity.
        ownerId = params.level;
    }

    @Override
    public final int getRange() {
        return 8;
    }

    @Override
    protected final String getName() {
        return "Nizgul";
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
