/*
 * Builds a leaderboard from JSON: every element of the required top10 array becomes an entry, in
 * order, and the optional me object becomes the player's own entry.
 */
package com.peltanex.littlewarbattles.model.leaderboard;

import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;
import java.util.Iterator;

public final class Leaderboard {
	public ArrayList top10;
	public LeaderboardEntry me;
	
	public Leaderboard(JsonValue boardJson) {
		this.top10 = new ArrayList();
		
		JsonValue top10json = boardJson.get("top10");
		
        if (boardJson.has("me")) {
        	// This stays null when the response has no me field.
        	this.me = new LeaderboardEntry(boardJson.get("me"));
        }
        
        Iterator<JsonValue> iterator = top10json.iterator();
        while (iterator.hasNext()) {
        	JsonValue entryJson = iterator.next();
        	LeaderboardEntry entry = new LeaderboardEntry(entryJson);
        	this.top10.add(entry);
        }
	}
}
