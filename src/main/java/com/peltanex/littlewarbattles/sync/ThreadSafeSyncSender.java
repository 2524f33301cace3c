/*
 * Wraps the action methods inherited from ActionSender in two locks: actionLock, owned by this
 * object, orders queuing sends against takePackets draining them, and syncLock, supplied by the
 * caller, is the lock render holds until hide. Methods that also touch state under syncLock take
 * both through lockBoth. Exceptions are printed and swallowed, so callers get no failure signal.
 */
package com.peltanex.littlewarbattles.sync;

import com.peltanex.littlewarbattles.connection.Connection;
import com.peltanex.littlewarbattles.protocol.ProtocolMessage;
import com.peltanex.littlewarbattles.controllers.ActionSender;
import com.peltanex.littlewarbattles.model.BattleWorld;
import com.peltanex.littlewarbattles.model.item.Droppable;

import java.util.concurrent.locks.ReentrantLock;

public abstract class ThreadSafeSyncSender extends ActionSender {
	/**
	 * Taken alone by most send methods and by takePackets, and together with syncLock through
	 * lockBoth.
	 */
	private ReentrantLock actionLock = new ReentrantLock();

	protected Connection controller;

	public ThreadSafeSyncSender(Connection connection,
			ReentrantLock syncLock) {
		this.controller = connection;
		this.syncLock = syncLock;
	}

	/**
	 * Supplied by the caller, so code given the same lock is kept apart from render frames and
	 * both-lock methods.
	 */
	private ReentrantLock syncLock;
  
	/**
	 * Fixed order, syncLock then actionLock; code taking both must follow it, or two threads each
	 * holding one could wait on each other forever.
	 */
	private void lockBoth() {
		syncLock.lock();
		actionLock.lock();
	}

	/**
	 * Releases in the reverse order of lockBoth.
	 */
	private void unlockBoth() {
		actionLock.unlock();
		syncLock.unlock();
	}

	/**
	 * Runs on the libGDX Timer through SyncTask and takes only actionLock, so it does not wait for
	 * a frame that holds syncLock.
	 */
	public final void runSendCycle() {
		try {
			actionLock.lock();
			
			sendInitPing();
		} catch (Exception e) {
			e.printStackTrace();
		} 
		finally{
			actionLock.unlock();
		}
	} 

	/**
	 * Taking both locks makes a flush wait until any frame between render and hide has finished.
	 */
	public final void runFlushCycle() {
		try {
			lockBoth();
			sendPendingMove();
		} catch (Exception e) {
			e.printStackTrace();
		} 
		finally{
			unlockBoth();
		}
	}

	/**
	 * syncLock stays held from render until hide, so both-lock methods and setLevel, endTurn and
	 * startTurn called on other threads wait for the frame to end.
	 */
	@Override
	public final void render() {
		syncLock.lock();
	}

	@Override
	public final void init(BattleWorld model, Connection connection) {
		super.init(model, controller);
	}

	@Override
	public final void setCellState(byte column, byte move, byte target) {
		// A handler without a finally block leaves the lock held by this thread when an exception
		// is thrown between lock and unlock.
		try {
			actionLock.lock();
			sendItemMove(column, move, target);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			actionLock.unlock();
		} 
	}
	  
	@Override
	public final void setCellValue(byte index, int priceToUpgrade) {
		try {
			actionLock.lock();
			sendBuyItem(index, priceToUpgrade);
			actionLock.unlock();
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	@Override
	public final void setZoom(float newZoom) {
		try {
			lockBoth();
			updateWorld(newZoom);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			unlockBoth();
		}
	}

	@Override
	public final void addItemToInventory(Droppable t) {
		try {
			lockBoth();
			sendCharacterOrder(t);
			unlockBoth();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void hide() {
		syncLock.unlock();
	}
  
	@Override
	public final void setHoverCell(byte col, byte row) {
		try {
			actionLock.lock();
			sendItemDrop(col, row);
			actionLock.unlock();
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	@Override
	public final void setCellHighlight(byte col, byte row) {
		try {
			actionLock.lock();
			sendItemSwap(col, row); 
			actionLock.unlock();
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	@Override
	public final void showBanner(byte col) {
		try {
			lockBoth();
			sendUseItem(col);
			unlockBoth();
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
  
	@Override
	public final void setPlayerPosition(byte orientation, byte col) {
		try {
			actionLock.lock();
			sendTradeItem(orientation, col);
			actionLock.unlock();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void playSound(byte val ) {
		try {
			lockBoth();
			sendItemUse(val );
			unlockBoth();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * actionLock is released on both the normal and the exception path; a failure yields null,
	 * which ActionSendTask treats as nothing to send.
	 */
	@Override
	public final ProtocolMessage takePackets() {
		ProtocolMessage dataTakePackets = null;
		try {
			actionLock.lock();
			dataTakePackets = super.takePackets();
			actionLock.unlock();
		} catch (Exception e) {
			e.printStackTrace();
			actionLock.unlock();
		}
		return dataTakePackets;
	}

	@Override
	public final void startAnimation(byte level) {
		try {
			actionLock.lock();
			sendConsumeItem(level);
			actionLock.unlock();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void stopAnimation(byte squareChoice) {
		try {
			actionLock.lock();
			sendTradeRemoveItem( squareChoice);
			actionLock.unlock();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void showTooltip(byte potionNumber) {
		try {
			actionLock.lock();
			sendSellItem(potionNumber);
			actionLock.unlock();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final boolean isUnlocked(int army) {
		boolean castSpell = false;
		try {
			lockBoth();
			castSpell = castSpell(army);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			unlockBoth();
		}
		return castSpell;
	}

	@Override
	public final void onUnitSpawned(int spawn1) {
		try {
			actionLock.lock();
			sendSelectSpell( spawn1);
			actionLock.unlock();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void removeUnit(int damage) {
		try {
			actionLock.lock();
			sendTradeGold(damage);
			actionLock.unlock();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void acceptGamble(int shopId) {
		try {
			actionLock.lock();
			sendAcceptGamble(shopId);
			actionLock.unlock();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void updateScore(int placex) {
		try {
			actionLock.lock();
			openShop(placex);
			actionLock.unlock();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void showCoins(int amount) {
		try {
			actionLock.lock();
			sendSlotUse(amount); 
			actionLock.unlock();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void activateSlot(int i) {
		try {
			actionLock.lock();
			sendSpellRequest(i);
			actionLock.unlock();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Guarded by syncLock alone, so it excludes render frames but can run alongside action sends.
	 */
	@Override
	public final void setLevel(int levelChosen) {
		try {
			syncLock.lock();
			setSelection(levelChosen); 
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			syncLock.unlock();
		}
	}

	/**
	 * isLocked reports a hold by any thread; the loop only waits until the lock is free at one
	 * instant, and the following lock call still blocks if another thread takes it first.
	 */
	@Override
	public final void hideMenu() {
		try {
			while (actionLock.isLocked()) {
				System.out
						.println("ControllerSendSync::sendTPDone::trying lock actions mutex");
			}
			actionLock.lock();
			sendEndTurn();
			actionLock.unlock();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void setTimer(int w) {
		try {
			actionLock.lock();
			sendSpellSlot(w);
			actionLock.unlock();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void pauseGame() {
		try {
			lockBoth();
			sendCloseShop();
			unlockBoth();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
  
	@Override
	public final void resumeGame() {
		try {
			actionLock.lock();
			sendPingRequest();
			actionLock.unlock();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
  
	/**
	 * Like setLevel, guarded by syncLock alone.
	 */
	@Override
	public final void endTurn() {
		try {
			syncLock.lock();
			processTargetSelection();  
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			syncLock.unlock();
		}
	}

	@Override
	public final void startTurn() {
		try {
			syncLock.lock();
			updateListeners(); 
			syncLock.unlock();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void showGameOver() {
		try {
			actionLock.lock();
			sendTradeCancel();
			actionLock.unlock();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void showVictory() {
		try {
			actionLock.lock();
			sendTradeConfirm();
			actionLock.unlock();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void saveProgress() {
		try {
			actionLock.lock();
			sendRequestStats();
			actionLock.unlock();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void exitToMenu() {
		try {
			actionLock.lock();
			sendInventoryRequest();
			actionLock.unlock();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
