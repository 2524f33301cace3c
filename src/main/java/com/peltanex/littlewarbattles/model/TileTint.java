/*
 * Maps tile types to tint colours and sets them on the GameContext. A type of 100 or more is a
 * variant, reduced to its base by subtracting 100, and every test here goes through that base.
 * Bases 0, 1 and 4 count as light, and 2, 3 and 5 as dark.
 */
package com.peltanex.littlewarbattles.model;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.Color;

public final class TileTint {
    private GameContext renderer;

    public TileTint(GameContext gameText) {
        this.renderer = gameText;
    }

    /**
     * Types whose base falls outside 0 to 5 are neither light nor dark.
     */
    public static boolean isLightType(int n) {
        int base = baseType(n);
        return base == 4 || base == 0 || base == 1;
    }

    public static boolean isDarkType(int n) {
        int base = baseType(n);
        return base == 2 || base == 3 || base == 5;
    }

    public static boolean isVariant(int n) {
        return n >= 100;
    }

    // Variants are encoded as base type + 100.
    private static int baseType(int n) {
        return n >= 100 ? n - 100 : n;
    }

    /**
     * Example: 103 reduces to base 3 and sets the same colour as 3; bases outside 0 to 5 set no
     * colour, leaving whatever the renderer held.
     */
    public final void applyTint(int n) {
        int base = baseType(n);
        if (base == 0) {
            this.renderer.setColor(new Color(1.0f, 1.0f, 1.0f, 1.0f));
        } else if (base == 1) {
            this.renderer.setColor(new Color(0.8f, 0.7f, 0.7f, 1.0f));
        } else if (base == 2) {
            this.renderer.setColor(new Color(0.5f, 0.4f, 0.5f, 1.0f));
        } else if (base == 3) {
            this.renderer.setColor(new Color(0.24f, 0.24f, 0.65f, 1.0f));
        } else if (base == 4) {
            this.renderer.setColor(new Color(0.6f, 0.44f, 0.9f, 1.0f));
        } else if (base == 5) {
            this.renderer.setColor(new Color(0.0f, 0.0f, 0.0f, 1.0f));
        }
    }
}
