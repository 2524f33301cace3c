/*
 * Shows the hint table tied to a pressed slot's item while the press lasts, and hides it on
 * release. Each hint table keeps a Button as its user object, and that button's user object is the
 * ItemInfo it describes.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewarbattles.model.item.ItemInfo;

import java.util.ArrayList;

/**
 * While an inventory slot is pressed, the hint table of its item is shown.
*/
public final class SlotHoverListener extends ClickListener {

    private HintOverlay window;
    private Button slot;

    public SlotHoverListener(HintOverlay window, Button slot) {
        super();
        this.window = window;
        this.slot = slot;
    }


    @Override
    public
    boolean touchDown(InputEvent event, float x, float y, int pointer,
                      int button) {

        for (Table table : (ArrayList<Table>) window.tables) {
            // Identity comparison: only the very ItemInfo instance the slot holds matches, and
            // every matching table is shown.
            if ((ItemInfo)
                    ((Button)table.getUserObject()).getUserObject() ==
               ((ItemInfo)slot.getUserObject())) {

                // Places the table at three eighths of window.unit from the left and halfway up
                // window.height.
                table.setX(window.unit / 2f - window.unit / 8f);
                table.setY(window.height / 2f);

                table.toFront();
                table.setVisible(true);
            }
        }

        // Returning super's result keeps ClickListener's press handling, which lets touchUp arrive
        // for this touch.
        return super.touchDown(event, x, y, pointer, button);
    }


    @Override
    public
    void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        for (Table table : (ArrayList<Table>) window.tables) {
            if ((ItemInfo)
                    ((Button)table.getUserObject()).getUserObject() ==
               ((ItemInfo)slot.getUserObject()))  {
                table.setVisible(false);
            }
        }

        super.touchUp(event, x, y, pointer, button);
    }

}
