/*
 * Shop backed by the anjlab BillingProcessor, kept as one static instance per process. load asks
 * the processor for listing details of the offers' codes and copies the prices onto the matching
 * offers before the superclass load runs. addOffer only starts a purchase flow, and the outcome
 * arrives through the IBillingHandler callbacks, which report to the shop's listener. The launcher
 * must route onActivityResult through handleActivityResult and must call release on destroy.
 */
package com.peltanex.littlewarbattles.android.billing;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.badlogic.gdx.utils.Json;
import com.peltanex.littlewarbattles.model.shop.AbstractShop;
import com.peltanex.littlewarbattles.model.shop.Broker;
import com.peltanex.littlewarbattles.model.shop.Offer;
import com.peltanex.littlewarbattles.model.shop.Receipt;
import com.peltanex.littlewarbattles.model.shop.Shop;

import java.util.ArrayList;
import java.util.List;

public final class PlayBillingStore extends AbstractShop implements BillingProcessor.IBillingHandler, Shop {
	
	private static String publicKey = "BASE64_PUBLIC_KEY_PLACEHOLDER";
	
	/**
	 * Shared singleton; null until getInstance runs and null again after release.
	 */
	private static PlayBillingStore instance;
		
	private Activity activity;
	
	private BillingProcessor billingProcessor;
	
	private PlayBillingStore(Activity activity) {
		
		this.activity = activity;
		
		this.billingProcessor = new BillingProcessor(activity, PlayBillingStore.publicKey, this);
		
	}
	
	public static void release() {
		if (instance != null) {
			instance.billingProcessor.release();
			instance = null;
		}
	}
	
	/**
	 * Finds each offer's SkuDetails by a linear scan on productId, so the cost is offers times
	 * details, and an offer with no match keeps its current price. Example: with offers A and B
	 * and details only for B, only B's price is set.
	 */
	private static void applyPrices(List offers, List<SkuDetails> skuDetailsList) {
		
		for (Object obj2 : offers) {
			
			Offer offer = (Offer)obj2;
			 
			SkuDetails skuDetails = null;
			for (SkuDetails skuDetails_ : skuDetailsList) {
				if (offer.getCode().equals(skuDetails_.productId)) {
					skuDetails = skuDetails_;
					break;
				}
			}
			 
			if (skuDetails != null) {
				offer.setPrice(skuDetails.priceValue.doubleValue());
				String currency = skuDetails.currency;
			}
		}
		
	}
	
	public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Returns false when no store exists, so the caller falls back to default activity-result
		// handling.
		return instance == null ? false : instance.billingProcessor.handleActivityResult(requestCode, resultCode, data);
	}
	
	public static boolean isAvailable(Activity activity) {
		return BillingProcessor.isIabServiceAvailable(activity);
	}
	
	public static PlayBillingStore getInstance(Activity activity) {
		// While an instance exists, the activity passed to later calls is ignored.
		if (instance == null) {
			instance = new PlayBillingStore(activity);
		}
		
		return instance;
	}

	@Override
	public final void load(Broker broker, List offers) {
		
		final ArrayList offerCodes = new ArrayList();
		
		for (Object obj : offers) {
			Offer offer = (Offer)obj;
			offerCodes.add(offer.getCode());
		}
		
		// Prices are applied before super.load, so the superclass works with the store's prices.
		applyPrices(offers, billingProcessor.getPurchaseListingDetails(offerCodes));
				
		super.load(broker, offers);
	}
	
	@Override
	public final void addOffer(Offer offer) {
		
		String productCode = offer.getCode();
		// purchase returns false when the flow could not be launched; a success is reported only
		// later, through onProductPurchased.
		if (!this.billingProcessor.purchase(this.activity, productCode)) {
			
			if (listener != null) {
				this.listener.onError(new Exception("purchase not started"));
			}
		}
	}
	
	@Override
	public final void process(Receipt receipt) {
		final String productCode = receipt.getData().getString("productId");
		
		// Consuming by product id lets a consumable product be bought again.
		this.billingProcessor.consumePurchase(productCode);
	}
	
	@Override
	public final void clear() {
		// Replays every owned product through onProductPurchased, so the listener receives each
		// one again.
		onPurchaseHistoryRestored();
	}
	
	@Override
	public final void onBillingError(int errorCode, Throwable error) {
		
		if (this.listener != null) {
			this.listener.onError(error);
		}
	}
	
	@Override
	public final void onBillingInitialized() {
		Log.d("Billing", "onBillingInitialized");
	}
		
	@Override
	public final void onProductPurchased(String productCode, TransactionDetails poTransactionDetails) {
		
		// itemsByCode is filled by the superclass; a code that was not loaded gives a null offer,
		// and that null is still passed to the listener.
		Offer offer = (Offer) this.itemsByCode.get(productCode);
		
		if (this.listener != null) {
			
			Json json = new Json();
			// With no type name set, the JSON carries only the TransactionDetails fields and no
			// class tag.
			json.setTypeName(null);
			
			this.listener.onPurchased(offer, json.toJson(poTransactionDetails));
		}
		
	}
	
	@Override
	public final void onPurchaseHistoryRestored() {
		
		// Each owned product is reported as if newly purchased, so restores and new purchases
		// reach the listener by the same path.
		for (String productCode : billingProcessor.listOwnedProducts()) {
			onProductPurchased(productCode, billingProcessor.getPurchaseTransactionDetails(productCode));
		}
		
	}
	
}
