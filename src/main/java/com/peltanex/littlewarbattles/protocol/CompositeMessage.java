/*
 * Joins the encodings of a list of ProtocolMessage objects into one byte array, in list order.
 * toString joins their toString results the same way.
 */
package com.peltanex.littlewarbattles.protocol;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeMessage implements ProtocolMessage {
	
	private ArrayList messages;
	private int length;
	private byte[ ] output;
	public CompositeMessage( ArrayList messages ) {
		this.messages = messages;
	}

	// concatenates the encoded bytes of all contained messages
	@Override
	public final byte[] toBytes() {
		// Starts empty, so an empty list returns a zero-length array.
		byte[ ] output = new byte[0];
		
		// Each element is cast to ProtocolMessage as it is fetched, so the list must hold only
		// such objects.
		for( Iterator<ProtocolMessage> iter = messages.iterator(); iter.hasNext();) {
			// Each pass copies the bytes so far plus the next message's bytes into a new array of
			// the summed length. Two 9-byte messages give 9 bytes, then 18.
			byte[ ][ ] arrays = new byte[ 2 ][ ];
			arrays[ 0 ] = output;
			arrays[ 1 ] = iter.next().toBytes();
			length = 0;
			for ( int i = 0; i < 2; ++i ) {
			    byte[ ] array = arrays[ i ];
			    length += array.length;
			}
			
			this.output = new byte[ length ];
			int offset = 0;
			for ( int i = 0; i < 2; ++i ) {
			    byte[ ] array = arrays[ i ];
			    System.arraycopy( array, 0, this.output, offset, array.length );
			    offset += array.length;
			}
			output = this.output;
		}
		
		return output;
	}
	
	@Override
	public final String toString(){
		// An empty list yields the empty string.
		String str = "";
		for( Iterator iter = messages.iterator(); iter.hasNext(); ) {
			str += iter.next().toString();
		}
		return str;
	}

}
