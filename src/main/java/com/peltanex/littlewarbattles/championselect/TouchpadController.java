/*
 * On-screen touchpad on the left side of the screen. Its knob position is turned into one of nine
 * direction codes, and each change is passed to the InputController. updateDirection only reads
 * the knob when called, so the owner must poll it, for example each frame, and addTo must place
 * the touchpad on a stage for it to receive touches.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad.TouchpadStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.peltanex.littlewarbattles.controllers.InputController;

public class TouchpadController {
    private Touchpad touchpad;
    private InputController listener;
    /**
     * Starts at 0, so a centred knob sends nothing until the direction first changes.
     */
    private int level;

    public TouchpadController(float screenWidth, float screenHeight, InputController listener, Skin skin) {
        this.listener = listener;

        TouchpadStyle style = new TouchpadStyle();
        Drawable touchBackground = skin.getDrawable("touchBackground");
        Drawable touchKnob = skin.getDrawable("touchKnob");

        style.background = touchBackground;
        style.knob = touchKnob;


        // Knob movements within 10 pixels of the centre count as no movement.
        touchpad = new Touchpad(10, style);
        // A square a fifth of the screen width, ending at mid-height: width 1280 and height 720
        // give a 256-pixel square at (35, 104).
        touchpad.setBounds(15 + screenWidth / 64, (screenHeight / 2) - (screenWidth / 5), screenWidth / 5, screenWidth / 5);

    }

    /**
     * The codes run clockwise from up: 0 centre, 1 up, 2 up-right, 3 right, 4 down-right, 5 down,
     * 6 down-left, 7 left, 8 up-left.
     */
    public void updateDirection() {
        float x = touchpad.getKnobPercentX();
        float y = touchpad.getKnobPercentY();
        // Columns split at x of ±0.5; in the side columns, y splits at ±0.5.
        if (x > 0.5) {//RIGHT
            if (y > 0.5) {
                setLevel(2);
            } else if (y < -0.5) {
                setLevel(4);
            } else {
                setLevel(3);
            }

        } else if (x < -0.5) {//left
            if (y > 0.5) {
                setLevel(8);
            } else if (y < -0.5) {
                setLevel(6);
            } else {
                setLevel(7);
            }
        } else {
            // The middle column splits y at the narrower ±0.25: x 0.3, y 0.3 gives 1, while x 0.6,
            // y 0.3 gives 3.
            if (y > 0.25) {
                setLevel(1);
            } else if (y < -0.25) {
                setLevel(5);
            } else {
                setLevel(0);
            }
        }
    }

    /**
     * Passes on only a change of the touchpad's own direction, so an idle touchpad leaves the
     * direction of the arrow keys alone.
     */
    private void setLevel(int newLevel) {
        if (newLevel != level) {
            level = newLevel;
            // The direction code is passed through setZoomLevel.
            listener.setZoomLevel(newLevel);
        }
    }

    public void addTo(Stage stage) {
        stage.addActor(touchpad);
    }
}
