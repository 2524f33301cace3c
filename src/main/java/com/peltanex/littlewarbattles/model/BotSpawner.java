/*
 * Turns a map record, passed in as a plain callback object, into a bot character and adds it to
 * the battle world. It builds BotParameters from the record, a skill animation picked by the
 * record's width and flags, shared atlas regions and a font, then picks the bot class from the
 * width alone. The bot is initialized, given an interpolation strategy from the CharacterFactory
 * singleton, wired to one of five world callbacks when it is a width 14 or 15 bot, and finally
 * handed to BattleWorld.addCharacter. Exceptions, including a failed cast or an unknown width, are
 * printed and no bot is added.
 */
package com.peltanex.littlewarbattles.model;

import app.battle.BattleEffects;
import com.peltanex.littlewarbattles.animation.AnimationSource;
import com.peltanex.littlewarbattles.assets2.AnimationAtlases;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import com.peltanex.littlewarbattles.connection.MapRecord;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;
import com.peltanex.littlewarbattles.model.characters.CharacterFactory;
import com.peltanex.littlewarbattles.model.characters.PlayerCallback;
import com.peltanex.littlewarbattles.model.characters.bots.BotBlueTopsis;
import com.peltanex.littlewarbattles.model.characters.bots.BotChest;
import com.peltanex.littlewarbattles.model.characters.bots.BotKnight;
import com.peltanex.littlewarbattles.model.characters.bots.BotPaladin;
import com.peltanex.littlewarbattles.model.characters.bots.BotParameters;
import com.peltanex.littlewarbattles.model.characters.bots.BotYellowTopsis;
import com.peltanex.littlewarbattles.model.characters.bots.LancerOrbe;
import com.peltanex.littlewarbattles.model.characters.bots.NecroSlaveHealer;
import com.peltanex.littlewarbattles.model.characters.bots.NecroSlaveMelee;
import com.peltanex.littlewarbattles.model.characters.bots.NecroSlaveRange;
import com.peltanex.littlewarbattles.util.GameUtils;
import com.peltanex.littlewarbattles.util.Logger2;
import com.peltanex.littlewarbattles.util.ObjectCallback;

import java.util.ArrayList;

/**
 * Keeps the world whose lists and callbacks each spawn reads, so one spawner serves one world.
 */
final class BotSpawner implements ObjectCallback {
	private BattleWorld world;
	
	BotSpawner(BattleWorld world) {
		this.world = world;
	}
	
	@Override
	public final void onObject(Object value) {
		// The try also covers the MapRecord cast, so a value of another type is printed and
		// dropped rather than thrown to the caller.
		try {
			CharacterFactory characterFactory = CharacterFactory.getInstance();
			ArrayList effectsList = this.world.effectsList;
			ArrayList floatingTexts = this.world.floatingTexts;
			ObjectCallback spawnCallback = this.world.spawnCallback;
			ObjectCallback moveCallback = this.world.moveCallback;
			ObjectCallback characterCallbackHandler = this.world.characterCallbackHandler;
			ObjectCallback deathCallback = this.world.deathCallback;
			ObjectCallback itemCallback = this.world.actionHandler;
			// The array order is the lookup key: record flags 0 to 4 pick spawn, move, character,
			// death and action callback in that order.
			ObjectCallback[] npcCallbacks = {spawnCallback, moveCallback, characterCallbackHandler, deathCallback, itemCallback};
			MapRecord characterSave = (MapRecord) value;
			// The animation depends on both width and flags, so two bots of the same class can get
			// different skill animations.
			AnimationSource skill = BattleEffects.getSkillAnimation(characterSave.width, characterSave.flags);
			BotParameters characterParams = new BotParameters(characterSave, skill, AnimationAtlases.getInstance().slotRegion2, AnimationAtlases.getInstance().slotRegion3, AnimationAtlases.getInstance().slotRegion8, AnimationAtlases.getInstance().slotRegion7, AnimationAtlases.getInstance().slotRegion4, AnimationAtlases.getInstance().slotRegion5, AnimationAtlases.getInstance().slotRegion6, GameFonts.getInstance().plainFont1);
			
			BattleCharacter bot;
            // Width alone picks the class, for example width 13 builds a BotChest; widths 12,
            // below 6 or above 15 reach the throwing branch.
            if (characterSave.width == 6) {
                bot = new BotYellowTopsis(characterParams);
            } else if (characterSave.width == 7) {
                bot = new BotBlueTopsis(characterParams);
            } else if (characterSave.width == 8) {
                bot = new NecroSlaveMelee(characterParams);
            } else if (characterSave.width == 9) {
                bot = new NecroSlaveRange(characterParams);
            } else if (characterSave.width == 10) {
                bot = new NecroSlaveHealer(characterParams);
            } else if (characterSave.width == 11) {
                bot = new LancerOrbe(characterParams);
            } else if (characterSave.width == 13) {
                bot = new BotChest(characterParams);
            } else if (characterSave.width == 14) {
                bot = new BotKnight(characterParams);
            } else if (characterSave.width == 15) {
                bot = new BotPaladin(characterParams);
            } else {
            	Logger2.getInstance().log("Bot Class not found");
                // Thrown only to leave the try block before initialize and addCharacter run on an
                // unassigned bot.
                throw new Exception("CharacterFactory::Bot Class not found");
            }

            // Initialize and set the interpolator before addCharacter so the world never holds a half-configured
            // bot.
            bot.initialize(characterSave.type, characterSave.slot);
            bot.setInterpolator(characterFactory.createStrategy());
            // Knights and paladins, the only bots named by their record, are the NPCs: held like a
            // remote player, each variant 0 to 4 hands the bot to its callback (shop, select,
            // select, bank, Khael).
            if (characterSave.width >= 14 && characterSave.flags < npcCallbacks.length) {
                // Only widths 14 and 15 pass the width test, since larger widths already threw;
                // for example width 15 with flags 3 wraps deathCallback, while flags 5 or more
                // skips the wiring and the bot is still added.
                bot.setOnRemove(new PlayerCallback(characterFactory, npcCallbacks[characterSave.flags], bot));
                // NPC bots are also put in the world's effectsList; other bots reach the world
                // only through addCharacter.
                effectsList.add(bot);
            }
            GameUtils.isDebugMode();
            BattleWorld.addCharacter(this.world, bot);
		} catch (Exception ex) {
			// The stack trace is the only record of a failed spawn; the caller gets no signal.
			ex.printStackTrace();
		}
	}
}
