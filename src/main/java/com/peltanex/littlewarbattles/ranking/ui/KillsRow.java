/*
 * Ranking row for the kills list: a red translated Kills title and a white value label, which
 * starts as a dash, share the inherited detail table.
 */
package com.peltanex.littlewarbattles.ranking.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;

final class KillsRow extends RankRowButton
{
  private Label killsTitle;
  private Label killsValue;

  KillsRow(RankListPanel panel)
  {
    super(panel);
    Label.LabelStyle titleStyle = new Label.LabelStyle(GameFonts.getInstance().plainFont7, Color.RED);
    this.killsTitle = new Label(Translations.getInstance().translate(Message.Kills), titleStyle);
    Label.LabelStyle valueStyle = new Label.LabelStyle(GameFonts.getInstance().plainFont7, Color.WHITE);
    this.killsValue = new Label("-", valueStyle);
  }

  @Override
  public final void layoutContents()
  {
    // The base layout runs first because it sets the bounds of detailTable, which the two labels
    // below are measured against.
    super.layoutContents();
    this.detailTable.addActor(this.killsTitle);
    // Alignment 1 is libGDX's Align.center; in a 100-wide table the title spans x 0 to 50 and the
    // value spans 50 to 100.
    this.killsTitle.setBounds(0.0F, this.detailTable.getHeight() * 0.4F, this.detailTable.getWidth() * 0.5F, this.detailTable.getHeight() * 0.5F);
    this.killsTitle.setAlignment(1);
    this.detailTable.addActor(this.killsValue);
    this.killsValue.setBounds(this.detailTable.getWidth() * 0.5F, this.detailTable.getHeight() * 0.4F, this.detailTable.getWidth() * 0.5F, this.detailTable.getHeight() * 0.5F);
    this.killsValue.setAlignment(1);
  }
}
