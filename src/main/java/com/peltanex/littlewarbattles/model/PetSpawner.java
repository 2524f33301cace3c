/*
 * Turns a flagged record into a Pet and adds it to the battle world. The record's mode picks the
 * pet animation, whose width and height also size the Pet, and the record's type and slot
 * initialize it. The interpolation strategy comes from the CharacterFactory singleton, and any
 * exception, such as a failed cast, is printed instead of propagated.
 */
package com.peltanex.littlewarbattles.model;

import app.battle.BattleEffects;
import com.peltanex.littlewarbattles.animation.AnimationSource;
import com.peltanex.littlewarbattles.assets2.AnimationAtlases;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import com.peltanex.littlewarbattles.connection.FlaggedRecord;
import com.peltanex.littlewarbattles.model.characters.CharacterFactory;
import com.peltanex.littlewarbattles.model.characters.CharacterParams;
import com.peltanex.littlewarbattles.model.characters.bots.Pet;
import com.peltanex.littlewarbattles.util.Logger2;
import com.peltanex.littlewarbattles.util.ObjectCallback;

final class PetSpawner implements ObjectCallback {
	private BattleWorld world;
	
	PetSpawner(BattleWorld world) {
		this.world = world;
	}
	
	@Override
	public final void onObject(Object arg0) {
		try {
			CharacterFactory characterFactory = CharacterFactory.getInstance();
			FlaggedRecord petRecord = (FlaggedRecord) arg0;
			Logger2.getInstance().log("Create pet Data with number:" + petRecord.mode);
			// Mode is the only input for the animation, so pets with equal modes share look and
			// size.
			AnimationSource skillAnimation = BattleEffects.getPetAnimation(petRecord.mode);
			CharacterParams characterParams = new CharacterParams(
					petRecord, 
					skillAnimation, 
					AnimationAtlases.getInstance().slotRegion2, 
					AnimationAtlases.getInstance().slotRegion3, 
					AnimationAtlases.getInstance().slotRegion8, 
					AnimationAtlases.getInstance().slotRegion7, 
					AnimationAtlases.getInstance().slotRegion4, 
					AnimationAtlases.getInstance().slotRegion5, 
					AnimationAtlases.getInstance().slotRegion6, 
					GameFonts.getInstance().plainFont1);
			
			// The pet's size comes from its animation rather than from the record.
			Pet petCharacter = new Pet(characterParams, petRecord.mode, skillAnimation.getWidth(), skillAnimation.getHeight());
        	petCharacter.initialize(petRecord.type, petRecord.slot);
        	petCharacter.setInterpolator(characterFactory.createStrategy());
        	
        	// Added last, after initialize and the interpolator, so the world only sees a fully set-up
        	// pet.
        	BattleWorld.addCharacter(this.world, petCharacter);	
		} catch (Exception ex) {
			// A failed spawn is only printed, and no pet reaches the world.
			ex.printStackTrace();
		}
		
    }
}
