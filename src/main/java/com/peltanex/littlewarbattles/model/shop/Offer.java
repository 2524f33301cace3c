/*
 * Parses a purchasable offer from JSON into its id, broker id, code, description, price and
 * product amounts. fromJson requires id, type, code, description and price and treats brokerId and
 * products as optional; listFromJson applies it to each array element in order.
 */
package com.peltanex.littlewarbattles.model.shop;

import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Offer {
	private int id;
	private int brokerId;
	private String code;
	private String description;
	private double price;
	private List products;
	
	public static Offer fromJson(JsonValue object) {
		Offer item = new Offer();
		item.id = object.getInt("id");
		// A missing brokerId becomes 0, unlike the other numeric fields, which must be present.
		item.brokerId = object.getInt("brokerId", 0);
		object.getString("type");
		item.code = object.getString("code");
		item.description = object.getString("description");
		item.price = object.getDouble("price");

		if (object.getString("type").equals("through-broker")) {
			object.getString("currency", "USD");
		} else if (object.getString("type").equals("through-coin")) {			
			object.getString("currency", "COINS");
		} else  {
			object.getString("currency", "");
		}		

		// When there is no products key, products stays null, so getProducts can return null.
		if (object.has("products")) {
			JsonValue array = object.get("products");
			List list = new ArrayList();
			
			for(Iterator it = array.iterator(); it.hasNext();) {
				JsonValue element = (JsonValue) it.next();
				Product product = new Product();
				element.getInt("id");
				element.getString("type");
				element.getString("code");
				element.getString("description");
				// Each product keeps only its amount, and an element without amount aborts the
				// whole parse.
				product.setAmount(element.getDouble("amount"));
				list.add(product);
			}
			
			item.products = list;
		}
		
		if (object.has("broker")) {
			JsonValue broker = object.get("broker");
			Broker.fromJson(broker);
		}
		return item;
	}
	
	/**
	 * One malformed element throws out of the whole call, so no partial list is returned.
	 */
	public static List listFromJson(JsonValue array) {
		List list = new ArrayList();
		
		for(Iterator it = array.iterator(); it.hasNext();) {
			list.add(fromJson((JsonValue) it.next()));
		}
		
		return list;
	}
	
	public final int getId() {
		return id;
	}
	
	/**
	 * Replaces the price parsed from JSON.
	 */
	public final void setPrice(double price) {
		this.price = price;
	}
	
	public final int getBrokerId() {
		return brokerId;
	}
	
	public final String getCode() {
		return code;
	}
	
	public final String getDescription() {
		return description;
	}
	
	public final double getPrice() {
		return price;
	}
	
	public final List getProducts() {
		return products;
	}
}
