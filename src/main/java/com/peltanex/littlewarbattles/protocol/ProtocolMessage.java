/*
 * Every message class implements this single method, toBytes, to produce its wire bytes.
 */
package com.peltanex.littlewarbattles.protocol;

public interface ProtocolMessage {
	public byte[] toBytes();
}
