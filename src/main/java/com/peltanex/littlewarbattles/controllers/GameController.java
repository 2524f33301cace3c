/*
 * Turns server events into updates of the battle model and the HUD. processMessage ends the
 * session on error opcodes and passes every other message, with this controller and the model, to
 * BattleEffects. Several updates are wrapped as tasks and added to taskQueue under the shared
 * lock, and onOpen runs them under the same lock. init must run before any queue or status method,
 * since it creates the queue and the status map. attachViews must run before the handlers that use
 * the HUD or the shop view.
 */
package com.peltanex.littlewarbattles.controllers;

import app.battle.BattleEffects;
import com.badlogic.gdx.utils.JsonValue;
import com.peltanex.littlewarbattles.championselect.BattleHud;
import com.peltanex.littlewarbattles.connection.Connection;
import com.peltanex.littlewarbattles.connection.FlaggedRecord;
import com.peltanex.littlewarbattles.connection.MapRecord;
import com.peltanex.littlewarbattles.connection.PairRecord;
import com.peltanex.littlewarbattles.hud.messages.GameInformationManager;
import com.peltanex.littlewarbattles.maprender.GameScreen;
import com.peltanex.littlewarbattles.model.BattleWorld;
import com.peltanex.littlewarbattles.model.Kill;
import com.peltanex.littlewarbattles.model.shop.Offer;
import com.peltanex.littlewarbattles.model.shop.Quantity;
import com.peltanex.littlewarbattles.model.shop.Receipt;
import com.peltanex.littlewarbattles.model.characters.players.PlayerLocal;
import com.peltanex.littlewarbattles.model.leaderboard.Leaderboard;
import com.peltanex.littlewarbattles.sonourus.SoundManagerGame;
import com.peltanex.littlewarbattles.sonourus.music.MusicManagerAmbient;
import com.peltanex.littlewarbattles.sonourus.music.MusicManagerGame;
import com.peltanex.littlewarbattles.util.GameUtils;
import com.peltanex.littlewarbattles.util.LogLevel;
import com.peltanex.littlewarbattles.util.Logger2;
import com.peltanex.littlewarbattles.util.PopupHelper;

import java.util.HashMap;
import java.util.List;

public abstract class GameController extends RangeListener implements BattleView {
   /**
    * HUD set by attachViews. Most handlers call it without a null check, and the tasks in this
    * package read it directly.
    */
   protected BattleHud view2;
   /**
    * Pending tasks, created in init. Each queue method adds to it only between lock and unlock,
    * and onOpen runs it under the same lock.
    */
   protected CallbackList taskQueue;
   /**
    * Maps a status id to its BattleListener and is filled in init. Ids 3 and 4 have no entry, so
    * applyStatus or triggerStatus with them only logs a warning.
    */
   private HashMap statusHandlers;
   /**
    * Map screen set by attachViews. setState reloads its map, and the shop handlers reach its
    * shopView.
    */
   private GameScreen gameState;
   /**
    * Starts true and is set true again by setState and showMessage. Only onClose clears it, also
    * through prepareTeleport, and isTeleporting reports it.
    */
   protected boolean active = true;

   /**
    * Hands the record to the model first. Then, only when its id equals getLow(), the value init
    * stores as model.localPlayerId, it shows the level popup for the record's level and refreshes
    * the local player's HUD parts. AddPlayerTask calls it both for new ids and after a revive
    * clears the world.
    */
   void addPlayer(PairRecord playerData) {
      this.model.handlePairRecord(playerData);
      if (playerData.id == this.getLow()) {
         Logger2.getInstance().log("IS LOCAL PLAYER BROOOO!");
         PopupHelper.maybeShowLevel20Popup(playerData.level);
         this.view2.refreshHealthBar();
         this.view2.refreshPlayerName();
         this.view2.refreshKillCount();
         this.view2.refreshXpBar();
         this.view2.refreshSlotCooldowns();
      }

   }

   /**
    * Package-visible so that AddPlayerTask can redraw just the health bar and HP label when a
    * known local player is sent again.
    */
   final void refreshPlayerView() {
      this.view2.refreshHealthBar();
      this.view2.refreshHpLabel();
   }

   /**
    * Shared by the inventory and trade handlers after they change items.
    */
   private void refreshTradeView() {
      this.view2.showRoundResults();
      this.view2.refreshAllStats();
   }

   /**
    * Fallback for handlers that receive an id the model does not hold. The id is logged and passed
    * to model.moveToTile instead of being applied.
    */
   private void askWhois(int who) {
      Logger2.getInstance().log("Asking whois with id: " + who);
      this.model.moveToTile(who);
   }

   @Override
   public final void setState(int turn) {
      // Marks the controller active again and stores the turn before the map is reloaded for
      // getHigh() and pending screen commands are cleared.
      this.active = true;
      this.model.setTurnNumber(turn);
      this.gameState.reloadMap(this.getHigh());
      this.gameState.clearCommands();
   }

   /**
    * Unknown ids go to askWhois and their values are dropped. Known ids get a damage number from
    * the model, and for the local id the health bar and HP label are redrawn.
    */
   public final void setCharacterHp(int id, int hp, int maxHealth) {
      if (!this.model.hasCharacter(id)) {
         Logger2.getInstance().log("Unrecognized character: " + id + ", hp: " + hp);
         this.askWhois(id);
      } else {
         this.model.showDamageNumber(id, hp, maxHealth);
         if (id == this.getLow()) {
            this.refreshPlayerView();
         }
      }

   }

   public final void queueAction(int appearance, int now, int highest, int quantity) {
      this.lock();
      // The four values become PlayerActionTask's value1 to value4 in this order. They reach the
      // local player only when onOpen runs the queue.
      this.taskQueue.add(new PlayerActionTask(this, appearance, now, highest, quantity));
      this.unlock();
   }

   @Override
   public final void showMessage(int lower, String format) {
      Logger2.getInstance().log(LogLevel.CRITICAL, "CtrlRcv Base:on Error:" + format);
      // All auto-attacks are reset before anything is shown.
      AutoAttackTask.resetAll();
      this.active = true;
      // view2 may still be null here, so an error that arrives before attachViews is still logged
      // and still resets state.
      if (this.view2 != null) {
         this.view2.showMessage(lower, format);
      }

   }

   /**
    * bitMask is passed unchanged both to the player's spell flags and to the HUD slot. Nothing
    * happens without a local player.
    */
   public final void setPlayerFlag(int bitMask, boolean bool) {
      PlayerLocal working = this.model.getLocalPlayer();
      if (working != null) {
         working.setSpellEnabled(bitMask, bool);
         this.view2.setSlotActive(bitMask, bool);
      }

   }

   /**
    * The value goes straight to the HUD setter; no sum is kept here.
    */
   public final void addGold(long source) {
      SoundManagerGame.getInstance().playSoundGold();
      this.view2.setGoldCount(source);
   }

   protected final void processMessage(JsonValue msg) {
      String opcode = msg.getString("opcode");
      // Opcodes 5, 6, 9 and 10 carry an error text that ends the session.
      if (!opcode.equals("5") && !opcode.equals("6") && !opcode.equals("9") && !opcode.equals("10")) {
         // Every other opcode goes to BattleEffects together with this controller and the model.
         BattleEffects.handleServerMessage(this, msg, this.model);
      } else {
         String data = msg.getString("data");
         // On the error path, auto-attacks and both music players stop before the text is shown.
         AutoAttackTask.stopAll();
         MusicManagerGame.getInstance().stopMusic();
         MusicManagerAmbient.getInstance().stopMusic();
         // Opcode 10 is shown with code 4 and the others with code 0. For example, opcode 6 with
         // data d becomes showMessage(0, d).
         if (!opcode.equals("10")) {
            this.showMessage(0, data);
         } else {
            this.showMessage(4, data);
         }
      }

   }

   /**
    * The shared lock is taken by render and released by hide.
    */
   protected final void lock() {
      this.render();
   }

   /**
    * Every caller in this class pairs lock and unlock around its access to the queue.
    */
   protected final void unlock() {
      this.hide();
   }

   /**
    * Only adds the task. The record is applied when onOpen runs the queue, and is skipped then if
    * the model already has its id.
    */
   public final void queueAddCharacter(MapRecord characterData) {
      this.lock();
      this.taskQueue.add(new AddCharacterTask(this, characterData));
      this.unlock();
   }

   /**
    * The record is applied at run time, and only if the model still lacks its id at that moment.
    */
   public final void queueUpdateCharacter(FlaggedRecord characterData) {
      this.lock();
      this.taskQueue.add(new CharacterUpdateTask(this, characterData));
      this.unlock();
   }

   /**
    * The task chooses between adding, reviving and refreshing using the model state when it runs,
    * not the state now.
    */
   public final void queueAddPlayer(PairRecord playerData) {
      this.lock();
      this.taskQueue.add(new AddPlayerTask(this, playerData));
      this.unlock();
   }

   @Override
   public final void attachViews(GameScreen gameState, BattleHud view2) {
      // Only showMessage tolerates a missing HUD; every other view call here assumes this has run.
      this.gameState = gameState;
      this.view2 = view2;
   }

   @Override
   public void init(BattleWorld model, Connection source) {
      super.bind(model, source);
      int id = this.getLow();
      Logger2.getInstance().log("Setting local player:" + id);
      // The model learns the local player's id here. Handlers compare ids with getLow() to find
      // the same player.
      model.localPlayerId = id;
      // The queue and the handler map are created anew on each init, so tasks queued before a
      // repeated init are no longer reachable.
      this.taskQueue = new CallbackList();
      this.statusHandlers = new HashMap();
      // Keys are status ids. BuffListener serves both 5 and 14, and only TurnListener also
      // receives the controller.
      this.statusHandlers.put(0, new StunListener(model));
      this.statusHandlers.put(1, new HealthListener(model));
      this.statusHandlers.put(2, new PoisonListener(model));
      this.statusHandlers.put(5, new BuffListener(model));
      this.statusHandlers.put(6, new SlowListener(model));
      this.statusHandlers.put(7, new DebuffListener(model));
      this.statusHandlers.put(8, new TurnListener(model, this));
      this.statusHandlers.put(9, new DamageListener(model));
      this.statusHandlers.put(10, new ShieldListener(model));
      this.statusHandlers.put(11, new ArmorListener(model));
      this.statusHandlers.put(12, new HealingListener(model));
      this.statusHandlers.put(13, new NoOpBattleListener(model));
      this.statusHandlers.put(14, new BuffListener(model));
   }

   public final void showKill(Kill killer, Kill killed) {
      this.view2.showKillEvent(killer, killed);
   }

   /**
    * Commands are applied only while a local player exists; otherwise the list is dropped.
    */
   public final void setCharacterList(List effects) {
      if (this.model.getLocalPlayer() != null) {
         this.model.applyCommands(effects);
      }

   }

   public final void showChatMessage(String entity, String role) {
      this.view2.showDialog(role, entity);
      SoundManagerGame.getInstance().playSoundChat();
   }

   protected final void processRawMessage(char[] message) {
      // Raw character data goes straight to BattleEffects, without the error-opcode check that
      // processMessage applies to JSON.
      BattleEffects.processPacketStream(this, message, this.model);
   }

   @Override
   public final void log(String... messages) {
      this.view2.showMessages(messages);
      SoundManagerGame.getInstance().playSoundChat();
   }

   public final void addMapEntry(Receipt record) {
      this.gameState.shopView.onReceipt(record);
   }

   public final void updateStats(Quantity quantity) {
      // The amount is rounded to the nearest int for the tab index, so 2.5 gives 3 and 2.4 gives
      // 2. The count is cast to long for the gem display.
      this.view2.setTabIndex((int)Math.round(quantity.getAmount()));
      this.view2.setGemCount((long)quantity.getCount());
   }

   public final void showLeaderboard(Leaderboard board) {
      this.view2.showUpgradeEvent(board);
   }

   public final void showWhisperMessage(String text, String card) {
      this.view2.showWarning(card, text);
      SoundManagerGame.getInstance().playSoundChat();
   }

   public final void subtractGold(long amount) {
      SoundManagerGame.getInstance().playSoundGold();
      this.view2.setCoinCount(amount);
   }

   public final void equipItems(List items) {
      this.lock();
      this.taskQueue.add(new EquipItemsTask(this, items));
      this.unlock();
   }

   @Override
   public final void addMessages(String... messages) {
      // Each message becomes its own tip, then one chat sound plays for the whole batch, even when
      // the array is empty.
      int count = messages.length;

      for(int index = 0; index < count; ++index) {
         String message = messages[index];
         this.view2.showTip(message);
      }

      SoundManagerGame.getInstance().playSoundChat();
   }

   /**
    * Adds experience to the model and refreshes the XP and level labels. It does nothing while
    * there is no local player.
    */
   public final void addExperience(int amount) {
      if (this.model.getLocalPlayer() != null) {
         this.model.addExperience(amount);
         this.view2.refreshXpBar();
         this.view2.refreshLevelLabel();
      } else {
         Logger2.getInstance().log("Player Local Null cant process message");
      }

   }

   /**
    * The value goes to model.setCharacterHealth. Unknown ids go to askWhois and nothing is stored.
    */
   public final void setCharacterValue(int character, int value) {
      if (!this.model.hasCharacter(character)) {
         Logger2.getInstance().log("Unknown character");
         this.askWhois(character);
      } else {
         this.model.setCharacterHealth(character, value);
         if (character == this.getLow()) {
            this.refreshPlayerView();
         }
      }

   }

   /**
    * The unknown-character check comes first, so an unknown id with an unknown status asks whois
    * and never logs the status warning. Otherwise the status listener receives onSet with the
    * character and applyToSelf.
    */
   public final void applyStatus(int people, int gameState, int applyToSelf) {
      if (!this.model.hasCharacter(people)) {
         Logger2.getInstance().log("Unknown character");
         this.askWhois(people);
      } else if (!this.statusHandlers.containsKey(gameState)) {
         Logger2.getInstance().log(LogLevel.WARNING, "Unknown status: " + gameState);
      } else {
         ((BattleListener)this.statusHandlers.get(gameState)).onSet(people, applyToSelf);
      }

   }

   /**
    * The status becomes a skill unlock only when onOpen runs the queue.
    */
   public final void queueStatusUpdate(int status) {
      this.lock();
      this.taskQueue.add(new PlayerStatusTask(this, status));
      this.unlock();
   }

   public final void levelUpPlayer(int id, int character) {
      if (!this.model.hasCharacter(id)) {
         Logger2.getInstance().log("Unknown player level up");
         this.askWhois(id);
      } else {
         this.model.setCharacterLevel(id, character);
      }

      // This HUD refresh runs for the local id even when the model did not know it and only
      // askWhois was called.
      if (id == this.getLow()) {
         this.view2.refreshKillCount();
         this.view2.refreshXpBar();
         this.view2.refreshSlotCooldowns();
      }

   }

   /**
    * maxMana and maxHealth go to model.applyAbsorb in that order, and only the local player's
    * energy bar is redrawn.
    */
   public final void setCharacterState(int id, int maxMana, int maxHealth) {
      if (!this.model.hasCharacter(id)) {
         Logger2.getInstance().log("Unknown character");
         this.askWhois(id);
      } else {
         this.model.applyAbsorb(id, maxMana, maxHealth);
         if (id == this.getLow()) {
            this.view2.refreshEnergyBar();
         }
      }

   }

   public final void showTeamMessage(String text, String card) {
      this.view2.showNotice(card, text);
      SoundManagerGame.getInstance().playSoundChat();
   }

   public final void updateInventory(List connect) {
      this.gameState.shopView.onOffers(connect);
   }

   public final void refreshDisplay() {
      this.view2.hideKillFeed();
   }

   /**
    * Like the other queue* methods, this enqueue takes the lock.
    */
   public final void queueRefreshPlayer(int val) {
      this.lock();
      this.taskQueue.add(new PlayerRefreshTask(this, val));
      this.unlock();
   }

   /**
    * Uses the same check order as applyStatus but calls onRemove, so status ids 3 or 4 on a known
    * character only log a warning.
    */
   public final void triggerStatus(int characterId, int gameId) {
      if (!this.model.hasCharacter(characterId)) {
         Logger2.getInstance().log("Unknown character");
         this.askWhois(characterId);
      } else if (!this.statusHandlers.containsKey(gameId)) {
         Logger2.getInstance().log(LogLevel.WARNING, "Unknown status: " + gameId);
      } else {
         ((BattleListener)this.statusHandlers.get(gameId)).onRemove(characterId);
      }

   }

   /**
    * time and id go to model.setCharacterPair. For the local id the health bar and HP label are
    * redrawn.
    */
   public final void setCharacterPosition(int characterId, int time, int id) {
      if (!this.model.hasCharacter(characterId)) {
         Logger2.getInstance().log("Unknown character");
         this.askWhois(characterId);
      } else {
         this.model.setCharacterPair(characterId, time, id);
         if (characterId == this.getLow()) {
            this.refreshPlayerView();
         }
      }

   }

   public final void showNotice(String text, String err) {
      this.view2.showAlert(err, text);
      SoundManagerGame.getInstance().playSoundChat();
   }

   public final void addNewItems(List items) {
      // An empty list is ignored, which also keeps get(0) from failing. The whole list is filed
      // under the first element's broker id, and that element must be an Offer.
      if (!items.isEmpty()) {
         this.gameState.shopView.onOffersFor(((Offer)items.get(0)).getBrokerId(), items);
         this.view2.setPlayerList(items);
      }

   }

   /**
    * Called first by onClose, before the queued tasks run.
    */
   protected abstract void prepareTeleport();

   public final void useChallenge(int id) {
      // The sound plays even without a local player. The inventory change and view refresh need
      // one.
      SoundManagerGame.getInstance().playSoundChallenge();
      PlayerLocal working = this.model.getLocalPlayer();
      if (working != null) {
         working.getInventory().removeEquipment(id);
         this.refreshTradeView();
      }

   }

   public final void setCharacterSlot(int a, int b) {
      // Unlike the hp and state setters, this has no unknown-id check; the pair goes straight to
      // the model.
      this.model.setCharacterFlag(a, b);
   }

   public final void showBroadcast(String text, String tile) {
      this.view2.showPopup(tile, text);
      SoundManagerGame.getInstance().playSoundChat();
   }

   @Override
   public final void onOpen() {
      // Runs the queued tasks through runAll under the shared lock. An Exception from a task is
      // printed and not rethrown, so unlock still runs.
      this.lock();

      try {
         this.taskQueue.runAll();
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.unlock();
   }

   public final void acceptChallenge(int id) {
      SoundManagerGame.getInstance().playSoundChallenge();
      PlayerLocal working = this.model.getLocalPlayer();
      if (working != null) {
         working.getInventory().clearSlot(id);
         this.refreshTradeView();
      }

   }

   public final void setCharacterSkin(int character, int skin) {
      // No unknown-id check here, and only the character id is logged, not the skin.
      this.model.inspectCharacter(character, skin);
      Logger2.getInstance().log("Skin: " + character);
   }

   @Override
   public final void onClose() {
      // The order is prepareTeleport, then the queued tasks, then unpausing the HUD, and only last
      // is active cleared. isTeleporting therefore stays true until all of these finish.
      this.prepareTeleport();
      Logger2.getInstance().log("Teleport Done");
      this.onOpen();
      this.view2.setPaused(false);
      this.active = false;
   }

   public final void declineChallenge(int number) {
      // Follows the same pattern as acceptChallenge but clears an equipped slot instead.
      SoundManagerGame.getInstance().playSoundChallenge();
      PlayerLocal working = this.model.getLocalPlayer();
      if (working != null) {
         working.getInventory().clearEquippedSlot(number);
         this.refreshTradeView();
      }

   }

   public final void setCharacterMana(int character, int mana) {
      if (!this.model.hasCharacter(character)) {
         Logger2.getInstance().log("Unknown character");
         this.askWhois(character);
      } else {
         this.model.setCharacterHealth(character, mana);
         if (character == this.getLow()) {
            this.refreshPlayerView();
         }
      }

   }

   public final void onArenaStarting(int seconds) {
      // Sends the countdown text, so seconds 10 gives "Arena Starting Soon: 10", then shows the
      // kill feed.
      GameInformationManager.getInstance().send("Arena Starting Soon: " + seconds);
      this.view2.showKillFeed();
   }

   public final void processTradeGive(int entry, int val) {
      Logger2.getInstance().log("processTradeGive: sourceSlot" + entry + " destiny:" + val);
      PlayerLocal working = this.model.getLocalPlayer();
      if (working != null) {
         working.getInventory().acceptTradeItem(entry, val);
         // Only the round results are redrawn, not all stats as refreshTradeView does.
         this.view2.showRoundResults();
      }

   }

   @Override
   public final boolean isTeleporting() {
      return this.active;
   }

   public final void queueRefreshCharacters() {
      this.lock();
      // When the queue runs, ClearOffersTask empties the local player's bag and equipment.
      this.taskQueue.add(new ClearOffersTask(this));
      this.unlock();
   }

   public final void onTradeStarted(int card) {
      Logger2.getInstance().log("Player ID for trade:" + card);
      this.view2.showStatsPanel();
   }

   public final void setCharacterFlag(int a, int b) {
      // The model gets the pair with no unknown-id check. Only the local id redraws the energy
      // bar.
      this.model.setCharacterAttribute(a, b);
      if (a == this.getLow()) {
         this.view2.refreshEnergyBar();
      }

   }

   /**
    * The inventory's trade items are cleared even when the trade completes. The stats panel is
    * hidden whether or not a local player exists.
    */
   public final void cancelTrade() {
      PlayerLocal working = this.model.getLocalPlayer();
      if (working != null) {
         working.getInventory().clearTradeItems();
      }

      this.view2.hideStatsPanel();
      this.refreshTradeView();
      GameInformationManager.getInstance().send("Trade Cancelled");
   }

   public final void confirmTrade(int indexContext) {
      Logger2.getInstance().log("Trade confirmation with id: " + indexContext);
      PlayerLocal working = this.model.getLocalPlayer();
      if (working != null) {
         // The panel is hidden when the local player's teamId equals the given id and shown
         // otherwise; teamId 2 with id 2 hides it.
         if (working.teamId == indexContext) {
            this.view2.hideInfoPanel();
         } else {
            this.view2.showInfoPanel();
         }
      }

   }

   public final void processGamble(int price, int shopId) {
      Logger2.getInstance().log("processing processPopUpGamble");
      this.view2.showGambleOffer(price, shopId);
   }

   public final void completeTrade() {
      // Same steps as cancelTrade; only the log line and the sent message differ.
      Logger2.getInstance().log("Trade successful");
      PlayerLocal working = this.model.getLocalPlayer();
      if (working != null) {
         working.getInventory().clearTradeItems();
      }

      this.view2.hideStatsPanel();
      this.refreshTradeView();
      GameInformationManager.getInstance().send("Trade Sucessful!");
   }

   public final void processQuest(int interval) {
      Logger2.getInstance().log("khael quest");
      this.view2.useItem(interval);
   }

   public final void resetStat(int offset, int interval) {
      Logger2.getInstance().log("processing reset stat");
      this.view2.setBuffState(offset, interval);
   }

   /**
    * Does nothing while there is no local player, like its siblings. Slot index 1 is fixed.
    */
   public final void resetPlayerAction() {
      PlayerLocal working = this.model.getLocalPlayer();
      if (working != null) {
         working.resetSpellCooldown(1);
         this.view2.resetSecondSlot(1);
      }
   }

   public final void showLoot(int stmt) {
      this.view2.setShopTier(stmt);
   }

   public final void showDamage(int source, int stat) {
      this.view2.showKillFeedEntry(source, stat);
   }

   public final void showHeal(int owner) {
      this.view2.showKillIcon(owner);
   }

   public final void swapItems(int sourceSlot, int destinationSlot) {
      // Moves a bank item into a slot. The sound plays even without a local player.
      SoundManagerGame.getInstance().playSoundSwap();
      PlayerLocal working = this.model.getLocalPlayer();
      if (working != null) {
         working.getInventory().swapBankItemToSlot(sourceSlot, destinationSlot);
         this.refreshTradeView();
      }

   }

   public final void applyPoisonStorm(int radius) {
      SoundManagerGame.getInstance().playPoisonStorm();
      BattleWorld model = this.model;

      // Walks every tile row by row, y then x, and highlights each one that
      // GameUtils.isOutOfBounds reports for this radius. Tiles it does not report are left as they
      // are, not unhighlighted.
      for(int y = 0; y < model.tiles.length; ++y) {
         for(int x = 0; x < model.tiles[y].length; ++x) {
            if (GameUtils.isOutOfBounds(radius, y, x, BattleWorld.mapWidth, BattleWorld.mapHeight)) {
               model.tiles[y][x].highlight();
            }
         }
      }

   }

   public final void combineItems(int sourceSlot, int destinationSlot) {
      // Same as swapItems, except that the swap is between equipped slots.
      SoundManagerGame.getInstance().playSoundSwap();
      PlayerLocal working = this.model.getLocalPlayer();
      if (working != null) {
         working.getInventory().swapEquippedSlot(sourceSlot, destinationSlot);
         this.refreshTradeView();
      }

   }

   public final void showDialog(int reason) {
      this.view2.removeKillFeedEntry(reason);
   }
}
