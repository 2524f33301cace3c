/*
 * Draws one 22-pixel ground tile at a fixed position. It uses a static region or, when
 * BattleEffects holds an animation for the tile id, that animation's frame for the elapsed time.
 */
package com.peltanex.littlewarbattles.model;

import app.battle.BattleEffects;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewarbattles.util.Logger2;

public class TileSprite
{
	private TextureRegion region;
    private Animation<TextureRegion> animation;
    private final int pixelX;
    private final int pixelY;
    private final int tileId;
    
    public TileSprite(int pixelX, int pixelY, int tileId) {
        super();
        this.region = (TextureRegion) BattleEffects.regions.get(tileId);
        this.animation = (Animation) BattleEffects.animations.get(tileId);
        this.pixelX = pixelX;
        this.pixelY = pixelY;
        this.tileId = tileId;
    }

    public void draw(final SpriteBatch spriteBatch, final float elapsedTime) {
        if (this.animation != null) {
            // An animation overrides the static region, and the chosen frame is kept in region.
            this.region = this.animation.getKeyFrame(elapsedTime);
        }
        // With no region it logs the tile id instead of drawing, and it logs again on every later
        // draw.
        if (this.region == null) {
            Logger2.getInstance().log("TILE: ERROR DRAWING" + this.tileId);
        }
        else {
            spriteBatch.draw(this.region, (float)this.pixelX, (float)this.pixelY, 22.0f, 22.0f);
        }
    }
}
