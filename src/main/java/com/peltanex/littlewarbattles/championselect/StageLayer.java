/*
 * Base class holding a stage and an origin for subclasses; setStage replaces only the stage, while
 * setStageAndOrigin sets all three fields together.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.Stage;

public abstract class StageLayer
{
	protected Stage stage;
	protected float originX;
	protected float originY;

	public final void setStage(Stage stage)
	{
		this.stage = stage;
	}

	public final void setStageAndOrigin(Stage stage, float originX, float originY)
	{
		this.stage = stage;
		this.originX = originX;
		this.originY = originY;
	}

}
