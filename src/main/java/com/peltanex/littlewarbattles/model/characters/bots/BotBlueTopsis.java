/*
 * Blue Topsis bot with range 7, which Bot also uses to pick its skill animations. It has the name
 * "Topsis" and the same sizes as BotYellowTopsis, and differs from it only in range.
 */
package com.peltanex.littlewarbattles.model.characters.bots;

import com.peltanex.littlewarbattles.model.characters.CharacterParams;

public class BotBlueTopsis extends Bot {

    public BotBlueTopsis(CharacterParams params) {
        super(params);
    }

    @Override
    public final int getRange() {
        return 7;
    }

    @Override
    protected final String getName() {
        return "Topsis";
    }

    @Override
    public final float getWidth() {
        return 16.15f;
    }

    @Override
    public final float getHeight() {
        return 17;
    }

    @Override
    public final int getFrameWidth() {
        return 10;
    }

    @Override
    public final int getFrameHeight() {
        return 14;
    }
}
