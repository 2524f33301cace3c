/*
 * Ranking row for the arena list with three columns in the inherited detail table (win, lose and
 * rating), each a yellow translated title above a white value label that starts as a dash.
 */
package com.peltanex.littlewarbattles.ranking.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;

final class WinRankRow extends RankRowButton
{
  private Label winTitle;
  private Label loseTitle;
  private Label ratingTitle;
  private Label winValue;
  private Label loseValue;
  private Label ratingValue;

  WinRankRow(RankListPanel panel)
  {
    super(panel);
    Label.LabelStyle titleStyle = new Label.LabelStyle(GameFonts.getInstance().plainFont7, Color.YELLOW);
    Label.LabelStyle valueStyle = new Label.LabelStyle(GameFonts.getInstance().plainFont7, Color.WHITE);
    this.winTitle = new Label(Translations.getInstance().translate(Message.Win), titleStyle);
    this.loseTitle = new Label(Translations.getInstance().translate(Message.Lose), titleStyle);
    this.ratingTitle = new Label(Translations.getInstance().translate(Message.Rating), titleStyle);
    this.winValue = new Label("-", valueStyle);
    this.loseValue = new Label("-", valueStyle);
    this.ratingValue = new Label("-", valueStyle);
  }

  @Override
  public final void layoutContents()
  {
    // The base layout must run first, because it sets the detailTable size that every bound below
    // is scaled from.
    super.layoutContents();
    this.detailTable.addActor(this.winTitle);
    // For a 100-wide table, the win column spans x -4 to 26 and lose spans 26 to 56; rating, at
    // 40% wide, spans 60 to 100, which leaves a 4-unit gap.
    this.winTitle.setBounds(-0.04F * this.detailTable.getWidth(), this.detailTable.getHeight() * 0.55F, this.detailTable.getWidth() * 0.3F, this.detailTable.getHeight() * 0.5F);
    this.winTitle.setAlignment(1);
    this.detailTable.addActor(this.winValue);
    // Values sit from 15% of the table height and titles from 55%, each half the height tall, so a
    // title covers the top tenth of its value's box.
    this.winValue.setBounds(-0.04F * this.detailTable.getWidth(), this.detailTable.getHeight() * 0.15F, this.detailTable.getWidth() * 0.3F, this.detailTable.getHeight() * 0.5F);
    this.winValue.setAlignment(1);
    this.detailTable.addActor(this.loseTitle);
    this.loseTitle.setBounds(0.26F * this.detailTable.getWidth(), this.detailTable.getHeight() * 0.55F, this.detailTable.getWidth() * 0.3F, this.detailTable.getHeight() * 0.5F);
    this.loseTitle.setAlignment(1);
    this.detailTable.addActor(this.loseValue);
    this.loseValue.setBounds(0.26F * this.detailTable.getWidth(), this.detailTable.getHeight() * 0.15F, this.detailTable.getWidth() * 0.3F, this.detailTable.getHeight() * 0.5F);
    this.loseValue.setAlignment(1);
    this.detailTable.addActor(this.ratingTitle);
    this.ratingTitle.setBounds(0.6F * this.detailTable.getWidth(), this.detailTable.getHeight() * 0.55F, this.detailTable.getWidth() * 0.4F, this.detailTable.getHeight() * 0.5F);
    this.ratingTitle.setAlignment(1);
    this.detailTable.addActor(this.ratingValue);
    this.ratingValue.setBounds(0.6F * this.detailTable.getWidth(), this.detailTable.getHeight() * 0.15F, this.detailTable.getWidth() * 0.4F, this.detailTable.getHeight() * 0.5F);
    this.ratingValue.setAlignment(1);
  }
}
