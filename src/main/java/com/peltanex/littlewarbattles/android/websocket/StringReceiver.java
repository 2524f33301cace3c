/*
 * Passes each text frame from the game socket to the client's handleBrokerJson, printing and
 * swallowing any exception so that handling errors stay inside the callback.
 */
package com.peltanex.littlewarbattles.android.websocket;

import com.koushikdutta.async.http.WebSocket;

final class StringReceiver implements WebSocket.StringCallback {

	private ServerConnectHandler connectHandler;

	StringReceiver(ServerConnectHandler connectHandler) {
		this.connectHandler = connectHandler;
	}

	@Override
	public final void onStringAvailable(String text) {
		try {
			connectHandler.client.handleBrokerJson(text);
		} catch (Exception ex) {
			ex.printStackTrace();
		}	
	}

}
