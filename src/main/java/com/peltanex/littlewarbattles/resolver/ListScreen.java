package com.peltanex.littlewarbattles.resolver;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.peltanex.littlewarbattles.controllers.InputController;
import com.peltanex.littlewarbattles.controllers.SlotDeselector;
import com.peltanex.littlewarbattles.championselect.ItemOfferPopup;

/**
 * Shows an item offer popup per slot; initialize must run first, or stage and model are null.
 */
public final class ListScreen implements ListScreenListener {
  private Stage 	stage;
  private Skin 		skin;
  private float 	originX;
  private float 	originY;

  	SlotDeselector model;

	@Override
	public final Actor[] initialize(float originX, float originY, final Stage stage,
			InputController inputController) {

		// A new SlotDeselector is made on every initialize, replacing any earlier one that actions
		// would reach.
		model = new SlotDeselector(inputController);

		this.originX = originX;
		this.originY = originY;

		this.stage = stage;

		return null;
	}

  public ListScreen(Skin skin) {
    this.skin = skin;
  }

  @Override
	public final void showItem(final int slot, final int itemIndex) {
		// The action keeps only the item index; the slot goes to the popup.
		ListItemAction action = new ListItemAction(this, itemIndex);
		ItemOfferPopup actor = new ItemOfferPopup(this.skin, action, slot);

		// The popup is added before layout, at the origin saved by initialize.
		this.stage.addActor(actor);
		actor.layout(this.originX, this.originY);
	}

}
