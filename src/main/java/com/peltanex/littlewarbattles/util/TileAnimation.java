/*
 * Pairs an animated tile's global frame ids with one frame duration, as built by the TMX loader.
 */
package com.peltanex.littlewarbattles.util;

import com.badlogic.gdx.utils.Array;

public final class TileAnimation
{
  public Array frames;
  
  public int duration;
  
  public TileAnimation(TmxLevelLoader loader, Array frames, int duration)
  {
    this.frames = frames;
    this.duration = duration;
  }
}
