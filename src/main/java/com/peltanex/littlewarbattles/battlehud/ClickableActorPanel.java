/*
 * Contract for a panel whose actors are built from a size and a result callback, with click
 * listeners that can be added, replaced or reset.
 */
package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewarbattles.util.ObjectCallback;

public interface ClickableActorPanel {
    ClickListener getClickListener();
    void addOnClick(ClickListener listener);
    void setOnClick(ClickListener listener);
    Actor[] createActors(float width, float height, ObjectCallback resultCallback);
    void reset();
}
