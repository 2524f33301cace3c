/*
 * Carries the constructor arguments for a player. The record and art resources go to
 * CharacterParams, and the record's level and stage are copied into public fields for Player.
 */
package com.peltanex.littlewarbattles.model.characters.players;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewarbattles.animation.AnimationSource;
import com.peltanex.littlewarbattles.connection.PairRecord;
import com.peltanex.littlewarbattles.model.characters.CharacterParams;

public class PlayerParameters extends CharacterParams {
    public int level;
	public int stage;

    public PlayerParameters(PairRecord record,
                            AnimationSource animationSource,
                            TextureRegion statusIcon,
                            TextureRegion portrait,
                            TextureRegion portraitPressed,
                            TextureRegion miniPortrait,
                            TextureRegion miniPortraitPressed,
                            TextureRegion bagFrame,
                            TextureRegion bagCross,
                            BitmapFont attrValue)
    {
        super(record, animationSource, statusIcon, portrait, portraitPressed, miniPortrait, miniPortraitPressed, bagFrame, bagCross, attrValue);
        // Player reads level into level2 and stage into its unit type, which onInit passes to the
        // controller as the tier effect.
        this.level = record.level;
        this.stage = record.stage;
    }
}
