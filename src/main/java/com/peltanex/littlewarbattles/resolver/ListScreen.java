package com.peltanex.littlewarbattles.resolver;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.peltanex.littlewarbattles.controllers.InputController;
import com.peltanex.littlewarbattles.controllers.GambleAcceptor;
import com.peltanex.littlewarbattles.championselect.ItemOfferPopup;

/**
 * Shows a gamble offer popup; initialize must run first, or stage and acceptor are null.
 */
public final class ListScreen implements ListScreenListener {
  private Stage 	stage;
  private Skin 		skin;
  private float 	originX;
  private float 	originY;

  	GambleAcceptor acceptor;

	@Override
	public final Actor[] initialize(float originX, float originY, final Stage stage,
			InputController inputController) {

		// A new GambleAcceptor is made on every initialize, replacing any earlier one that actions
		// would reach.
		acceptor = new GambleAcceptor(inputController);

		this.originX = originX;
		this.originY = originY;

		this.stage = stage;

		return null;
	}

  public ListScreen(Skin skin) {
    this.skin = skin;
  }

  @Override
	public final void showItem(final int price, final int shopId) {
		// The action keeps only the shop id; the price goes to the popup.
		ListItemAction action = new ListItemAction(this, shopId);
		ItemOfferPopup actor = new ItemOfferPopup(this.skin, action, price);

		// The popup is added before layout, at the origin saved by initialize.
		this.stage.addActor(actor);
		actor.layout(this.originX, this.originY);
	}

}
