/*
 * Contract for the sound managers: init takes sounds from an AssetManager, dispose is the teardown
 * hook.
 */
package com.peltanex.littlewarbattles.sonourus;

import com.badlogic.gdx.assets.AssetManager;

public interface ISoundManager {

	void init(AssetManager manager);

	void dispose();

}
