/*
 * A name and class type pair, left empty by the no-argument constructor or read from the "name"
 * and "classType" fields of a JsonValue.
 */
package com.peltanex.littlewarbattles.model;

import com.badlogic.gdx.utils.JsonValue;

public class Kill {
	public String name;
	public int classType;

	public Kill() {
	}
	
	public Kill(JsonValue json) {
		this.name = json.getString("name");
		this.classType = json.getInt("classType");
	}
}
