/*
 * HashMap whose get returns a fixed default for keys it does not contain.
 */
package com.peltanex.littlewarbattles.championselect;

import java.util.HashMap;

public final class DefaultValueMap extends HashMap {

	private Object defaultValue;
	
	public DefaultValueMap(Object defaultValue) {
		this.defaultValue = defaultValue;
	}
	
	public final Object get(Object key) {
		// Checks containsKey rather than a null result, so a key explicitly mapped to null still
		// returns null, not the default.
		if (this.containsKey(key)) {
			return super.get(key);
		}
		return defaultValue;
	}
	
}
