/*
 * Receives the result of a purchase: the bought offer with its order id, or a failure.
 */
package com.peltanex.littlewarbattles.model.shop;

public interface ShopListener {
	void onPurchased(Offer purchase, String orderId);
	void onError(Throwable t);
}
