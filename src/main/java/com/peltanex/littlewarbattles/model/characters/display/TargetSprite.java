/*
 * Base class for target layers. It copies the width, height and world box from SpawnParams at
 * construction, and its reset does nothing.
 */
package com.peltanex.littlewarbattles.model.characters.display;

import com.peltanex.littlewarbattles.model.geometry.Box;

public abstract class TargetSprite extends TimedAnimation implements TargetRenderer
{
    protected float width;
    protected float height;
    protected Box world;

    public TargetSprite(SpawnParams params, float duration)
    {
        super(duration);
        this.width = params.x;
        this.height = params.y;
        this.world = params.world;
    }

    @Override
    public final void reset() {}
}
