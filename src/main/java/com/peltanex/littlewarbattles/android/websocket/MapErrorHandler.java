/*
 * End callback for the map socket; whatever the exception, even null, it forwards a fixed error
 * text with code 0 through forwardToClass.
 */
package com.peltanex.littlewarbattles.android.websocket;

import com.koushikdutta.async.callback.CompletedCallback;

final class MapErrorHandler implements CompletedCallback {

	private MapConnectHandler mapHandler;
	
	MapErrorHandler(MapConnectHandler mapHandler) {
		this.mapHandler = mapHandler;
	}
	
	@Override
	public final void onCompleted(Exception e) {
		this.mapHandler.client.forwardToClass(0, "JAVA WS MAP ERROR ANDROID");
	}

}
