/*
 * Defers a slot selection: run selects slot index on the screen's selector.
 */
package com.peltanex.littlewarbattles.championselect;

final class ChapterSelectRunnable implements Runnable {

    private ChapterSelectScreen screen;
    private int index;

    ChapterSelectRunnable(ChapterSelectScreen screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    public final void run() {
        // Reads screen.selector when run, not when constructed, so onInit must have set it first.
        screen.selector.selectSlot(this.index);
    }
}
