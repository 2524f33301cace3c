/*
 * Android transport for ServerConnection, built on AndroidAsync websockets. It opens three
 * sockets, game, map and chat, each through the default AsyncHttpClient with a connect handler
 * that fills in the matching field once the connect completes. The many write and send overrides
 * each just pick one of those sockets. Each send therefore needs its socket's connect callback to
 * have run first, since that callback is the only place the field is set.
 */
package com.peltanex.littlewarbattles.android.websocket;

import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.AsyncHttpGet;
import com.koushikdutta.async.http.WebSocket;
import com.peltanex.littlewarbattles.connection.ServerConnection;

public final class WebSocketClient extends ServerConnection {
	
	/**
	 * Written by both DataReceiver and MapDataReceiver, so it holds whichever socket's binary
	 * frame arrived last.
	 */
	byte[] lastMessage;
	
	WebSocket gameSocket;
	
	WebSocket mapSocket;
	
	protected WebSocket chatSocket;	
	
	@Override
	protected final void openSocket(String host) {
		
		// The connect attempt has a 10000 ms timeout, and the game socket always uses port 7778 on
		// the given host.
		AsyncHttpGet httpGet = new AsyncHttpGet("http://" + host + ":7778");
		httpGet.setTimeout(10000);
		
		ServerConnectHandler scHandler = new ServerConnectHandler(this);
		AsyncHttpClient.getDefaultInstance().websocket(httpGet, null, scHandler);
	}
	
	@Override
	protected final void openSocketPort(String host, String port) {
		MapConnectHandler mapHandler = new MapConnectHandler(this);
		AsyncHttpClient.getDefaultInstance().websocket("ws://" + host + ":" + port, null, mapHandler);
	}
	
	@Override
	protected final void writeBytes(byte[] data) {
		this.gameSocket.send(data);
	}
	
	@Override
	protected final boolean isOpen() {
		// Reports the map socket's state, not the game socket's.
		return mapSocket.isOpen();
	}
	
	@Override
	protected final void writeLine(String host) {
		// Opens the chat socket on port 7899 of the given host and writes nothing; chatSocket is
		// set only when ChatConnectHandler completes.
		ChatConnectHandler chatHandler = new ChatConnectHandler(this);
		AsyncHttpClient.getDefaultInstance().websocket("ws://" + host +":7899", null, chatHandler);
	}
	
	@Override
	protected final void writeRaw(byte[] data) {
		this.gameSocket.send(data);
	}
	
	
	@Override
	protected final boolean isReady() {
		// Reports the chat socket's state.
		return this.chatSocket.isOpen();
	}
	
	@Override
	protected final void clearSession() {
		// Closes the game socket only if it exists and is open, so repeat calls do nothing.
		if (this.gameSocket != null && this.gameSocket.isOpen()) {
			this.gameSocket.close();
		}
	}
	
	@Override
	protected final void sendJsonText(String text) {
		this.gameSocket.send(text);
	}
	
	@Override
	protected final void sendFrame(byte[] data) {
		this.mapSocket.send(data);
	}
	
	@Override
	protected final void closeSocket() {
		// Same guard for the map socket: a missing or already closed socket is left alone.
		if (this.mapSocket != null && this.mapSocket.isOpen()) {
			this.mapSocket.close();
		}
	}
	
	@Override
	protected final void clearBuffers() {
		// Same guard for the chat socket.
		if (this.chatSocket != null && this.chatSocket.isOpen()) {
			this.chatSocket.close();
		}
	}
	
	@Override
	protected final void writeJson(String text) {
		this.gameSocket.send(text);
	}
	
	@Override
	protected final void writeFrame(byte[] data) {
		this.mapSocket.send(data);
	}
	
	@Override
	public final void onTimeout() {
		System.out.println("entro android");
		// Stops the async server that runs the game socket's events, not just the socket itself.
		this.gameSocket.getSocket().getServer().stop();
	}
	
	@Override
	public final void sendBrokerText(String text) {
		this.mapSocket.send(text);
	}
	
	@Override
	protected final void sendSessionText(String text) {
		this.chatSocket.send(text);
	}

	
}
