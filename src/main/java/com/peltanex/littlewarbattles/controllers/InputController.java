/*
 * Receives libgdx key events, records which keys are held, and turns the arrow-key combination
 * into a direction code. It passes that code to the screen model only when it changes. Every
 * InputProcessor callback returns false, so no event is marked as handled. Chat input is evaluated
 * as a command on a named channel, and most other public methods forward their arguments to one
 * model or shop view call each.
 */
package com.peltanex.littlewarbattles.controllers;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.peltanex.littlewarbattles.chat.CommandContext;
import com.peltanex.littlewarbattles.chat.CommandException;
import com.peltanex.littlewarbattles.model.GameScreen;
import com.peltanex.littlewarbattles.model.shop.Offer;
import com.peltanex.littlewarbattles.model.shop.ShopView;
import com.peltanex.littlewarbattles.util.Logger;

import java.util.HashMap;

/**
 * Tracks arrow key state and forwards UI actions to the game screen.
 */
final public class InputController implements InputProcessor {

    private final GameScreen model;
    private final BattleView view;
    private final ShopView purchaser;
    /**
     * Held state per key code, seeded false for the arrows, M, L and codes 251 and 252; onKeyPress
     * and onKeyRelease also add any other code they receive.
     */
    private HashMap keyStates;
    /**
     * Last direction code sent to the model, 0 to 8; it starts at 0, so an all-released update
     * right after construction sends nothing.
     */
    private int zoomLevel;
    public InputController(final GameScreen model, final BattleView view, final ShopView purchaser) {
        this.model = model;
        this.view = view;
        this.purchaser = purchaser;
        this.keyStates = new HashMap();
        this.keyStates.put(Input.Keys.LEFT, false);
        this.keyStates.put(Input.Keys.RIGHT, false);
        this.keyStates.put(Input.Keys.UP, false);
        this.keyStates.put(Input.Keys.DOWN, false);
        this.keyStates.put(Input.Keys.M, false);
        this.keyStates.put(Input.Keys.L, false);
        this.keyStates.put(251, false);
        this.keyStates.put(252, false);
        this.zoomLevel = 0;
    }

    /**
     * Each call builds a new CommandContext for the channel; a CommandException is swallowed, so a
     * failed command gives no feedback from here.
     */
    private void sendOnChannel(String msg, final String channel) {
        try {
            new CommandContext(channel, model, view, purchaser).evaluate(msg);
        } catch (CommandException e) {
            // ignored
        }
    }

    // 1..8 are directions clockwise starting at up, 0 is no movement
    private void updateMovement() {
        // While teleporting, the direction is not recomputed, but the caller has already updated
        // the key map, so keys released during a teleport are still counted at the next key event.
        if(this.view.isTeleporting()){
            Logger.getInstance().log("Ignore user inputs while teleporting");
            return;
        }

        // Stays 0 for any combination not matched below, such as no keys, left with right, up with
        // down, or three or more arrows held.
        int newZoom = 0;

        // Held arrows map to the clockwise code; for example, left alone gives 7 and left with up
        // gives 8.
        if( (Boolean)this.keyStates.get(Input.Keys.LEFT) && !(Boolean)this.keyStates.get(Input.Keys.RIGHT) &&
            !(Boolean)this.keyStates.get(Input.Keys.UP) && !(Boolean)this.keyStates.get(Input.Keys.DOWN)) {
            newZoom = 7;

        } else if( (Boolean)this.keyStates.get(Input.Keys.LEFT) && !(Boolean)this.keyStates.get(Input.Keys.RIGHT) &&
                    (Boolean)this.keyStates.get(Input.Keys.UP) && !(Boolean)this.keyStates.get(Input.Keys.DOWN)) {
            newZoom = 8;

        } else if( (Boolean)this.keyStates.get(Input.Keys.LEFT) && !(Boolean)this.keyStates.get(Input.Keys.RIGHT) &&
                    !(Boolean)this.keyStates.get(Input.Keys.UP) && (Boolean)this.keyStates.get(Input.Keys.DOWN)) {
            newZoom = 6;

        } else if( !(Boolean)this.keyStates.get(Input.Keys.LEFT) && (Boolean)this.keyStates.get(Input.Keys.RIGHT) &&
                    !(Boolean)this.keyStates.get(Input.Keys.UP) && !(Boolean)this.keyStates.get(Input.Keys.DOWN)) {
            newZoom = 3;

        } else if( !(Boolean)this.keyStates.get(Input.Keys.LEFT) && (Boolean)this.keyStates.get(Input.Keys.RIGHT) &&
                    (Boolean)this.keyStates.get(Input.Keys.UP) && !(Boolean)this.keyStates.get(Input.Keys.DOWN)) {
            newZoom = 2;

        } else if( !(Boolean)this.keyStates.get(Input.Keys.LEFT) && (Boolean)this.keyStates.get(Input.Keys.RIGHT) &&
                    !(Boolean)this.keyStates.get(Input.Keys.UP) && (Boolean)this.keyStates.get(Input.Keys.DOWN)) {
            newZoom = 4;

        } else if( !(Boolean)this.keyStates.get(Input.Keys.LEFT) && (Boolean)this.keyStates.get(Input.Keys.RIGHT) &&
            !(Boolean)this.keyStates.get(Input.Keys.UP) && !(Boolean)this.keyStates.get(Input.Keys.DOWN)) {
            newZoom = 3;

        } else if( !(Boolean)this.keyStates.get(Input.Keys.LEFT) && (Boolean)this.keyStates.get(Input.Keys.RIGHT) &&
            (Boolean)this.keyStates.get(Input.Keys.UP) && !(Boolean)this.keyStates.get(Input.Keys.DOWN)) {
            newZoom = 2;

        } else if( !(Boolean)this.keyStates.get(Input.Keys.LEFT) && (Boolean)this.keyStates.get(Input.Keys.RIGHT) &&
            !(Boolean)this.keyStates.get(Input.Keys.UP) && (Boolean)this.keyStates.get(Input.Keys.DOWN)) {
            newZoom = 4;

        } else if( !(Boolean)this.keyStates.get(Input.Keys.LEFT) && !(Boolean)this.keyStates.get(Input.Keys.RIGHT) &&
            (Boolean)this.keyStates.get(Input.Keys.UP) && !(Boolean)this.keyStates.get(Input.Keys.DOWN)) {
            newZoom = 1;

        } else if( !(Boolean)this.keyStates.get(Input.Keys.LEFT) && !(Boolean)this.keyStates.get(Input.Keys.RIGHT) &&
            !(Boolean)this.keyStates.get(Input.Keys.UP) && (Boolean)this.keyStates.get(Input.Keys.DOWN)) {
            newZoom = 5;
        }
        setZoomLevel(newZoom);
    }

    /**
     * Returning false leaves the event unconsumed, so other processors in an input chain still
     * receive it.
     */
    @Override final public boolean keyDown(int keycode) {
        this.onKeyPress(keycode);
        return false;
    }

    @Override final public boolean keyUp(int keycode) {
        this.onKeyRelease(keycode);
        return false;
    }

    @Override final public boolean keyTyped(char character) {
        return false;
    }

    @Override final public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override final public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override final public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override final public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override final public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    /**
     * Pauses the model; getLow is the call that resumes it.
     */
    public final void show() {
        model.pauseGame();
    }

    public final void sendItemUse(final byte p1) {
        this.model.playSound(p1);
    }

    public final void sendItemTrade(final byte p1, final byte p2) {
        this.model.setHoverCell(p1, p2);
    }

    public final void sendItemMoveOrder(final byte p1, final byte p2, final byte p3) {
        this.model.setCellState(p1, p2, p3);
    }

    public final void sendBuyOrder(final byte p1, final int p2) {
        this.model.setCellValue(p1, p2);
    }

    /**
     * The key map is updated before the direction is recomputed, so updateMovement sees the new
     * state.
     */
    final public void onKeyPress(int keycode) {
        this.keyStates.put(keycode, true);
        this.updateMovement();
    }

    final public void onKeyRelease(int keycode) {
        this.keyStates.put(keycode, false);
        this.updateMovement();
    }

    /**
     * Only a change reaches model.setLevel, so repeated updates with the same keys held call the
     * model once.
     */
    public final void setZoomLevel(final int zoomLevel) {
        if(this.zoomLevel != zoomLevel){
            this.zoomLevel = zoomLevel;
            model.setLevel(zoomLevel);
        }
    }
    /**
     * item must be non-null, since its id is read for the log before the shop view receives it.
     */
    public final void sendPurchaseOffer(final Offer item) {
        Logger.getInstance().log("Sending Purchase Offer of pchs: "+item.getId());
        purchaser.onOffer(item);
    }
    /**
     * The three chat senders differ only in channel name: say-channel here, server-channel and
     * trade-channel below.
     */
    public final void sendChat(final String msg) {
        this.sendOnChannel(msg, "say-channel");
    }
    public final void getLow() {
        model.resumeGame();
    }

    public final void sendSelectDrop(byte p1) {
        this.model.showBanner(p1);
    }

    public final void sendConsumeOrder(byte xCoord, byte y) {
        this.model.setCellHighlight(xCoord, y);
    }
    
    public final void sendServerChat(final String msg) {
        this.sendOnChannel(msg, "server-channel");
    }

    /**
     * The answer comes straight from model.isUnlocked for the given level; this controller's own
     * zoomLevel field is not consulted.
     */
    public final boolean isActionAllowed(final int zoomLevel) {
        return this.model.isUnlocked(zoomLevel);
    }
    
    public final void sendRecall() {
        model.exitToMenu();
    }
	public final void sendSell(byte p1) {
        this.model.startAnimation(p1);
	}
	public final void sendUnequip(byte p1, byte p2) {
        this.model.setPlayerPosition(p1, p2);
	}
	public final void sendTradeChat(String msg) {
        this.sendOnChannel(msg, "trade-channel");		
    }
	public final void clearSelection() {
        this.model.endTurn();		
	}

	public final void sendItemRemove(byte p1) {
        this.model.stopAnimation(p1);
		
	}
	
	public final void sendWarp() {
        this.model.startTurn();
	}
	
	public final void sendItemUnlock(final byte slotNumber) {
        this.model.showTooltip(slotNumber);
	}
	public final void sendSpellBank(final int slotNumber) {
        this.model.removeUnit(slotNumber);
	}
	public final void sendQuit() {
        this.model.showGameOver();
	}
	public final void acceptGamble(final int shopId) {
        this.model.acceptGamble(shopId);
	}
	public final void sendRespawn() {
        this.model.showVictory();
	}
	


	public final void selectSlot(int slotNumber) {
        this.model.onUnitSpawned(slotNumber);
	}
	
	public final void sendResume() {
		this.model.saveProgress();
	}

	public final void sendDelete(final int i) {
		model.showCoins(i);
		
	}
}
