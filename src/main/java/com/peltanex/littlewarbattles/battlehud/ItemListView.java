/*
 * Builds the shop part of the battle HUD: a coins button that shows a count, and a hidden panel
 * that lists coin offers as buttons. initialize must run first, because it creates the label and
 * panel that onSelect and onListChanged write to. onListChanged rebuilds the panel from each new
 * offer list. Each offer button hands its offer to PurchaseClickListener, which passes it to the
 * InputController kept here. The coins button toggles the panel, and the close button is visible
 * only while the panel is.
 */
package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import com.peltanex.littlewarbattles.controllers.InputController;
import com.peltanex.littlewarbattles.model.shop.Offer;
import com.peltanex.littlewarbattles.model.shop.Product;

import java.util.ArrayList;
import java.util.List;

public final class ItemListView implements ChatListCallback 
{	
	/**
	 * Copy of the latest list passed to onListChanged; it holds Offer objects.
	 */
	private ArrayList items;
	private Skin skin;
	/** The coin count on the coins button. */
	private Label quickChatLabel;
	/** The list of coin offers, opened by the coins button. */
	Table quickChatTable;
	InputController inputController;
	public ItemListView(Skin skin)
	{
		this.skin = skin;
		items = new ArrayList<Offer>();
	}	
	@Override
	public void onSelect(int selectedIndex) 
	{
    // The given number becomes the count on the coins button, so 250 shows as "x 250".
    quickChatLabel.setText("x " + selectedIndex);
	}
	
	@Override
	public void onListChanged(List items) 
	{
		// The list is copied and the table emptied first, so each call replaces the previous
		// offers instead of adding to them.
		this.items.clear();
		for(Object product: items)
		{
			this.items.add(product);
		}
		
		quickChatTable.clear(); 
		int twoes = 0;
		for(Object o : this.items)
  	{
		  Offer offer = (Offer) o;
		  
		  ButtonStyle bs = new ButtonStyle(); 
      // Only the first product of each offer is read, for its coin amount, so every offer needs at
      // least one product.
      Product p0 = (Product) offer.getProducts().get(0);
      bs.up = skin.getDrawable("containerSmall");
      
      Button productsButton = new Button(bs);
      productsButton.setUserObject(offer);
		  LabelStyle labelStyle = new LabelStyle(GameFonts.getInstance().plainFont7 , Color.WHITE);
		  Label sdtext1 = new Label(Math.round(p0.getAmount()) + " Coins", labelStyle);
		  Label sdtext2 = new Label(offer.getDescription() + "", labelStyle);
		  Label sdtext3 = new Label("$" + offer.getPrice() + " USD", labelStyle);
		  sdtext1.setColor(Color.GOLD);
		  sdtext2.setColor(Color.WHITE);
		  sdtext3.setColor(Color.GREEN);
		  Image icon = new Image(skin.getDrawable("lcon"));
		  productsButton.setUserObject(offer);
		  productsButton.add(sdtext1);
		  productsButton.row();
		  productsButton.add(icon).width(0).height(0);
		  productsButton.row();
		  productsButton.add(sdtext2);
		  productsButton.row();
		  productsButton.add(sdtext3);

		  quickChatTable.add(productsButton).width(0).height(0);
		  productsButton.addListener(new PurchaseClickListener(this, productsButton));
		  // two offers per row
		  twoes++;
		  // The counter starts a new table row after every second offer, so five offers are laid
		  // out as rows of 2, 2 and 1.
		  if(twoes > 1)
		  {
		    quickChatTable.row();
		    twoes = 0;
		  }
  	}
	}

	/**
	 * Adds the coins button, which shows the coin count and opens the offer list, and the list
	 * itself with its close button.
	 */
	@Override
	public void initialize(float width, float height, Stage stage, InputController inputController)
	{
		this.inputController = inputController;
		ButtonStyle coinsStyle = new ButtonStyle();
		coinsStyle.up = skin.getDrawable("currentcoinsoff");
		coinsStyle.down = skin.getDrawable("currentcoinson");
		Button coinsButton = new Button(coinsStyle);
		quickChatLabel = new Label("x 0", new LabelStyle(GameFonts.getInstance().plainFont7, Color.GOLD));
		coinsButton.add(quickChatLabel);
		// The button sits near the top right, spanning 78% to 90% of the width and 90% to 98% of
		// the height.
		coinsButton.setBounds(width * 0.78f, height * 0.9f, width * 0.12f, height * 0.08f);

		ButtonStyle closeStyle = new ButtonStyle();
		closeStyle.up = skin.getDrawable("coins_closeoff");
		closeStyle.down = skin.getDrawable("coins_closeon");
		Button closeButton = new Button(closeStyle);
		quickChatTable = new Table();
		quickChatTable.setBackground(skin.getDrawable("containerLarge"));
		// The panel starts hidden and covers the middle 60% of the width and the middle 70% of the
		// height.
		quickChatTable.setBounds(width * 0.2f, height * 0.15f, width * 0.6f, height * 0.7f);
		quickChatTable.setVisible(false);
		// Both sides come from the width, so the close button stays square; its right edge lines
		// up with the panel's right edge at 80% of the width.
		closeButton.setBounds(width * 0.76f, height * 0.8f, width * 0.04f, width * 0.04f);
		closeButton.setVisible(false);

		coinsButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				quickChatTable.setVisible(!quickChatTable.isVisible());
				// The close button takes on the panel's new visibility, so it is shown exactly
				// when the panel is.
				closeButton.setVisible(quickChatTable.isVisible());
			}
		});
		closeButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				quickChatTable.setVisible(false);
				closeButton.setVisible(false);
			}
		});
		stage.addActor(coinsButton);
		stage.addActor(quickChatTable);
		stage.addActor(closeButton);
	}
}
