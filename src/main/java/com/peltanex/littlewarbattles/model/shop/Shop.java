package com.peltanex.littlewarbattles.model.shop;

import java.util.List;

/**
 * Contract for a store that holds offers and reports purchase outcomes to one listener.
 */
public interface Shop {
	/**
	 * Loads the offers to show
	 */
	void load(Broker broker, List offers);
	
	/**
	 * Only one listener is held; setting a new one replaces the old.
	 */
	void setListener(ShopListener listener);
	
	/**
	 * Adds an offer to the shop
	 */
	void addOffer(Offer item);

	/**
	 * Processes a purchase receipt
	 */
	void process(Receipt transaction);
	
	/**
	 * Clears all data
	 */
	public void clear();
}
