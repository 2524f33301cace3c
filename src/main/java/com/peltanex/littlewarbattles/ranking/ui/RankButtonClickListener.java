/*
 * Asks the owning RankListPanel to show the list for this button's ranking type when clicked,
 * unless the button has been disabled.
 */
package com.peltanex.littlewarbattles.ranking.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewarbattles.battlehud.StatsListType;

final class RankButtonClickListener extends ClickListener {

	private RankCategoryButton button;
	private StatsListType rank;

	RankButtonClickListener(final RankCategoryButton button, final RankListPanel menu, StatsListType rank) {
		this.button = button;
		this.rank = rank;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// The panel is reached through the button's menu field, and the disabled flag is checked
		// on every click.
		if (!button.disabled) button.menu.showList(rank);
	}
}
