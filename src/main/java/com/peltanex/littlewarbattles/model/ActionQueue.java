/*
 * Buffers slot numbers in arrival order and hands them to the GameScreen one at a time: enqueue
 * appends to the end, and each processNext call activates only the oldest.
 */
package com.peltanex.littlewarbattles.model;

import java.util.ArrayList;

public final class ActionQueue {
    private GameScreen handler;
    private ArrayList pending;

    public ActionQueue(GameScreen gameScreen) {
        this.handler = gameScreen;
        this.pending = new ArrayList();
    }

    /**
     * With nothing queued this does nothing, so calling it on an empty queue is harmless.
     */
    public final void processNext() {
        if (pending.size() > 0) {
            int n = (Integer) pending.remove(0);
            this.handler.activateSlot(n);
        }
    }

    public final void enqueue(int n) {
        this.pending.add(new Integer(n));
    }
}
