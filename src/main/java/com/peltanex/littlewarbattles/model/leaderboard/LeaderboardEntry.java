/*
 * One leaderboard row read from a JSON object's name, classType and wins fields; only code in the
 * same package can construct it.
 */
package com.peltanex.littlewarbattles.model.leaderboard;

import com.badlogic.gdx.utils.JsonValue;

public final class LeaderboardEntry {
	public String name;
	public int classType;
	public int wins;
	
	LeaderboardEntry(JsonValue value) {
		this.name = value.getString("name");
		this.classType = value.getInt("classType");
		this.wins = value.getInt("wins");
	}
}
