/*
 * Each reply path updates the profile on the network thread and then posts one runnable. A reply
 * with a body sets the player count from its JSON "online" field and marks the server active. A
 * cancel or failure marks it inactive and keeps the old count.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.peltanex.littlewarbattles.connection.PlayerProfile;
import com.peltanex.littlewarbattles.util.Logger2;

import java.util.Iterator;

/**
 * Applies one server's status reply to its profile, then refreshes every button and the selection
 * screen. The replies come on the network thread, so the refresh is posted to the render thread.
 */
final class ServerStatusListener implements Net.HttpResponseListener {

	/**
	 * The task's owner field gives access to the panel's buttons and its LoginScreen.
	 */
	private ServerStatusTask task;
	private PlayerProfile server;
	
	ServerStatusListener(ServerStatusTask task, PlayerProfile server) {
		
		this.task = task;
		this.server = server;
	}
	
	@Override
	public void cancelled() {
		
		Logger2.getInstance().log("HTTP canceled");
		
		// The state changes before the runnable is posted, so the buttons read the new state when
		// it runs.
		this.server.deactivate();

		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// Every button is refreshed, because the listener has no link to its own button.
				Iterator<ServerButton> it = task.owner.serverButtons.iterator();
				while (it.hasNext()) {
					it.next().updateStatus();
				}
				
				task.owner.selectionHandler.refreshServerStatus();
			}
		});
	}

	@Override
	public void failed(Throwable t) {
		
		Logger2.getInstance().log("Server off: " + this.server.getTitle());
		
		this.server.deactivate();

		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				Iterator<ServerButton> it = task.owner.serverButtons.iterator();
				while (it.hasNext()) {
					it.next().updateStatus();
				}
				
				task.owner.selectionHandler.refreshServerStatus();
			}
		});
	}

	@Override
	public void handleHttpResponse(Net.HttpResponse httpResponse) {
		
		Logger2.getInstance().log("Excuting Servers Check Request");
		
		JsonReader reader = new JsonReader();			
		JsonValue obj = reader.parse(httpResponse.getResultAsString());
		
		// If the body isn't JSON or has no "online" field, an exception is thrown here, before
		// activate. The server's state and the buttons then stay unchanged.
		int count = obj.getInt("online");
		server.activate();
		server.setCount(count);

		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				Iterator<ServerButton> it = task.owner.serverButtons.iterator();
				while (it.hasNext()) {
					it.next().updateStatus();
				}
				
				task.owner.selectionHandler.refreshServerStatus();
			}
		});
	}
}
