/*
 * Plain holder of three ints, set once by its constructor and left public and mutable. The
 * arguments come in the order id, map id, class type, and are stored into map, mapSize and
 * playerIndex in that order.
 */
package com.peltanex.littlewarbattles.connection;

/**
 * The local character as the map handshake announces it: its id in the world, the map to load and
 * its class, which picks the asset set.
 */
public final class CharacterData {

	/** The local character's id in the world. */
	public int map;
	/** The id of the map to load. */
	public int mapSize;
	/** The character's class type. */
	public int playerIndex;

	public CharacterData(int id, int mapId, int classType) {
		this.map = id;
		this.mapSize = mapId;
		this.playerIndex = classType;
	}
}
