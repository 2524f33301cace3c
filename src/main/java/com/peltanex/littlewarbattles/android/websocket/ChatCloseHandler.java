/*
 * Closed callback for the chat socket. It only logs the exception's message, string form and
 * class, or prints a fixed line when the socket closed without an exception; the constructor
 * argument is not kept.
 */
package com.peltanex.littlewarbattles.android.websocket;

import com.koushikdutta.async.callback.CompletedCallback;

final class ChatCloseHandler implements CompletedCallback {

	ChatCloseHandler(ChatConnectHandler chatConnectHandler) {
	
	}

	@Override
	public final void onCompleted(Exception e) {
		if (e != null) {
			System.out.println("get Message: " + e.getMessage());
			System.out.println("to String: " + e.toString());
			System.out.println("get Class: " + e.getClass());
		} else {
			System.out.println("CHAT SERVER CLOSED: NULL EXCEPTION ANDROID");
		}

	}

}
