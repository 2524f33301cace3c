package com.peltanex.littlewarbattles.model.shop;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Gets in charge of list offers available to buy
 */
public abstract class AbstractShop implements Shop {

	/**
	 * Offers keyed by their code
	 */
	protected Map itemsByCode;
	/**
	 * Listener to get notified about the purchase status
	 */
	protected ShopListener listener;
	
	/**
	 * Replaces any previous index, so offers from an earlier load are dropped and the broker
	 * argument is not kept.
	 */
	@Override
	public void load(Broker broker, List offers) {
		this.itemsByCode = new HashMap();
		
		for(Iterator it = offers.iterator(); it.hasNext();) {
			Offer productDef = (Offer) it.next();
			// Offers with the same code overwrite each other, so the last one in the list wins.
			this.itemsByCode.put(productDef.getCode(), productDef);
		}
	}

	@Override
	public final void setListener(ShopListener listener) {		
		this.listener = listener;
	}
	
}
