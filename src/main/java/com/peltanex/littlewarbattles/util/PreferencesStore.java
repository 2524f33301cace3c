/*
 * Wraps a libGDX Preferences object. putObject stores values as JSON strings, and getList reads a
 * JSON string array back as a list. Writes are persisted only once flush is called.
 */
package com.peltanex.littlewarbattles.util;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PreferencesStore {
	private Preferences preferences;
	
	public PreferencesStore(Preferences preferences){
		this.preferences = preferences;
	}

	public final List getList(String key, List defaultList) {
		// A missing key returns the caller's defaultList object itself. A stored key gives a new
		// mutable ArrayList built from the parsed strings.
		List result = defaultList; // default value
		String str = preferences.getString(key, null);
		if (str != null) {
			String[] array = new Json().fromJson(String[].class, str);
			result = new ArrayList(Arrays.asList(array));
		}
		return result;
	}
	
	public final void flush(){
		preferences.flush();
	}
	
	public final void putObject(String key, Object obj){
		String strObj = new Json().toJson(obj);
		preferences.putString(key, strObj);
	}
	
	
}
