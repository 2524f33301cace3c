/*
 * Contract for a skill HUD: createButtons builds button actors, and createCooldowns builds images
 * laid over the given buttons.
 */
package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.peltanex.littlewarbattles.championselect.AnimatedImage;

public interface SkillPanel {
    void layout(float width, float height);
    void setSkillCount(int skillCount);
    Actor[] createButtons(float height);
    AnimatedImage[] createCooldowns(Actor[] buttons);
}
