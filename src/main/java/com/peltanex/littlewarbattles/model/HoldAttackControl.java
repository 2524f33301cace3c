/*
 * Wraps a HoldControl with a text badge carrying the translated HoldAttackButton message and tied
 * to a Droppable. update records the latest touch point before forwarding, and draw uses that
 * point to show the badge only while the touch is over the control. Every other call passes
 * straight through to the inner control.
 */
package com.peltanex.littlewarbattles.model;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewarbattles.model.effects.TextBadge;
import com.peltanex.littlewarbattles.model.item.Droppable;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;
import com.peltanex.littlewarbattles.assets2.AnimationAtlases;

public final class HoldAttackControl implements HoldControl
{
    /**
     * Built once in the constructor from slotRegion1 in AnimationAtlases and the translated
     * message.
     */
    private TextBadge hint;
    private HoldControl inner;
    private float touchX;
    private float touchY;
    
    public HoldAttackControl(final Droppable droppable, final HoldControl inner) {
        super();
        this.inner = inner;
        this.hint = new TextBadge(AnimationAtlases.getInstance().slotRegion1, Translations.getInstance().translate(Message.HoldAttackButton), droppable);
    }
    
    @Override
    public final void press() {
        this.inner.press();
    }
    
    @Override
    public final void update(final float n, final float touchX, final float touchY) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.inner.update(n, touchX, touchY);
    }
    
    @Override
    public final void draw(final SpriteBatch spriteBatch) {
        // Uses the point from the last update; before any update both coordinates are 0, so the
        // badge shows only if the control contains the origin.
        if (this.isInside(this.touchX, this.touchY)) {
            // The badge is drawn before the inner control, so the inner control's drawing lands on
            // top of it.
            this.hint.draw(spriteBatch, 0.0f);
        }
        this.inner.draw(spriteBatch);
    }
    
    @Override
    public final boolean isInside(final float n, final float n2) {
        return this.inner.isInside(n, n2);
    }
    
    @Override
    public final void release() {
        this.inner.release();
    }
    
    @Override
    public final void cancel() {
        this.inner.cancel();
    }
    
    @Override
    public final float getProgress() {
        return this.inner.getProgress();
    }
}
