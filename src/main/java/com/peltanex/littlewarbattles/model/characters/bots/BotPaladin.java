/*
 * Paladin bot, identical to BotKnight except for its range of 15, which makes Bot select a
 * different skill animation set. Its name is the inherited displayName.
 */
package com.peltanex.littlewarbattles.model.characters.bots;

public class BotPaladin extends Bot {

    public BotPaladin(BotParameters params) {
        super(params);
    }

    @Override
    public final int getRange() {
        return 15;
    }

    @Override
    protected final String getName() {
        return displayName;
    }

    @Override
    public final float getWidth() {
        return 19.95f;
    }

    @Override
    public final float getHeight() {
        return 15;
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
