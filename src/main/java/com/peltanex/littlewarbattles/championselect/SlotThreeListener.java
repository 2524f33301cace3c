/*
 * On click, restarts slotThree's cooldown image only when commandSender reports action 2 as
 * allowed, so a refused action leaves the slot as it was.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SlotThreeListener extends ClickListener
{
	private BattleHud hud;

	SlotThreeListener(BattleHud battleHud)
	{
		this.hud = battleHud;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		if (hud.commandSender.isActionAllowed(2))
		{
			hud.slotThree.restart();
		}
	}
}
