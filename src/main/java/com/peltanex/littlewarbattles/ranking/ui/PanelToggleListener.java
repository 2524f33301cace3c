/*
 * Click listener for the rank panel's toggle button: it hides the panel's table when that table is
 * visible, and otherwise calls refresh to show the last selected list.
 */
package com.peltanex.littlewarbattles.ranking.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PanelToggleListener extends ClickListener
{
  private RankListPanel panel;

  PanelToggleListener(RankListPanel panel)
  {
    this.panel = panel;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {

    if (this.panel.panel.isVisible())
      this.panel.hide();
    else
      this.panel.refresh();
  }
}
