/*
 * Carries a purchase status code with its raw JSON payload; status is 0 and data null until set.
 */
package com.peltanex.littlewarbattles.model.shop;

import com.badlogic.gdx.utils.JsonValue;

public final class Receipt {
	private int status;
	private JsonValue data;
	
	public final int getStatus() {
		return status;
	}
	
	public final void setStatus(int status) {
		this.status = status;
	}	
	
	public final void setData(JsonValue json) {
		data = json;
	}
	
	public final JsonValue getData() {
		return data;
	}	
}
