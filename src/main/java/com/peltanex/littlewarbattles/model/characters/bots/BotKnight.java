/*
 * Knight bot with range 14. It takes BotParameters rather than plain CharacterParams, and its name
 * comes from the inherited displayName field instead of a fixed string.
 */
package com.peltanex.littlewarbattles.model.characters.bots;

public class BotKnight extends Bot {

    public BotKnight(BotParameters params) {
        super(params);
    }

    @Override
    public final int getRange() {
        return 14;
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
