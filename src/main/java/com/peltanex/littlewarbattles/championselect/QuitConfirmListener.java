/*
 * Click listener that terminates the JVM with exit status 0; load registers it on the pause panel
 * through addOnClick.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class QuitConfirmListener extends ClickListener
{
	QuitConfirmListener(BattleHud battleHud)
	{

	}

	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		System.exit(0);
	}
}
