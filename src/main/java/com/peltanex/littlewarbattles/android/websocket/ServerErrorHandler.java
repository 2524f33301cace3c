/*
 * End callback for the game socket; it always forwards code 0 with a fixed error text through
 * forwardToClass and ignores the exception, which may be null.
 */
package com.peltanex.littlewarbattles.android.websocket;

import com.koushikdutta.async.callback.CompletedCallback;

final class ServerErrorHandler implements CompletedCallback {

	private ServerConnectHandler connectHandler;
	
	ServerErrorHandler(ServerConnectHandler connectHandler) {
		this.connectHandler = connectHandler;
	}
	
	@Override
	public final void onCompleted(Exception e) {
		this.connectHandler.client.forwardToClass(0, "JAVA WS BROKER ERROR ANDROID");
	}

}
