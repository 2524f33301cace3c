/*
 * Builds the touch skill cluster: four skinned buttons stored in the inherited buttons array and
 * laid out around a common anchor, plus a looping autoattack animation. Matching cooldown
 * animations are then laid over the buttons. createButtons must run before attachButton, because
 * createButtons creates the tables list that attachButton appends to. attachButton gives each
 * button a hidden table and links the two through a TableLongPressListener.
 */
package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.peltanex.littlewarbattles.championselect.AnimatedImage;
import com.peltanex.littlewarbattles.util.Logger2;

import java.util.ArrayList;

public final class SkillButtonPanel extends SkillButtonPanel2 implements SkillPanel {

    /**
     * Created anew by each createButtons call. attachButton appends one table per attached button.
     */
    ArrayList<Table> tables;

    public SkillButtonPanel(Skin loadscreenSkin1) {
        super(loadscreenSkin1);
    }



    /**
     * With f 1000 and f1 600 the table ends up 300 by 150 at (350, 175), centred horizontally on
     * f/2. It starts hidden and stores the index i as its user object.
     */
    @Override
    protected void attachButton(Table table, float f, float f1, Button button, int i) {
        table.setX(f / 2.0F - f / 8F);
        table.setX(f1 / 2.0F - f / 8F);
        table.setBounds(f / 2.0F  - .15f * f, f1 / 2.0F - f / 8F, 0.3F * f, f  * .15f);
        table.setVisible(false);
        table.toFront();
        // getStage() is null until the button has been added to a stage, so the button must be
        // placed first. addActor appends the table after the stage's existing root children, so it
        // draws over them.
        button.getStage().addActor(table);
        table.setUserObject(i);
        button.addListener(new TableLongPressListener(this, table, f,f1));
        tables.add(table);
    }

    @Override
    public Actor[] createButtons(final float bHeight) {
        tables = new ArrayList();
        // Width over height of the skin's button image. Each height below is a width divided by
        // this value.
        final float ratio = ((float) skin.get("buttonskillW", Integer.class).intValue()) /
                ((float) skin.get("buttonskillH", Integer.class).intValue());
        final Button.ButtonStyle s1 = new Button.ButtonStyle();
        s1.up = skin.getDrawable("button_lock5");
        s1.down = skin.getDrawable("button_lock5off");
        s1.disabled = skin.getDrawable("button_lock5off");
        final Button lock5 = buttons[0] = new Button(s1);

        final Button.ButtonStyle s2 = new Button.ButtonStyle();
        s2.up = skin.getDrawable("button_lock5");
        s2.down = skin.getDrawable("button_lock5off");
        s2.disabled = skin.getDrawable("button_lock5off");
        final Button lock5b = buttons[1] = new Button(s2);

        final Button.ButtonStyle s3 = new Button.ButtonStyle();
        s3.up = skin.getDrawable("button_lock20");
        s3.down = skin.getDrawable("button_lock20off");
        s3.disabled = skin.getDrawable("button_lock20off");
        final Button lock20 = buttons[2] = new Button(s3);

        final Button.ButtonStyle s4 = new Button.ButtonStyle();
        s4.up = skin.getDrawable("button_lock40");
        s4.down = skin.getDrawable("button_lock40off");
        s4.disabled = skin.getDrawable("button_lock40off");
        final Button lock40 = buttons[3] = new Button(s4);

        final Array animationArray5 = skin.get("button_autoattack", Array.class);
        final Animation autoattack1 = new Animation(0.05F, animationArray5);
        autoattack1.setPlayMode(Animation.PlayMode.LOOP);
        final AnimatedImage imageAutoattack1 = new AnimatedImage(autoattack1);

        // Positions scale with bHeight. For 800, twelfth is 80, sixteenth is 10 and the bottom
        // button sits at y 55.
        final float twelfth = bHeight / 10f;
        final float sixteenth = twelfth / 8f;
        float lock40bottom = 5.5f * sixteenth;

        // Traced with bHeight 800 and ratio 1: lock5 at (620, 55), lock5b to its left at (540,
        // 122.5), lock20 to its right at (700, 122.5), lock40 above at (620, 190). The autoattack
        // image is 40 by 40 at (720, 210), inset a quarter from lock20's x and lock40's y.
        lock5.setBounds((bHeight - twelfth * 2f) - sixteenth * 2f, lock40bottom, twelfth, twelfth / ratio);
        lock5b.setBounds(lock5.getX() - (twelfth), lock5.getY() + twelfth * .75f + sixteenth * .75f, twelfth, twelfth / ratio);
        lock20.setBounds(lock5.getX() + (twelfth), lock5b.getY(), twelfth, twelfth / ratio);
        lock40.setBounds(lock5.getX(), lock5.getY() + twelfth * 1.5f + sixteenth * 1.5f, twelfth, twelfth / ratio);
        imageAutoattack1.setBounds(lock20.getX() + twelfth * .25f, lock40.getY() + (twelfth / ratio) * .25f, twelfth * .5f, (twelfth / ratio) * .5f);

        // The first four entries are the buttons in slot order, which createCooldowns relies on.
        // The fifth is the animation.
        return new Actor[]{ lock5, lock5b, lock20, lock40, imageAutoattack1};
    }

    /**
     * Reads indices 0 to 3 and copies each actor's current bounds, so the buttons must already be
     * laid out when this runs.
     */
    @Override
    public AnimatedImage[] createCooldowns(Actor[] buttons) {

        final Array animationArray = skin.get("button_coldown", Array.class);
        Logger2.getInstance().log("Array: " + animationArray);

        // Four Animation instances share one frame array. NORMAL mode plays the 0.1-second frames
        // once and then holds the last frame.
        final Animation coldown1 = new Animation(0.1F, animationArray);
        coldown1.setPlayMode(Animation.PlayMode.NORMAL);

        final Animation coldown2 = new Animation(0.1F, animationArray);
        coldown2.setPlayMode(Animation.PlayMode.NORMAL);

        final Animation coldown3 = new Animation(0.1F, animationArray);
        coldown3.setPlayMode(Animation.PlayMode.NORMAL);

        final Animation coldown4 = new Animation(0.1F, animationArray);
        coldown4.setPlayMode(Animation.PlayMode.NORMAL);

        final AnimatedImage image1 = new AnimatedImage(coldown1);
        final AnimatedImage image2 = new AnimatedImage(coldown2);
        final AnimatedImage image3 = new AnimatedImage(coldown3);
        final AnimatedImage image4 = new AnimatedImage(coldown4);

        image1.setBounds(buttons[0].getX(), buttons[0].getY(), buttons[0].getWidth(), buttons[0].getHeight());
        image2.setBounds(buttons[1].getX(), buttons[1].getY(), buttons[1].getWidth(), buttons[1].getHeight());
        image3.setBounds(buttons[2].getX(), buttons[2].getY(), buttons[2].getWidth(), buttons[2].getHeight());
        image4.setBounds(buttons[3].getX(), buttons[3].getY(), buttons[3].getWidth(), buttons[3].getHeight());
        // Touches pass through the overlays to the buttons beneath.
        image1.setTouchable(Touchable.disabled);
        image2.setTouchable(Touchable.disabled);
        image3.setTouchable(Touchable.disabled);
        image4.setTouchable(Touchable.disabled);

        return new AnimatedImage[] {
                image1, image2, image3, image4
        };

    }
}
