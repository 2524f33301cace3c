/*
 * Completion callback for the game websocket started by WebSocketClient.openSocket. A failure
 * forwards code 0 with "Server Offline" through forwardToClass. On success it stores the socket as
 * gameSocket and wires binary frames to DataReceiver, text to StringReceiver, and close and end to
 * ServerCloseHandler and ServerErrorHandler.
 */
package com.peltanex.littlewarbattles.android.websocket;

import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;

final class ServerConnectHandler implements AsyncHttpClient.WebSocketConnectCallback {
	
	final WebSocketClient client;

	ServerConnectHandler(WebSocketClient basicWebSocketClient) {
		this.client = basicWebSocketClient;
	}
	
	@Override
	public final void onCompleted(Exception e, WebSocket socket) {
		
		if (e != null) {
			this.client.forwardToClass(0, "Server Offline");
			System.out.println("get Message: " + e.getMessage());
			System.out.println("to String: " + e.toString());
			System.out.println("get Class: " + e.getClass());
			
		} else {
			System.out.println("CONNECTED");
			this.client.gameSocket = socket;
			this.client.gameSocket.setDataCallback(new DataReceiver(this));			
			this.client.gameSocket.setStringCallback(new StringReceiver(this));
			this.client.gameSocket.setClosedCallback(new ServerCloseHandler(this));
			this.client.gameSocket.setEndCallback(new ServerErrorHandler(this));
		}
	}
	
	
	
}
