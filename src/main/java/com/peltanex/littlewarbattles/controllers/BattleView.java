/*
 * Contract for the battle screen view. Besides the lifecycle and message logging it inherits, it
 * adds state setting, coded messages, view attachment, open and close hooks and a teleport query.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.championselect.BattleHud;
import com.peltanex.littlewarbattles.maprender.GameScreen;
import com.peltanex.littlewarbattles.model.MessageLogger;

public interface BattleView extends ScreenLifecycle, MessageLogger
{
    void setState(int playerState);
    void showMessage(final int code, final String msg);
    void attachViews(GameScreen model, BattleHud hud);
    void addMessages(String... args);
    int getHigh();
    void onOpen();
    void onClose();
	boolean isTeleporting();
}
