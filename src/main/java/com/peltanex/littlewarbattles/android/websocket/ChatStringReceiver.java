/*
 * Passes each chat text frame to the client's handleChatJson. Any exception from handling is
 * printed and swallowed, so it never propagates into the socket callback.
 */
package com.peltanex.littlewarbattles.android.websocket;

import com.koushikdutta.async.http.WebSocket;

final class ChatStringReceiver implements WebSocket.StringCallback {

	private ChatConnectHandler chatHandler;

	ChatStringReceiver(ChatConnectHandler localConnectHandler) {
		this.chatHandler = localConnectHandler;
	}

	@Override
	public final void onStringAvailable(String text) {
		try {
			chatHandler.client.handleChatJson(text);
		} catch (Exception ex) {
			ex.printStackTrace();
		}	
	}

}
