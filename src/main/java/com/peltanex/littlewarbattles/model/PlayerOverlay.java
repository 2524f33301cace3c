/*
 * An overlay that draws with a float argument and can be bound to a PlayerLocal.
 */
package com.peltanex.littlewarbattles.model;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewarbattles.model.characters.players.PlayerLocal;

public interface PlayerOverlay
{
    void drawOverlay(final SpriteBatch p0, final float p1);
    
    void attachPlayer(final PlayerLocal p0);
}
