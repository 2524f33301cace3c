/*
 * Screen lifecycle contract: init binds a BattleWorld and a Connection, alongside show, hide,
 * resize and render callbacks.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.model.BattleWorld;
import com.peltanex.littlewarbattles.connection.Connection;

public interface ScreenLifecycle
{
    void show();
    void resize(int width, int height);
    void render();
    public void init(BattleWorld model, Connection instance);
    void hide();
}
