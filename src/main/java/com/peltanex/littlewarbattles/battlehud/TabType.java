/*
 * Integer tab ids stored in TabData; sendMessage compares them to pick the controller send call.
 */
package com.peltanex.littlewarbattles.battlehud;

/*
 * Identifiers of the chat tabs.
 */
final class TabType {
	public static final int ALL = 1;
	public static final int TEAM = 2;
	public static final int PRIVATE = 3;
	
	private static int count = 4;
	
	protected TabType() {}
}
