/*
 * A number-entry popup asking for gold; confirming it hands the entered value to the owning
 * TradePanel's goldCallback, which decides what happens next.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.peltanex.littlewarbattles.championselect.NumberInputPopup;

final class GoldInputDialog extends NumberInputPopup {

    private TradePanel trade;

    public GoldInputDialog(TradePanel trade, Skin skin) {
        super(skin, "Insert your gold:");
        this.trade = trade;
    }


    @Override
    protected
    void onConfirm() {
        trade.goldCallback.onInt(getValue());
    }

}
