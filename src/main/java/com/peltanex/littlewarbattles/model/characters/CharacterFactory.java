/*
 * Builds battle characters from a connection record, choosing a local player class or a remote
 * Player and wiring interpolation and callbacks. createCharacter makes a local player when the
 * record's id equals the given id, picks its subclass from data.width, gives it a static
 * interpolator and hands it to mainCallback; any other record becomes a remote Player added to the
 * players list. The interpolation mode is read from preferences by loadInterpolationSetting and
 * stays 0 until then, which gives remote players a static interpolator. One shared instance is
 * created on the first getInstance call.
 */
package com.peltanex.littlewarbattles.model.characters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.peltanex.littlewarbattles.assets2.AnimationAtlases;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import com.peltanex.littlewarbattles.connection.PairRecord;
import com.peltanex.littlewarbattles.model.characters.interpolation.Interpolator;
import com.peltanex.littlewarbattles.model.characters.interpolation.QueuedInterpolator;
import com.peltanex.littlewarbattles.model.characters.interpolation.ReplaceInterpolator;
import com.peltanex.littlewarbattles.model.characters.interpolation.StaticInterpolator;
import com.peltanex.littlewarbattles.model.characters.players.Player;
import com.peltanex.littlewarbattles.model.characters.players.PlayerArcherLocal;
import com.peltanex.littlewarbattles.model.characters.players.PlayerKnightLocal;
import com.peltanex.littlewarbattles.model.characters.players.PlayerLancerLocal;
import com.peltanex.littlewarbattles.model.characters.players.PlayerLocal;
import com.peltanex.littlewarbattles.model.characters.players.PlayerNecromancerLocal;
import com.peltanex.littlewarbattles.model.characters.players.PlayerPaladinLocal;
import com.peltanex.littlewarbattles.model.characters.players.PlayerParameters;
import com.peltanex.littlewarbattles.model.characters.players.PlayerWarriorLocal;
import com.peltanex.littlewarbattles.util.Logger2;
import com.peltanex.littlewarbattles.util.ObjectCallback;
import app.battle.BattleEffects;
import app.battle.GameContext;

import java.util.ArrayList;

public final class CharacterFactory {

	private static CharacterFactory instance = null;
	
	// 1: interpolation enabled, 2: interpolation disabled
	private int interpolationMode;
	
	private CharacterFactory() {
		Logger2.getInstance().log("Instanciating character factory");
	}
	
	public static CharacterFactory getInstance() {
		
		if (instance == null) {
			instance = new CharacterFactory();
		}
		
		return instance;
		
	}
	
	/**
	 * Any exception, including the unknown-class one below, is rethrown unchecked by the catch, so
	 * callers get it without a throws clause.
	 */
	public final BattleCharacter createCharacter(final ArrayList players, final ObjectCallback callback, final PairRecord data, final int id, final GameContext loadout, final int targetId, final ObjectCallback mainCallback) {
		
		try {
	
			BattleCharacter result;
			
			final PlayerParameters parameters = new PlayerParameters(data, BattleEffects.getCharacterAnimation(data.width, data.kind), AnimationAtlases.getInstance().slotRegion2, AnimationAtlases.getInstance().slotRegion3, AnimationAtlases.getInstance().slotRegion8, AnimationAtlases.getInstance().slotRegion7, AnimationAtlases.getInstance().slotRegion4, AnimationAtlases.getInstance().slotRegion5, AnimationAtlases.getInstance().slotRegion6, GameFonts.getInstance().plainFont1);
			
			if (data.id == id) {
				
				PlayerLocal local = null;
				
				// data.width 0 to 5 selects the class; any other value throws.
				if (data.width == 0) {
					local = new PlayerWarriorLocal(parameters);
				}
				else if (data.width == 1) {
					local = new PlayerNecromancerLocal(parameters);
				}
				else if (data.width == 2) {
					local = new PlayerLancerLocal(parameters);
				}
				else if (data.width == 3) {
					local = new PlayerKnightLocal(parameters);
				}
				else if (data.width == 4) {
					local = new PlayerPaladinLocal(parameters);
				}
				else if (data.width == 5) {
					local = new PlayerArcherLocal(parameters);
				}
				else {
					throw new Exception("Player Class not found");
				}
				
				// data.type and data.slot serve both as the starting pixel position and as gold
				// and gems.
				local.initialize(data.type, data.slot);
				local.gold = data.type;
				local.gems = data.slot;
				
				local.onMapChanged(targetId);
				
				local.attach(loadout);
				local.setChosenTarget(targetId);
				
				// The local player gets a static interpolator whatever the mode.
				local.setInterpolator(new StaticInterpolator());
				
				// The local player goes to mainCallback and is not added to players.
				mainCallback.onObject(local);
				
				result = local;
				
			}
			else {
				final Player remote = new Player(parameters);
				
				remote.initialize(data.type, data.slot);
				
				// Mode 1 queues, and any other mode such as 2, -1 or 0 is static.
				remote.setInterpolator(interpolationMode == 1 ? new QueuedInterpolator() : new StaticInterpolator());
				// When the remote player's hold completes, callback receives that player.
				remote.setOnRemove(new PlayerCallback(this, callback, remote));
				
				players.add(remote);
				
				result = remote;
				
			}
			
			return result;
			
		}
		
		catch (Throwable _ex) { 
			throw sneakyThrow(_ex);
		}
		
	}
	
	public final void loadInterpolationSetting(int defaultValue) {
		
		// A stored interpolationEnabled flag wins over defaultValue, true giving mode 1 and false
		// mode 2; with no key, defaultValue is used as is, so 1 enables queueing.
		final Preferences settings = Gdx.app.getPreferences("littlewaronline");
		
		if (settings.contains("interpolationEnabled")) {
			
			if (settings.getBoolean("interpolationEnabled", false)) {
				interpolationMode = 1;
			}
			else {
				interpolationMode = 2;
			}
		}
		else {
			
			interpolationMode = defaultValue;
			
		}
		
	}

	public final boolean isInterpolationEnabled() {
		
		return interpolationMode == 1;
		
	}

	public final void resetInterpolation() {
		// With no saved preference the mode becomes -1, which turns interpolation off and makes
		// remote players get a static interpolator.
		loadInterpolationSetting(-1);
	}

	public final Interpolator createStrategy() {
		
		Interpolator result = null;
		
		// Modes 1 and 2 both give a ReplaceInterpolator; any other mode returns null.
		if (interpolationMode == 1) {
			result = new ReplaceInterpolator();
		}
		
		else if (interpolationMode == 2) {
			result = new ReplaceInterpolator();
		}
		
		return result;
		
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		// Type erasure leaves this cast unchecked, so a checked exception passes through, and the
		// declared return type lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}

}
