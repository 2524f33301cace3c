/*
 * Screen contract that receives offer lists, single offers, receipts, status codes and per-slot
 * offer lists, and returns the offers it currently holds.
 */
package com.peltanex.littlewarbattles.model.shop;

import com.peltanex.littlewarbattles.controllers.ScreenLifecycle;

import java.util.List;

public interface ShopView extends ScreenLifecycle {
	void onOffers(List offers);
	
	void onOffer(Offer offer);

	void onReceipt(Receipt receipt);

	void onStatus(int i);

	void onOffersFor(int slot, List offers);
	
	List getOffers();
}
