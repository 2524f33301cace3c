/*
 * Passes each text frame from the map socket to the client's handleMapJson; exceptions from
 * handling are printed and swallowed rather than thrown into the socket callback.
 */
package com.peltanex.littlewarbattles.android.websocket;

import com.koushikdutta.async.http.WebSocket;

final class MapStringReceiver implements WebSocket.StringCallback {

	private MapConnectHandler mapHandler;
	
	MapStringReceiver(MapConnectHandler mapHandler) {
		this.mapHandler = mapHandler;
	}
	
	@Override
	public final void onStringAvailable(String text) {
		try {
			mapHandler.client.handleMapJson(text);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
