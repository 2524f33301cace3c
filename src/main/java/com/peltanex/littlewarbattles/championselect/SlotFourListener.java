/*
 * On click, restarts slotFour's cooldown image only when commandSender reports action 3 as
 * allowed; a refused action leaves the slot untouched.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SlotFourListener extends ClickListener
{
	private BattleHud hud;

	SlotFourListener(BattleHud battleHud)
	{
		this.hud = battleHud;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		if (hud.commandSender.isActionAllowed(3))
		{
			hud.slotFour.restart();
		}
	}
}
