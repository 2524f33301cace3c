/*
 * Holds a product amount, the only product value Offer.fromJson keeps.
 */
package com.peltanex.littlewarbattles.model.shop;

public final class Product {
	private double amount;

	public final double getAmount() {
		return amount;
	}

	public final void setAmount(double amount) {
		this.amount = amount;
    }
}
