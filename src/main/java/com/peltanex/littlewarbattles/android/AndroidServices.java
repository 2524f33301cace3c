/*
 * Android broker controller that swaps in the Google Play billing store for the broker whose code
 * is "google-play", once show has found the billing service available. Every other broker gets the
 * superclass view, and so does that broker before show or on a device without the service.
 */
package com.peltanex.littlewarbattles.android;

import android.app.Activity;

import com.peltanex.littlewarbattles.android.billing.PlayBillingStore;
import com.peltanex.littlewarbattles.controllers.BrokerController;
import com.peltanex.littlewarbattles.model.shop.Broker;
import com.peltanex.littlewarbattles.model.shop.Shop;

public final class AndroidServices extends BrokerController {

	private final Activity activity;
	
	private PlayBillingStore billingStore;

	public AndroidServices(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public final Shop createBrokerView(Broker broker) {
		return broker.getCode().equals("google-play") && billingStore != null ? billingStore : super.createBrokerView(broker);
	}

	@Override
	public final void show() {
		super.show();

		// The store is looked up only here, so createBrokerView called before the first show
		// always falls back to the superclass.
		if (PlayBillingStore.isAvailable(activity)) {
			billingStore = PlayBillingStore.getInstance(activity);
		}
	}
}
