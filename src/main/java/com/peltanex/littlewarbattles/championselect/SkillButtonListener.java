/*
 * Handles one class button on the champion select screen. While no selection is active, hovering
 * scales its image up and leaving resets it. A click always resets the scale, then calls
 * selectClass with the stored index only if selectionActive is false, so clicks during an active
 * selection change nothing else.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SkillButtonListener extends ClickListener
{
	private ChampionSelectScreen skillBar;
	private AnimatedImage slot;
	private int index;

	SkillButtonListener(ChampionSelectScreen screen, AnimatedImage button, int position)
	{
		this.skillBar = screen;
		this.slot = button;
		this.index = position;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		ChampionSelectScreen.resetScale(slot);
		if (!skillBar.selectionActive)
		{
			skillBar.selectClass(index);
		}
	}

	@Override
	public final void enter(InputEvent event, float x, float y, int pointer, Actor fromActor)
	{
		if (!skillBar.selectionActive)
		{
			ChampionSelectScreen.scaleUp(slot);
		}
	}

	@Override
	public final void exit(InputEvent event, float x, float y, int pointer, Actor toActor)
	{
		if (!skillBar.selectionActive)
		{
			ChampionSelectScreen.resetScale(slot);
		}
	}
}
