/*
 * Holds a raw map from skill slots 0 to 3 to a boolean flag, with every slot starting false.
 */
package com.peltanex.littlewarbattles.model.characters.players;

import java.util.HashMap;

public class SkillInformation {
    HashMap skills = new HashMap();
    
    public SkillInformation() {
        skills.put(0, false);
        skills.put(1, false);
        skills.put(2, false);
        skills.put(3, false);
    }
}
