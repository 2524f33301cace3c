/*
 * Reads a broker's id and code from JSON; listFromJson maps each array element through fromJson,
 * keeping the array order.
 */
package com.peltanex.littlewarbattles.model.shop;

import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Broker {
	private int id;
	private String code;
	
	public static Broker fromJson(JsonValue object) {
		Broker item = new Broker();
		item.id = object.getInt("id");
		item.code = object.getString("code");
		// The value is discarded, but the one-argument libGDX getString still throws when the key
		// is missing, so description stays required.
		object.getString("description");

		return item;
	}
	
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
	
	public final String getCode() {
		return code;
	}
}
