/*
 * Carries the four character atlases through loadAll; the constructor ignores its owner argument.
 */
package com.peltanex.littlewarbattles.assets2;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

final class AtlasSet
{
    public TextureAtlas draxianAtlas;
    public TextureAtlas naruAtlas;
    public TextureAtlas mobsAtlas;
    public TextureAtlas petsAtlas;

    AtlasSet(AnimationAtlases owner) {}
}
