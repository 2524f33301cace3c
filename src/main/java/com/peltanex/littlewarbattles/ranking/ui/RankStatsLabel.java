/*
 * Shows one row's win figure inside a RankRowButton. A yellow translated Win caption sits on the
 * right half of the detail table and a white value on the left half. The value shows a dash until
 * setScore is called.
 */
package com.peltanex.littlewarbattles.ranking.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;

final class RankStatsLabel extends RankRowButton{
	private Label winLabel;
	private Label valueLabel;

	RankStatsLabel(final RankListPanel menu) {
		super(menu);
		
		LabelStyle ls1 = new LabelStyle(GameFonts.getInstance().plainFont7, Color.YELLOW);

		winLabel = new Label(Translations.getInstance().translate(Message.Win), ls1);

		LabelStyle ls5 = new LabelStyle(GameFonts.getInstance().plainFont7, Color.WHITE);
		valueLabel = new Label("-", ls5);
	}

	public static final void clearRank() {
	}


	/**
	 * The labels are added to detailTable on every layout pass after super.layout, so their bounds
	 * follow the table's current size. Both sit at 40% of its height and take half its width.
	 */
	@Override public final void layout() {
		super.layout();

		detailTable.addActor(winLabel);
		winLabel.setBounds(detailTable.getWidth() * 0.5f, detailTable.getHeight() * 0.4f, detailTable.getWidth() * 0.5f, detailTable.getHeight() * 0.5f);
		winLabel.setAlignment(Align.center);

		detailTable.addActor(valueLabel);
		valueLabel.setBounds(0, detailTable.getHeight() * 0.4f, detailTable.getWidth() * 0.5f, detailTable.getHeight() * 0.5f);
		valueLabel.setAlignment(Align.center);
	}


	public final void setScore(long winsAmount) {

		// Above 10000 wins, the count is shown in thousands using integer division, so 25300 shows
		// as 25K while exactly 10000 shows in full.
		if (winsAmount > 10000) valueLabel.setText((winsAmount / 1000) + "K");
		else valueLabel.setText("" + winsAmount);
	}
}
