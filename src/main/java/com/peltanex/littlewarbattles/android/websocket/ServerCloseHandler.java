/*
 * Closed callback for the game socket. A close with an exception forwards code 0 with "Server
 * Offline" through forwardToClass and logs the exception's message, string and class. A close
 * without an exception only prints a fixed line and forwards nothing.
 */
package com.peltanex.littlewarbattles.android.websocket;

import com.koushikdutta.async.callback.CompletedCallback;

final class ServerCloseHandler implements CompletedCallback {

	private ServerConnectHandler connectHandler;
	
	ServerCloseHandler(ServerConnectHandler connectHandler) {
		this.connectHandler = connectHandler;
	}
	
	@Override
	public final void onCompleted(Exception e) {
		
		if (e != null) {
			
			this.connectHandler.client.forwardToClass(0, "Server Offline");
			System.out.println("get Message: " + e.getMessage());
			System.out.println("to String: " + e.toString());
			System.out.println("get Class: " + e.getClass());
			
		} else {
			System.out.println("JAVA WS BROKER: NULL EXCEPTION ANDROID");			
		}

	}

}
