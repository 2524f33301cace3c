/*
 * Character parameters for bots, with an added level that is read from the map record's capacity
 * during construction.
 */
package com.peltanex.littlewarbattles.model.characters.bots;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewarbattles.connection.MapRecord;
import com.peltanex.littlewarbattles.animation.AnimationSource;
import com.peltanex.littlewarbattles.model.characters.CharacterParams;

public class BotParameters extends CharacterParams {

    /**
     * Copied from map.capacity once, so later changes to the record do not reach it. LancerOrbe
     * and the NecroSlave bots store this value in ownerId.
     */
    public int level;

    public BotParameters(MapRecord map, AnimationSource animations, TextureRegion cube,
            TextureRegion portrait, TextureRegion avatar, TextureRegion icon, TextureRegion text,
            TextureRegion background, TextureRegion cardTemplate, BitmapFont font) {
        super(map, animations, cube, portrait, avatar, icon, text, background, cardTemplate, font);
        level = map.capacity;
    }
}
