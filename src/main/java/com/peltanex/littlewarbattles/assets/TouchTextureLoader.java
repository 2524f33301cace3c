/*
 * Registers two touch-control textures in the skin passed to the constructor and ignores every
 * atlas argument.
 */
package com.peltanex.littlewarbattles.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class TouchTextureLoader implements TextureLoader {
	private Skin skin;

	public TouchTextureLoader(Skin skin) {
		this.skin = skin;
	}

	@Override
	public final void loadTextures(TextureAtlas unit, TextureAtlas special,
			TextureAtlas objBig, TextureAtlas objMed, TextureAtlas objAdd,
			TextureAtlas objDec, TextureAtlas he1, TextureAtlas me1, TextureAtlas se1, TextureAtlas v1, TextureAtlas outfits, TextureAtlas titles, TextureAtlas weapons, TextureAtlas enemies) {
		// Each call loads both files again, creating two new Texture objects.
		skin.add("touchBackground", new Texture("ui/touchBackground.png"));
		skin.add("touchKnob", new Texture("ui/touchKnob.png"));
	}
}
