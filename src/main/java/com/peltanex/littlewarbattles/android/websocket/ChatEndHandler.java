/*
 * End callback for the chat socket; it prints a fixed line and ignores both the exception and its
 * constructor argument.
 */
package com.peltanex.littlewarbattles.android.websocket;

import com.koushikdutta.async.callback.CompletedCallback;

final class ChatEndHandler implements CompletedCallback {

	ChatEndHandler(ChatConnectHandler chatConnectHandler) {
	
	}

	@Override
	public final void onCompleted(Exception e) {
		System.out.println("CHAT SERVER ENDED");
	}

}
