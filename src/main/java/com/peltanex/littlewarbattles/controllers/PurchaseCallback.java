/*
 * Shop listener that BrokerController.onOffersFor attaches to each view. A completed purchase goes
 * to the controller's sendPurchase, while an error is only logged.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.model.shop.Offer;
import com.peltanex.littlewarbattles.model.shop.ShopListener;
import com.peltanex.littlewarbattles.util.Logger2;

final class PurchaseCallback implements ShopListener {

    private BrokerController controller;

    PurchaseCallback(BrokerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onPurchased(Offer offer, String token) {
        controller.sendPurchase(offer, token);
    }

    @Override
    public final void onError(Throwable error) {
        String message = "";
        // A null error logs an empty message after "Purchase Error : ".
        if (error != null) {
            message = error.getMessage();
        }
        Logger2.getInstance().log("Purchase Error : " + message);
    }
}
