/*
 * Click listener that flips the visibility of BattleHud's menuGroup and moves it to front, so the
 * menu draws above its sibling actors on the stage.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MenuToggleListener extends ClickListener
{
	private BattleHud hud;

	MenuToggleListener(BattleHud battleHud)
	{
		this.hud = battleHud;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		hud.menuGroup.setVisible(!hud.menuGroup.isVisible());
		hud.menuGroup.toFront();
	}
}
