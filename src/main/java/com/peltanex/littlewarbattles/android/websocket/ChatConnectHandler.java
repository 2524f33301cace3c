/*
 * Completion callback for the chat websocket connect started by WebSocketClient.writeLine. On
 * failure it only logs. On success it stores the socket in the client's chatSocket field and
 * attaches string, closed and end callbacks, so chat text reaches handleChatJson.
 */
package com.peltanex.littlewarbattles.android.websocket;

import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;
import com.peltanex.littlewarbattles.util.Logger2;

final class ChatConnectHandler implements AsyncHttpClient.WebSocketConnectCallback {
	
	final WebSocketClient client;

	ChatConnectHandler(WebSocketClient client) {
		this.client = client;
	}

	@Override
	public final void onCompleted(Exception e, WebSocket socket) {
		if (e != null) {
			Logger2.getInstance().log("Error connecting to Chat Server");
			System.out.println("get Message: " + e.getMessage());
			System.out.println("to String: " + e.toString());
			System.out.println("get Class: " + e.getClass());

			e.printStackTrace();
		} else {
			System.out.println("CHAT CONNECTED");
			// From here on, isReady, sendSessionText and clearBuffers see this socket.
			this.client.chatSocket = socket;
			this.client.chatSocket.setStringCallback(new ChatStringReceiver(this));
			
			this.client.chatSocket.setClosedCallback(new ChatCloseHandler(this));
			this.client.chatSocket.setEndCallback(new ChatEndHandler(this));
		}
	}

}
