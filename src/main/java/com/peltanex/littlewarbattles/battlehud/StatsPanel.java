/*
 * Builds the stats window. A wooden background table holds three point buttons, paired name and
 * value labels for three base stats and six derived values, a title and a points label, all placed
 * at fixed fractions of the table's size. build creates every actor, so the getters,
 * addCloseListener and the enable and disable methods need it to have run first; before that the
 * fields are null. Callers update the displayed numbers through the value-label getters. The close
 * button is returned beside the table rather than inside it.
 */
package com.peltanex.littlewarbattles.battlehud;

import app.battle.BattleEffects;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;

public class StatsPanel {

    private Skin skin;
    private Table statsTable;
    private Button powerButton;
    private Button vitalityButton;
    private Button speedButton;
    private Label vitalityLabel;
    private Label speedLabel;
    private Label powerLabel;
    private Label vitalityValue;
    private Label speedValue;
    private Label powerValue;
    private Label healthLabel;
    private Label healthValue;
    private Label baseDmgLabel;
    private Label baseDmgValue;
    private Label atkSpeedLabel;
    private Label atkSpeedValue;
    private Label armorLabel;
    private Label armorValue;
    private Label healthRegenLabel;
    private Label healthRegenValue;
    private Label xpLabel;
    private Label xpValue;
    private Label dmgReducLabel;
    private Label dmgReducValue;
    private Label cdReducLabel;
    private Label cdReducValue;
    private Label xpToNextLabel;
    private Label xpToNextValue;
    private Button closeButton;
    private Label statsTitle;
    private Label pointsLabel;

    public StatsPanel(Skin skin) {
        this.skin = skin;
    }

    public Label getPointsLabel() {
        return pointsLabel;
    }

    /**
     * Throws NullPointerException if build has not run, since closeButton is created there.
     */
    public void addCloseListener(ClickListener listener) {
        closeButton.addListener(listener);
    }

    /**
     * Each call replaces every actor field. Actors returned by an earlier call stay wherever the
     * caller put them.
     */
    public Actor[] build(float width, float height) {

        statsTable = new Table();
        statsTable.setBackground(skin.getDrawable("StatsWoodPanel"));

        float statsRatio = BattleEffects.regionAspectRatio("StatsWoodPanel", skin);

        Button.ButtonStyle normalStyle = new Button.ButtonStyle();
        normalStyle.up        = skin.getDrawable("StatsButtonUp");
        normalStyle.over      = skin.getDrawable("StatsButtonOver");
        normalStyle.down      = skin.getDrawable("StatsButtonDown");
        normalStyle.disabled  = skin.getDrawable("StatsButtonDisable");

        float statsButtonRatio = BattleEffects.regionAspectRatio("StatsButtonDown", skin);

        powerButton = new Button(normalStyle);
        speedButton = new Button(normalStyle);
        vitalityButton = new Button(normalStyle);


        // With width 1500 and height 800 the table is 529 wide with its bottom edge at y 154. Its
        // height is that width times statsRatio, whatever value BattleEffects returns for the
        // region.
        float statsTableWidth = 0.35266668F * width;
        float statsTableHeight = statsTableWidth * statsRatio;
        float statsTableTop = 0.1925F * height;
        statsTable.setBounds(0, statsTableTop, statsTableWidth, statsTableHeight);

        // Buttons start 42% across the table, between the left label column (ending near 36%) and
        // the second column (starting near 58%). Each button's width is its height divided by
        // statsButtonRatio.
        float statsButtonLeft = 0.4214876F * statsTableWidth;
        float statsButtonHeight = 0.105785124F * statsTableHeight;
        float statsButtonWidth = statsButtonHeight / statsButtonRatio;
        // Each button sits just below its row's labels: vitality at 0.738 against 0.763, power at
        // 0.593 against 0.617, and speed at 0.464 against 0.479 of the table height.
        vitalityButton.setBounds(statsButtonLeft, 0.7381703F * statsTableHeight,
                statsButtonWidth, statsButtonHeight);
        powerButton.setBounds(statsButtonLeft, 0.59305996F * statsTableHeight,
                statsButtonWidth, statsButtonHeight);
        speedButton.setBounds(statsButtonLeft, 0.4637224F * statsTableHeight,
                statsButtonWidth, statsButtonHeight);

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = GameFonts.getInstance().plainFont7;

        float smallLabelLeft = 0.024793388F * statsTableWidth;
        float smallLabelWidth = 0.338843F * statsTableWidth;
        float largeLabelWidth = 0.37190083F * statsTableWidth;
        float smallLabelHeight = 0.066246055F * statsTableHeight;

        float leftMiddleHeight = 0.76340693F * statsTableHeight;
        // Each name label and its value share one box. The name aligns bottom-left and the value
        // bottom-right, so they appear at the two ends of the same row.
        vitalityLabel = new Label(Translations.getInstance().translate(Message.Vitality), labelStyle);
        // The three point stats start at "0". The derived values further down start empty until a
        // caller fills them.
        vitalityValue = new Label("0", labelStyle);
        vitalityValue.setBounds(smallLabelLeft, leftMiddleHeight, smallLabelWidth, smallLabelHeight);
        vitalityLabel.setBounds(smallLabelLeft, leftMiddleHeight, smallLabelWidth, smallLabelHeight);
        vitalityValue.setAlignment(Align.bottomRight);
        vitalityLabel.setAlignment(Align.bottomLeft);

        powerLabel= new Label(Translations.getInstance().translate(Message.Power), labelStyle);
        powerValue = new Label("0", labelStyle);
        float powerHeight = 0.61671925F * statsTableHeight;
        powerValue.setBounds(smallLabelLeft, powerHeight, smallLabelWidth, smallLabelHeight);
        powerLabel.setBounds(smallLabelLeft, powerHeight, smallLabelWidth, smallLabelHeight);
        powerValue.setAlignment(Align.bottomRight);
        powerLabel.setAlignment(Align.bottomLeft);

        speedLabel = new Label(Translations.getInstance().translate(Message.Speed), labelStyle);
        speedValue = new Label("0", labelStyle);
        float speedHeight = 0.47949526F * statsTableHeight;
        speedValue.setBounds(smallLabelLeft, speedHeight, smallLabelWidth, smallLabelHeight);
        speedLabel.setBounds(smallLabelLeft, speedHeight, smallLabelWidth, smallLabelHeight);
        speedValue.setAlignment(Align.bottomRight);
        speedLabel.setAlignment(Align.bottomLeft);

        // The second column reuses the first column's row heights and width, so health, base
        // damage and attack speed line up with vitality, power and speed.
        float statsColumn2Left = 0.5785124F * statsTableWidth;

        healthLabel = new Label(Translations.getInstance().translate(Message.Health), labelStyle);
        healthValue = new Label("", labelStyle);
        healthLabel.setBounds(statsColumn2Left, leftMiddleHeight, smallLabelWidth, smallLabelHeight);
        healthValue.setBounds(statsColumn2Left, leftMiddleHeight,smallLabelWidth, smallLabelHeight);
        healthLabel.setAlignment(Align.bottomLeft);
        healthValue.setAlignment(Align.bottomRight);

        baseDmgLabel = new Label(Translations.getInstance().translate(Message.BaseDmg), labelStyle);
        baseDmgValue = new Label("", labelStyle);
        baseDmgLabel.setBounds(statsColumn2Left, powerHeight, smallLabelWidth, smallLabelHeight);
        baseDmgValue.setBounds(statsColumn2Left, powerHeight, smallLabelWidth, smallLabelHeight);
        baseDmgLabel.setAlignment(Align.bottomLeft);
        baseDmgValue.setAlignment(Align.bottomRight);

        atkSpeedLabel = new Label(Translations.getInstance().translate(Message.AtkSpeed), labelStyle);
        atkSpeedValue = new Label("", labelStyle);
        atkSpeedLabel.setBounds(statsColumn2Left, speedHeight, smallLabelWidth, smallLabelHeight);
        atkSpeedValue.setBounds(statsColumn2Left, speedHeight, smallLabelWidth, smallLabelHeight);
        atkSpeedLabel.setAlignment(Align.bottomLeft);
        atkSpeedValue.setAlignment(Align.bottomRight);

        // The lower block uses the wider largeLabelWidth in two columns, starting about 6% and 50%
        // across, over three rows at 0.330, 0.233 and 0.132 of the table height.
        float statsLeftLabel1 = 0.062809914F * statsTableWidth;
        float statsLeftHeight1 = 0.329653F * statsTableHeight;
        armorLabel = new Label(Translations.getInstance().translate(Message.Armor), labelStyle);
        armorValue = new Label("", labelStyle);
        armorLabel.setBounds(statsLeftLabel1, statsLeftHeight1, largeLabelWidth, smallLabelHeight);
        armorValue.setBounds(statsLeftLabel1, statsLeftHeight1, largeLabelWidth, smallLabelHeight);
        armorLabel.setAlignment(Align.bottomLeft);
        armorValue.setAlignment(Align.bottomRight);

        float statsLeftHeight2 = 0.23343849F * statsTableHeight;
        healthRegenLabel = new Label(Translations.getInstance().translate(Message.HealthRegen), labelStyle);
        healthRegenValue = new Label("", labelStyle);
        healthRegenLabel.setBounds(statsLeftLabel1, statsLeftHeight2, largeLabelWidth, smallLabelHeight);
        healthRegenValue.setBounds(statsLeftLabel1, statsLeftHeight2, largeLabelWidth, smallLabelHeight);
        healthRegenLabel.setAlignment(Align.bottomLeft);
        healthRegenValue.setAlignment(Align.bottomRight);

        float statsLeftHeight3 = 0.13249211F * statsTableHeight;
        xpLabel = new Label(Translations.getInstance().translate(Message.XP), labelStyle);
        xpValue = new Label("", labelStyle);
        xpLabel.setBounds(statsLeftLabel1, statsLeftHeight3, largeLabelWidth, smallLabelHeight);
        xpValue.setBounds(statsLeftLabel1, statsLeftHeight3, largeLabelWidth, smallLabelHeight);
        xpLabel.setAlignment(Align.bottomLeft);
        xpValue.setAlignment(Align.bottomRight);

        float statsRightLabel1 = 0.49917355F * statsTableWidth;
        dmgReducLabel = new Label(Translations.getInstance().translate(Message.DmgReduc), labelStyle);
        dmgReducValue = new Label("", labelStyle);
        dmgReducLabel.setBounds(statsRightLabel1, statsLeftHeight1, largeLabelWidth, smallLabelHeight);
        dmgReducValue.setBounds(statsRightLabel1, statsLeftHeight1, largeLabelWidth, smallLabelHeight);
        dmgReducLabel.setAlignment(Align.bottomLeft);
        dmgReducValue.setAlignment(Align.bottomRight);

        cdReducLabel = new Label(Translations.getInstance().translate(Message.CDReduc), labelStyle);
        cdReducValue = new Label("", labelStyle);
        cdReducLabel.setBounds(statsRightLabel1, statsLeftHeight2, largeLabelWidth, smallLabelHeight);
        cdReducValue.setBounds(statsRightLabel1, statsLeftHeight2, largeLabelWidth, smallLabelHeight);
        cdReducLabel.setAlignment(Align.bottomLeft);
        cdReducValue.setAlignment(Align.bottomRight);

        xpToNextLabel = new Label(Translations.getInstance().translate(Message.XPtoNext), labelStyle);
        xpToNextValue = new Label("", labelStyle);
        xpToNextLabel.setBounds(statsRightLabel1, statsLeftHeight3, largeLabelWidth, smallLabelHeight);
        xpToNextValue.setBounds(statsRightLabel1, statsLeftHeight3, largeLabelWidth, smallLabelHeight);
        xpToNextLabel.setAlignment(Align.bottomLeft);
        xpToNextValue.setAlignment(Align.bottomRight);


        // The close button is not added to statsTable, so its position is in the parent's
        // coordinates. Its y is offset by statsTableTop, and its x needs no offset because the
        // table sits at x 0.
        closeButton = BattleEffects.createCancelButton(skin);
        // The right and top edges are pulled in by the button's own size so it sits inside the
        // panel's top-right corner. With a 529-wide table and a 40-wide button, its left edge is
        // about 476.
        float closeButtonLeft = 0.9752066F * statsTableWidth - closeButton.getWidth();
        float closeButtonTop = statsTableTop + 0.9968454F * statsTableHeight - closeButton.getHeight();
        closeButton.setPosition(closeButtonLeft, closeButtonTop);

        // The Color(int) constructor reads this value as RGBA8888.
        Label.LabelStyle titleStyle = new Label.LabelStyle(GameFonts.getInstance().titleFont1, new Color(0xf5ffcedd));
        statsTitle = new Label(Translations.getInstance().translate(Message.Stats), titleStyle);
        statsTitle.setBounds(smallLabelLeft, 0.8675079F * statsTableHeight, statsTableWidth, 0.06309148F * statsTableHeight);

        // Starts as "0 PTS". Callers replace the text through getPointsLabel, and it stays centred
        // in its box beside the title.
        pointsLabel = new Label("0 PTS", labelStyle);
        pointsLabel.setBounds(0.57685953F * statsTableWidth, 0.87066245F * statsTableHeight,
                statsTableWidth * 0.16363636F, statsTableHeight * 0.059936907F);
        pointsLabel.setAlignment(Align.center);

        // Children are attached with addActor rather than add, so the Table's cell layout leaves
        // them at the bounds set above, in the table's own coordinates.
        statsTable.addActor(powerButton);
        statsTable.addActor(speedButton);
        statsTable.addActor(vitalityButton);
        statsTable.addActor(powerLabel);
        statsTable.addActor(powerValue);
        statsTable.addActor(speedLabel);
        statsTable.addActor(speedValue);
        statsTable.addActor(vitalityLabel);
        statsTable.addActor(vitalityValue);
        statsTable.addActor(healthLabel);
        statsTable.addActor(healthValue);
        statsTable.addActor(baseDmgLabel);
        statsTable.addActor(baseDmgValue);
        statsTable.addActor(atkSpeedLabel);
        statsTable.addActor(atkSpeedValue);
        statsTable.addActor(armorLabel);
        statsTable.addActor(armorValue);
        statsTable.addActor(healthRegenLabel);
        statsTable.addActor(healthRegenValue);
        statsTable.addActor(xpLabel);
        statsTable.addActor(xpValue);
        statsTable.addActor(dmgReducLabel);
        statsTable.addActor(dmgReducValue);
        statsTable.addActor(cdReducLabel);
        statsTable.addActor(cdReducValue);
        statsTable.addActor(xpToNextLabel);
        statsTable.addActor(xpToNextValue);
        statsTable.addActor(statsTitle);
        statsTable.addActor(pointsLabel);
        // The caller adds both actors, and the close button stays outside the table.
        return new Actor[]{statsTable, closeButton};
    }

    /**
     * The value getters return the labels themselves, so callers change the displayed numbers with
     * setText.
     */
    public Label getVitalityValue() {
        return vitalityValue;
    }

    public Label getSpeedValue() {
        return speedValue;
    }

    public Label getPowerValue() {
        return powerValue;
    }

    public Label getHealthValue() {
        return healthValue;
    }

    public Label getBaseDmgValue() {
        return baseDmgValue;
    }

    public Label getAtkSpeedValue() {
        return atkSpeedValue;
    }

    public Label getArmorValue() {
        return armorValue;
    }

    public Label getHealthRegenValue() {
        return healthRegenValue;
    }

    public Label getXpValue() {
        return xpValue;
    }

    public Label getCdReducValue() {
        return cdReducValue;
    }

    public Label getDmgReducValue() {
        return dmgReducValue;
    }

    public Label getXpToNextValue() {
        return xpToNextValue;
    }

    /**
     * Returned in power, speed, vitality order, which differs from the top-to-bottom order on
     * screen, where vitality is highest. Each call allocates a new array.
     */
    public Actor[] getStatButtons() {
        return new Actor[]{powerButton, speedButton, vitalityButton};
    }

    /**
     * Switches all three buttons between their normal drawables and the StatsButtonDisable
     * drawable. Both this method and disableStatButtons need build to have run.
     */
    public void enableStatButtons() {
        powerButton.setDisabled(false);
        speedButton.setDisabled(false);
        vitalityButton.setDisabled(false);
    }

    public void disableStatButtons() {
        powerButton.setDisabled(true);
        speedButton.setDisabled(true);
        vitalityButton.setDisabled(true);
    }
}
