/*
 * Picks a Language from the default locale's leading code, so "en_US" gives "en".
 */
package com.peltanex.littlewarbattles.util.text;

import java.util.Locale;

public class LocaleHelper {
	
	public Language getBundle() {
		return Translations.fromCode( Locale.getDefault().toString().split("[_-]")[0] );
	}

}
