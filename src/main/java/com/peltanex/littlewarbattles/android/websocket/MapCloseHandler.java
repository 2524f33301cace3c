/*
 * Closed callback for the map socket. A close with an exception sends code 0 and "Server Offline"
 * through sendToMapClass and then logs the exception; a close without one only prints a fixed
 * line.
 */
package com.peltanex.littlewarbattles.android.websocket;

import com.koushikdutta.async.callback.CompletedCallback;

final class MapCloseHandler implements CompletedCallback {

	private MapConnectHandler mapHandler;
	
	MapCloseHandler(MapConnectHandler mapHandler) {
		this.mapHandler = mapHandler;
	}
	
	@Override
	public final void onCompleted(Exception e) {
		if (e != null) {
			this.mapHandler.client.sendToMapClass(0, "Server Offline");
			System.out.println("get Message: " + e.getMessage());
			System.out.println("to String: " + e.toString());
			System.out.println("get Class: " + e.getClass());
		} else {
			System.out.println("JAVA WS MAP: NULL EXCEPTION ANDROID");
		}
	}

}
