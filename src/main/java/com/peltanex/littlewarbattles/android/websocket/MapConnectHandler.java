/*
 * Completion callback for the map websocket opened by WebSocketClient.openSocketPort. A failure is
 * reported through sendToMapClass with code 0 and "Server Offline". On success it stores the
 * socket as mapSocket and wires binary frames to MapDataReceiver, text to MapStringReceiver, close
 * to MapCloseHandler and end to MapErrorHandler.
 */
package com.peltanex.littlewarbattles.android.websocket;

import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;

final class MapConnectHandler implements AsyncHttpClient.WebSocketConnectCallback {
	
	final WebSocketClient client;
	
	MapConnectHandler(WebSocketClient client) {
		this.client = client;
	}
	
	@Override
	public final void onCompleted(Exception e, WebSocket socket) {
		if (e != null) {
			this.client.sendToMapClass(0, "Server Offline");
			System.out.println("get Message: " + e.getMessage());
			System.out.println("to String: " + e.toString());
			System.out.println("get Class: " + e.getClass());
			e.printStackTrace();
		} else {
			System.out.println("CONNECTED");
			this.client.mapSocket = socket;
			this.client.mapSocket.setDataCallback(new MapDataReceiver(this));
			this.client.mapSocket.setStringCallback(new MapStringReceiver(this));
			
			this.client.mapSocket.setClosedCallback(new MapCloseHandler(this));
			this.client.mapSocket.setEndCallback(new MapErrorHandler(this));
		}
	}

}
