/*
 * Fixed set of languages that the translation tables are keyed by.
 */
package com.peltanex.littlewarbattles.util.text;

public enum Language {
	English, Spanish, Portuguese;

	public static Language[] getAll() {
		return values().clone();
	}

}
