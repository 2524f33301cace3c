/*
 * Ranking row for the gladiator list that adds a red translated GPoints title and a white value
 * label, which starts as a dash, side by side in the inherited detail table.
 */
package com.peltanex.littlewarbattles.ranking.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;

final class GPointsRow extends RankRowButton
{
  private Label gpointsTitle;
  private Label gpointsValue;

  GPointsRow(RankListPanel panel)
  {
    super(panel);
    Label.LabelStyle titleStyle = new Label.LabelStyle(GameFonts.getInstance().plainFont7, Color.RED);
    this.gpointsTitle = new Label(Translations.getInstance().translate(Message.GPoints), titleStyle);
    Label.LabelStyle valueStyle = new Label.LabelStyle(GameFonts.getInstance().plainFont7, Color.WHITE);
    this.gpointsValue = new Label("-", valueStyle);
  }

  @Override
  public final void layoutContents()
  {
    // super.layoutContents must run first, because it sizes detailTable and the bounds below are
    // fractions of that size.
    super.layoutContents();
    this.detailTable.addActor(this.gpointsTitle);
    // The title fills the left half and the value the right half, both 40% up and half as tall;
    // for a 120 by 36 table each is 60 by 18 at y 14.4.
    this.gpointsTitle.setBounds(0.0F, this.detailTable.getHeight() * 0.4F, this.detailTable.getWidth() * 0.5F, this.detailTable.getHeight() * 0.5F);
    this.gpointsTitle.setAlignment(1);
    this.detailTable.addActor(this.gpointsValue);
    this.gpointsValue.setBounds(this.detailTable.getWidth() * 0.5F, this.detailTable.getHeight() * 0.4F, this.detailTable.getWidth() * 0.5F, this.detailTable.getHeight() * 0.5F);
    this.gpointsValue.setAlignment(1);
  }
}
