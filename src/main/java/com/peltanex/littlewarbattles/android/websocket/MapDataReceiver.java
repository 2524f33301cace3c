/*
 * Binary-frame callback for the map socket. It copies the frame into lastMessage, a field
 * DataReceiver also writes for the game socket, and passes it to onReceive. Any exception is
 * printed and swallowed before the buffer list is recycled.
 */
package com.peltanex.littlewarbattles.android.websocket;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.DataCallback;

final class MapDataReceiver implements DataCallback {

	private MapConnectHandler mapHandler;

	MapDataReceiver(MapConnectHandler localConnectHandler) {
		this.mapHandler = localConnectHandler;
	}

	@Override
	public final void onDataAvailable(DataEmitter emitter, ByteBufferList bufferList) {
		mapHandler.client.lastMessage = bufferList.getAllByteArray();
		try {
			mapHandler.client.onReceive(mapHandler.client.lastMessage);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		bufferList.recycle();
	}

}
