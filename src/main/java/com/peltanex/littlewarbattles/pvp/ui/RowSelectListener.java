/*
 * Makes the panel rows behave as a single choice: clicking a row unchecks every row, then checks
 * the clicked one.
 */
package com.peltanex.littlewarbattles.pvp.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class RowSelectListener extends ClickListener {
    private PvpRow row;
    private PvpPanel panel;

    RowSelectListener(PvpPanel panel, PvpRow row) {
        this.panel = panel;
        this.row = row;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        for (Object o : panel.rows) {
            PvpRow otherRow = (PvpRow) o;
            otherRow.setChecked(false);
        }
        // This is set last, so the clicked row ends up checked even if it was already checked
        // before the click.
        row.setChecked(true);
    }
}
