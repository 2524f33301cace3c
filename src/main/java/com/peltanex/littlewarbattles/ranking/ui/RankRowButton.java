/*
 * Base ranking row: a button whose up state uses RankButtonListUp and whose over and down states
 * share RankButtonListOver, holding a gold rank label, a class icon, a white name label and a
 * detail table for subclass columns. layoutContents places these children as fractions of the
 * row's current size, so the size must be set first.
 */
package com.peltanex.littlewarbattles.ranking.ui;

import app.battle.BattleEffects;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.peltanex.littlewarbattles.assets2.GameFonts;

class RankRowButton extends Button
{
  private RankListPanel owner;
  private ButtonStyle buttonStyle = new ButtonStyle();
  private Label rankLabel;
  private Image icon;
  private Label textLabel;
  /**
   * Protected so that subclasses can add their own columns once the base layout has sized it.
   */
  protected Table detailTable;

  RankRowButton(RankListPanel panel)
  {
    this.owner = panel;
    this.buttonStyle.up = panel.skin.getDrawable("RankButtonListUp");
    Drawable overDrawable = panel.skin.getDrawable("RankButtonListOver");
    this.buttonStyle.down = overDrawable;
    this.buttonStyle.over = overDrawable;
    setStyle(this.buttonStyle);
    Color fontColor = Color.GOLD;
    Label.LabelStyle labelStyle = new Label.LabelStyle(GameFonts.getInstance().plainFont8, fontColor);
    this.rankLabel = new Label("-", labelStyle);
    this.icon = new Image(BattleEffects.rankIcon(0, 1, panel.skin));
    fontColor = Color.WHITE;
    labelStyle = new Label.LabelStyle(GameFonts.getInstance().plainFont7, fontColor);
    this.textLabel = new Label("", labelStyle);
    this.detailTable = new Table();
  }

  public void layoutContents()
  {
    addActor(this.rankLabel);
    // For a 300 by 60 row, the rank label is 36 by 48 at x 12 and y 19.5, and the detail table is
    // 115.5 by 36 at x 172.5 and y 15, ending at 96% of the width.
    this.rankLabel.setBounds(0.04F * getWidth(), getHeight() * 0.325F, 0.12F * getWidth(), getHeight() * 0.8F);
    addActor(this.icon);
    // The icon's width is 42% of the row height times the drawable's aspect ratio, while its
    // height is 45% of the row height.
    this.icon.setBounds(0.16F * getWidth(), getHeight() * 0.325F, getHeight() * 0.42F * BattleEffects.aspectRatio(this.icon.getDrawable()), getHeight() * 0.45F);
    addActor(this.textLabel);
    this.textLabel.setBounds(0.29F * getWidth(), getHeight() * 0.25F, 0.285F * getWidth(), getHeight() * 0.8F);
    this.textLabel.setAlignment(1);
    addActor(this.detailTable);
    this.detailTable.setBounds(0.575F * getWidth(), getHeight() * 0.25F, 0.385F * getWidth(), 0.6F * getHeight());
  }

  public final void setValue(int level)
  {
    this.rankLabel.setText(level + "");
  }

  public final void setEntry(int classType, String name)
  {
    // The icon gets new bounds after the swap because the new drawable's aspect ratio sets its
    // width.
    Drawable iconDrawable = BattleEffects.rankIcon(classType, 25, this.owner.skin);
    this.icon.setDrawable(iconDrawable);
    this.icon.setBounds(0.16F * getWidth(), 0.325F * getHeight(), 0.42F * getHeight() * BattleEffects.aspectRatio(this.icon.getDrawable()), 0.45F * getHeight());
    this.textLabel.setText(name);
    Label label = this.textLabel;
    Color color;
    // Class types 0 to 5 each tint the name in their own colour; any other value leaves it white.
    switch (classType)
    {
      case 0:
        color = Color.BROWN;
        break;

      case 1:
        color = Color.PURPLE;
        break;

      case 2:
        color = Color.ORANGE;
        break;

      case 3:
        color = Color.SKY;
        break;

      case 4:
        color = Color.PINK;
        break;

      case 5:
        color = Color.GREEN;
        break;

      default:
        color = Color.WHITE;
    }

    label.setColor(color);
  }
}
