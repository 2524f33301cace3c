/*
 * Wires one DragAndDrop instance across the inventory, shop, bank and trade panels. Inventory and
 * bank slots become cancellable drag sources whose actions pass the dragged button to
 * dragCallback, and shop buttons become plain drag sources. Trade buttons are drop targets only.
 * Each kind of slot gets its own drop target type and callback, and the first actor of each panel
 * becomes a catch-all target. The panels must already have built their slots and actors before
 * this constructor runs.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;
import com.peltanex.littlewarbattles.util.ObjectCallback;
import com.peltanex.littlewarbattles.util.PairCallback;

import java.util.List;

public final class InventoryController
{
  private DragAndDrop dragAndDrop = new DragAndDrop();

  public InventoryController(InventoryPanel inventoryPanel, ShopPanel shopPanel, BankPanel bankPanel, TradePanel tradePanel, ObjectCallback dragCallback, ObjectCallback shopDropCallback, PairCallback tradeDropCallback, PairCallback inventoryDropCallback, PairCallback bankDropCallback)
  {
    // With a drag time of zero, a drop counts however briefly the item was dragged; libGDX's
    // default treats very short drags as clicks.
    this.dragAndDrop.setDragTime(0);
    List inventorySlots = inventoryPanel.getSlots();
    List shopButtons = shopPanel.getAllButtons();
    List bankSlots = bankPanel.getSlots();
    List tradeButtons = tradePanel.getAllButtons();
    // The lists are raw, so every element must be a Button or the loop throws ClassCastException.
    for (Button button : (List<Button>) inventorySlots)
    {
      ListButtonAction action = new ListButtonAction(this, dragCallback, button);
      this.dragAndDrop.addSource(new CancellableDragSource(button, action));
    }
    for (Button button : (List<Button>) shopButtons)
      this.dragAndDrop.addSource(new ButtonDragSource(button));
    for (Button button : (List<Button>) bankSlots)
    {
      GridButtonAction action = new GridButtonAction(this, dragCallback, button);
      this.dragAndDrop.addSource(new CancellableDragSource(button, action));
    }
    for (Button button : (List<Button>) inventorySlots)
      this.dragAndDrop.addTarget(new ItemSwapDropTarget(button, inventoryDropCallback));
    for (Button button : (List<Button>) shopButtons)
      this.dragAndDrop.addTarget(new ItemDropTarget(button, shopDropCallback));
    for (Button button : (List<Button>) bankSlots)
      this.dragAndDrop.addTarget(new SwapDropTarget(button, bankDropCallback));
    for (Button button : (List<Button>) tradeButtons)
      this.dragAndDrop.addTarget(new ItemExchangeDropTarget(button, tradeDropCallback));
    addTarget(inventoryPanel.getActors()[0]);
    addTarget(shopPanel.getActors()[0]);
    addTarget(bankPanel.getActors()[0]);
    addTarget(tradePanel.getActors()[0]);
  }

  public final void addTarget(Actor actor)
  {
    this.dragAndDrop.addTarget(new AcceptAllDropTarget(this, actor));
  }
}
