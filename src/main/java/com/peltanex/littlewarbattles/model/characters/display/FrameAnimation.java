/*
 * Renderable timed base that places frames relative to a world Box and copies six frames from a
 * Health object when constructed. Sizes derive from the spawn params: with x = 40 and y = 12,
 * halfWidth is 20, offsetX is 10 and stepHeight is 2.
 */
package com.peltanex.littlewarbattles.model.characters.display;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewarbattles.model.characters.Health;
import com.peltanex.littlewarbattles.model.geometry.Box;

public abstract class FrameAnimation extends TimedAnimation implements Renderable {

    protected Box battle;
    protected Health sprites;
    protected float halfWidth;
    protected float stepHeight;
    protected float offsetX;
    protected float baseY;

    public TextureRegion idleFrame;
    public TextureRegion attackFrame;
    public TextureRegion iconFrame;
    public TextureRegion portraitFrame;
    public TextureRegion deathFrame;
    public TextureRegion hitFrame;

    public FrameAnimation(SpawnParams params, Health sprites, float duration) {
        super(duration);
        this.battle = params.world;
        this.sprites = sprites;

        halfWidth = params.x / 2.0f;
        stepHeight = params.y / 6.0f;
        offsetX = params.x / 4.0f;
        // The box height is read once here, so resizing the box later does not move baseY.
        baseY = battle.height / 2.0f;

        // Only the references are copied, so reassigning frames on the Health object afterwards
        // leaves this animation with the old ones.
        idleFrame = sprites.idleFrame;
        attackFrame = sprites.attackFrame;
        iconFrame = sprites.iconFrame;
        portraitFrame = sprites.portraitFrame;
        deathFrame = sprites.deathFrame;
        hitFrame = sprites.hitFrame;
    }
}
