/*
 * Pairs a decimal amount with an integer count; both stay zero until set.
 */
package com.peltanex.littlewarbattles.model.shop;

public final class Quantity {
	private double amount;
	private int count;
	
	public final double getAmount() {
		return amount;
	}

	public final void setAmount(double amount) {
		this.amount = amount;
	}	
	
	public final void setCount(int count) {
		this.count = count;
	}
	
	public final int getCount() {
		return count;
	}	
}
