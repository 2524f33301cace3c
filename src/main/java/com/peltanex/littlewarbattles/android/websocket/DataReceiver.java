/*
 * Binary-frame callback for the game socket. It copies the frame into the client's shared
 * lastMessage field, hands it to handleLoginReply, and prints and swallows any exception.
 */
package com.peltanex.littlewarbattles.android.websocket;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.DataCallback;

final class DataReceiver implements DataCallback {

	private ServerConnectHandler connectHandler;
	
	DataReceiver(ServerConnectHandler connectHandler) {
		this.connectHandler = connectHandler;
	}

	@Override
	public final void onDataAvailable(DataEmitter emitter, ByteBufferList bufferList) {
		
		this.connectHandler.client.lastMessage = bufferList.getAllByteArray();
		
		try {
			this.connectHandler.client.handleLoginReply(this.connectHandler.client.lastMessage);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		// The buffer list can be recycled here because getAllByteArray has already copied the
		// bytes out.
		bufferList.recycle();
	}
	
}
