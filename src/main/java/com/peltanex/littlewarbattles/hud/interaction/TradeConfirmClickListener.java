/*
 * Runs the trade's onConfirm callback once the offer has been marked ready through setOfferReady,
 * and onOffer otherwise, reading the panel's confirmed flag on each click.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class TradeConfirmClickListener extends ClickListener {

    private TradePanel trade;


    TradeConfirmClickListener(TradePanel trade) {
        super();

        this.trade = trade;
    }


    @Override
    public
    void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        if (trade.confirmed) {
            trade.onConfirm.run();
        } else {
            trade.onOffer.run();
        }
    }
}
