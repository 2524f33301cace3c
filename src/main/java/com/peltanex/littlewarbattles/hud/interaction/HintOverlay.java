package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Attaches hover listeners to the inventory buttons and keeps the hint tables
 * created for them.
 */
public final class HintOverlay extends InventoryView {

	// Hint tables created for the buttons
	ArrayList tables;

	public HintOverlay(Skin skin) {
		super(skin);
	}

	/**
	 * Configures a hint table for a specific button.
	 * The table is placed at the center of the view and initially hidden.
	 * 
	 * @param tooltipTable The table to be used as the hint
	 * @param associatedButton The button that the hint is associated with
	 */
	@Override
	protected final void fillItemContent(Table tooltipTable, Button associatedButton) {
		// Position the hint at the center of the view
		tooltipTable.setX(unit / 2.0F - unit / 8.0F);
		// These position calls are overwritten by the setBounds call just below.
		tooltipTable.setY(height / 2.0F - unit / 8.0F);
		// Set bounds for the hint
		tooltipTable.setBounds(unit / 2.0F - unit / 8.0F, 
							  height / 2.0F - unit / 8.0F, 
							  unit / 4.0F, 
							  unit / 4.0F);
		// Initially hide the hint
		tooltipTable.setVisible(false);
		// Ensure hint appears above other elements
		tooltipTable.toFront();
		// Add hint to the stage and associate it with the button
		associatedButton.getStage().addActor(tooltipTable);
		// Keeping the button as the user object links each hint back to the button it belongs to.
		tooltipTable.setUserObject(associatedButton);
		tables.add(tooltipTable);
	}

	/**
	 * Collects the buttons of the different inventory views
	 * and attaches hover listeners to them.
	 */
	@Override
	protected final void buildTabs() {
		// The list is recreated on each build, so tables made before are no longer tracked and
		// must be cleared first.
		tables = new ArrayList();
		// Combine all buttons from different sources
		List allButtons = new ArrayList();
		allButtons.addAll(bagPanel.getSlots());
		allButtons.addAll(tradePanel.getAllButtons());
		allButtons.addAll(equippedPanel.getAllButtons());
		allButtons.addAll(petPanel.getSlots());

		// Add hover listeners to all buttons
		Iterator buttonIterator = allButtons.iterator();
		while (buttonIterator.hasNext()) {
			Button button = (Button) buttonIterator.next();
			// Each button gets a new listener on every build, so building twice without removing
			// listeners adds duplicates.
			button.addListener(new SlotHoverListener(this, button));
		}
	}

	/**
	 * Hides all hint tables.
	 */
	@Override
	protected final void updateContent() {
		Iterator tableIterator = tables.iterator();
		while (tableIterator.hasNext()) {
			Table table = (Table) tableIterator.next();
			table.setVisible(false);
		}
	}

	/**
	 * Removes all hint tables from the stage and clears the collection.
	 */
	@Override
	protected final void clearLists() {
		// Hides each table before taking it off the stage.
		updateContent();
		Iterator tableIterator = tables.iterator();
		while (tableIterator.hasNext()) {
			Table table = (Table) tableIterator.next();
			table.remove();
		}
		tables.clear();
	}

	/**
	 * Resets the shared state of the inventory views.
	 */
	@Override
	protected final void resetState() {
		InventoryView.resetShared();
	}
}
