/*
 * Starts the Android build of the game. On creation it builds one WebSocketClient and two sync
 * controllers that share that client and a single ReentrantLock, wraps the activity in
 * AndroidServices, and hands all of them to LittleWarGame with a full-screen immersive config.
 * Activity results go to the Play billing store first, and the store's static instance is released
 * when the activity is destroyed.
 */
package com.peltanex.littlewarbattles.android;

import android.content.Intent;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.peltanex.littlewarbattles.LittleWarGame;
import com.peltanex.littlewarbattles.android.billing.PlayBillingStore;
import com.peltanex.littlewarbattles.android.websocket.WebSocketClient;
import com.peltanex.littlewarbattles.resolver.AndroidLoadingScreen;
import com.peltanex.littlewarbattles.sync.BufferingSyncController;
import com.peltanex.littlewarbattles.sync.TimedSyncController;
import com.peltanex.littlewarbattles.util.text.LocaleHelper;

import java.util.concurrent.locks.ReentrantLock;

public class AndroidLauncher extends AndroidApplication {
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// The billing store answers false when it has no instance or the request is not its own,
		// and only then does the default handling run.
		if (!PlayBillingStore.handleActivityResult(requestCode, resultCode, intent)) {
			super.onActivityResult(requestCode, resultCode, intent);
		}
	}
	
	@Override
	protected void onCreate (Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		// Both controllers get the same lock, so any locking they do on it covers their shared use
		// of the one client.
		final ReentrantLock lock = new ReentrantLock();
		
		final WebSocketClient webSocketClient = new WebSocketClient();
		final TimedSyncController timedSyncController = new TimedSyncController(webSocketClient, lock);
		final BufferingSyncController bufferingSyncController = new BufferingSyncController(webSocketClient, lock);
		final AndroidServices androidServices = new AndroidServices(this);
		
		final AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.hideStatusBar = true;
		config.useImmersiveMode = true;
		
		

		initialize(new LittleWarGame(webSocketClient, timedSyncController, bufferingSyncController, new AndroidLoadingScreen(), new LocaleHelper(), androidServices), config);

	}
	
	@Override
	public void onDestroy() {
		// Clears the static store instance, so a later getInstance builds a new store for the new
		// activity instead of reusing one bound to this destroyed one.
		PlayBillingStore.release();
		super.onDestroy();
	}
}
