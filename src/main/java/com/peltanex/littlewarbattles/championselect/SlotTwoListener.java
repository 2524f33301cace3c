/*
 * On click, restarts slotTwo's cooldown image only when commandSender reports action 1 as allowed;
 * a refused action leaves the slot untouched.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SlotTwoListener extends ClickListener
{
	private BattleHud hud;

	SlotTwoListener(BattleHud battleHud)
	{
		this.hud = battleHud;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		if (hud.commandSender.isActionAllowed(1))
		{
			hud.slotTwo.restart();
		}
	}
}
