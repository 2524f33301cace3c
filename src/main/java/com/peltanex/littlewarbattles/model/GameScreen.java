/*
 * Declares the calls through which model code drives the screen: messages, cell state and
 * highlighting, zoom, inventory, sounds, animations, score, coins, timer, turn flow, pause and
 * resume, game over and victory, saving and leaving to the menu. It extends ScreenLifecycle, so an
 * implementation takes part in that lifecycle as well. ActionQueue calls activateSlot and
 * SpawnManager calls addItemToInventory.
 */
package com.peltanex.littlewarbattles.model;

import com.peltanex.littlewarbattles.controllers.ScreenLifecycle;
import com.peltanex.littlewarbattles.model.item.Droppable;

public interface GameScreen extends ScreenLifecycle {

	void showMessage(String message, String arg);
	
	int getLow();

	void setCellState(byte n, byte playerOneWon, byte n2);

	void setCellValue(byte playerInfo, int beats);

	void setZoom(float speed);

	void addItemToInventory(Droppable droppable);

	void clearSelection();

	void setHoverCell(byte n, byte suicidePacketState);

	void setCellHighlight(byte n, byte n2);

	void showBanner(byte suicidePacketState);

	void setPlayerPosition(byte go, byte playerOneWon);

	void playSound(byte n);

	void startAnimation(byte suicidePacketState);

	void stopAnimation(byte suicidePacketState);

	void showTooltip(byte n);

	boolean isUnlocked(int abilityId);

	void onUnitSpawned(int unitTileIndex);

	void removeUnit(int selectedSpawnType);

	void acceptGamble(int shopId);

	void updateScore(int maxTilesOwned);

	void showCoins(int attackType);

	void activateSlot(int n);

	void refreshUi();
	
	void setLevel(int levelId);

	void hideMenu();

	void setTimer(int score);

	void pauseGame();

	void resumeGame();

	void endTurn();
	
	void startTurn();
	
	void showGameOver();

	void showVictory();

	void saveProgress();

	void exitToMenu();
}
