/*
 * Abstract screen lifecycle base that keeps a low/high pair, set through resize, and a
 * model/connection pair, set through bind. getHigh returns the stored high until a model is bound
 * and its turn number is non-zero, and after that returns the turn number. Example: after
 * resize(1, 10), turn 0 gives 10 and turn 4 gives 4.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.connection.Connection;
import com.peltanex.littlewarbattles.model.BattleWorld;

public abstract class RangeListener implements ScreenLifecycle {

    private int low;
    private int high;
    protected BattleWorld model;
    protected Connection view;

    @Override
    public final void resize(int low, int high) {
        // The resize arguments are stored as range bounds, not as a width and height.
        this.low = low;
        this.high = high;
    }

    protected final void bind(BattleWorld model, Connection view) {
        this.model = model;
        this.view = view;
    }

    public final int getLow() {
        return low;
    }

    public final int getHigh() {
        if (model == null || model.getTurnNumber() == 0) {
            return high;
        } else {
            return model.getTurnNumber();
        }
    }
}
