/*
 * Click listener on the first stat button in BattleHud's menu; each click sends sendSelectDrop
 * with byte 1 through the HUD's commandSender.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ActionOneListener extends ClickListener
{
	private BattleHud hud;

	ActionOneListener(BattleHud battleHud)
	{
		this.hud = battleHud;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		hud.commandSender.sendSelectDrop((byte) 1);
	}
}
