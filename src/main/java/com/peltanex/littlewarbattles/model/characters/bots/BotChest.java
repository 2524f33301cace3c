/*
 * Chest bot with range 13, named "Carnivorous Plant". Its draw and drawStatusEffects overrides are
 * empty, so this class renders neither the body nor status effects.
 */
package com.peltanex.littlewarbattles.model.characters.bots;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewarbattles.model.characters.CharacterParams;

public class BotChest extends Bot {

    public BotChest(CharacterParams params) {
        super(params);
    }

    @Override
    public final int getRange() {
        return 13;
    }

    @Override
    public final void drawStatusEffects(SpriteBatch batch, int userRow) {
    }

    /**
     * The empty final override suppresses whatever BattleCharacter would draw, and subclasses
     * cannot restore it.
     */
    @Override
    public final void draw(SpriteBatch batch) {
    }

    @Override
    protected final String getName() {
        return "Carnivorous Plant";
    }

    @Override
    public final float getWidth() {
        return 14.1f;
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
