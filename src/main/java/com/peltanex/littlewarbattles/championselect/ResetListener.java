package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Attached to the auto attack button, so each click toggles auto attack before the default click
 * handling runs.
 */
final class ResetListener extends ClickListener
{
	private BattleHud hud;

	ResetListener(BattleHud battleHud)
	{
		this.hud = battleHud;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		hud.autoAttackHandler.toggleAutoAttack();
		super.clicked(event, x, y);
	}
}
