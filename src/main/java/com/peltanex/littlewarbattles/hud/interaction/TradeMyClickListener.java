/*
 * On each click asks the trade panel to open a new gold-entry popup; TradePanel attaches it to
 * myGoldLabel, so tapping that figure opens it.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class TradeMyClickListener extends ClickListener {

    private TradePanel trade;


    TradeMyClickListener(TradePanel trade) {
        super();

        this.trade = trade;
    }


    @Override
    public
    void clicked(InputEvent event, float x, float y) {
        trade.openGoldDialog();
    }
}
