/*
 * On each run, sends one GET request to each server profile in the panel, and each reply goes to
 * its own ServerStatusListener. ServerListPanel schedules it after 0.2 seconds and then every 10
 * seconds.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.Timer;
import com.peltanex.littlewarbattles.connection.PlayerProfile;
import com.peltanex.littlewarbattles.util.Logger2;

import java.util.Iterator;

final class ServerStatusTask extends Timer.Task {

	private ServerListPanel panel;
	/**
	 * ServerListPanel passes itself as both panel and owner.
	 */
	final ServerListPanel owner;
	
	ServerStatusTask(ServerListPanel panel, ServerListPanel owner) {	
		this.panel = panel;
		this.owner = owner;
	}
	
	@Override
	public void run() {
		
		Logger2.getInstance().log("Excuting Servers Status Check");
		
		Iterator<PlayerProfile> it = this.panel.servers.iterator();
		Net.HttpRequest httpGet = null;
		
		// Ask each server for an update.
		while (it.hasNext()) {
			PlayerProfile server = it.next();
			Logger2.getInstance().log("Creating Servers Check Request");
			httpGet = new Net.HttpRequest(Net.HttpMethods.GET);
			// The timeout is in milliseconds, so a server with no reply within 1.5 seconds ends in
			// failed.
			httpGet.setTimeOut(1500);
			httpGet.setUrl("http://" + server.getTitle() + ":7778/serverInfo");
		
			Gdx.net.sendHttpRequest(httpGet, new ServerStatusListener(this, server));
		}
	}
}
