package com.peltanex.littlewarbattles.resolver;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.peltanex.littlewarbattles.controllers.InputController;

/**
 * Same order as ScreenListener; showItem takes a gamble offer's price and shop id.
 */
public interface ListScreenListener {
	Actor[] initialize(float originX, float originY, Stage stage, InputController inputController);

	void showItem(int price, int shopId);

}
