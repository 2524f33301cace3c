/*
 * Declares one callback that receives fourteen texture atlases, letting each implementation load
 * the textures it needs.
 */
package com.peltanex.littlewarbattles.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public interface TextureLoader {

	void loadTextures(TextureAtlas unit, TextureAtlas special, TextureAtlas objBig, TextureAtlas objMed,
			TextureAtlas objAdd, TextureAtlas objDec, TextureAtlas he1, TextureAtlas me1, TextureAtlas se1,
			TextureAtlas v1, TextureAtlas outfits, TextureAtlas titles, TextureAtlas weapons, TextureAtlas enemies);

}
