/*
 * Lazily created singleton holding one texture atlas that callers set through setAtlas and then
 * query by region name; findRegion throws a NullPointerException until an atlas has been set.
 */
package com.peltanex.littlewarbattles.assets2;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class AtlasRegionProvider {
    private static AtlasRegionProvider instance;
    private TextureAtlas atlas;

    public static AtlasRegionProvider getInstance() {
        if (AtlasRegionProvider.instance == null) {
            AtlasRegionProvider.instance = new AtlasRegionProvider();
        }
        return AtlasRegionProvider.instance;
    }

    /**
     * Returns null when the atlas has no region of that name.
     */
    public final TextureRegion findRegion(final String s) {
        return this.atlas.findRegion(s);
    }

    public final void setAtlas(final TextureAtlas atlas) {
        this.atlas = atlas;
    }

    static {
        AtlasRegionProvider.instance = null;
    }

}
