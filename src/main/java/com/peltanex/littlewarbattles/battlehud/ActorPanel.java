/*
 * Contract for a HUD panel that builds its actors from a size and a BattleHud, refreshes from a
 * Leaderboard, hides, and exposes a click listener.
 */
package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewarbattles.championselect.BattleHud;
import com.peltanex.littlewarbattles.model.leaderboard.Leaderboard;

public interface ActorPanel {
    ClickListener getClickListener();
    void update(Leaderboard leaderboard);
    Actor[] createActors(final float width, final float height, final BattleHud battlehud);
    void hide();
}
