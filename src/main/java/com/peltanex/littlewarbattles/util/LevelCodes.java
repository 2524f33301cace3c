/*
 * Holds integer level codes in static fields initialised once; only DEFAULT, 1, is public.
 */
package com.peltanex.littlewarbattles.util;

public final class LevelCodes {
	public static final int DEFAULT;
	private static int MEDIUM, HIGH;

	static {
		DEFAULT = 1;
		MEDIUM = 2;
		HIGH = 3;
		int[] values = {1, 2, 3};
	}

	protected LevelCodes(){
	}
}
