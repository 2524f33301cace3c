/*
 * Draws one selectable mode row of the PvP panel: a checkable button whose up, over, checked and
 * disabled looks come from the skin. It holds five labels for the mode, wins, losses, rank and
 * rating. The labels get their text in the constructor from counters that start at zero, and they
 * become children only when layout is called with the row size chosen by the panel.
 */
package com.peltanex.littlewarbattles.pvp.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import app.battle.BattleEffects;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;

final class PvpRow extends Button {
    private String buttonName = "pvp_panel_button";
    /**
     * Players per side, 1 to 3 in the panel; it is also the value getSelectedIndex returns for a
     * checked row.
     */
    private byte mode;
    private BitmapFont whiteFont;
    private BitmapFont goldFont;
    private float ratio;
    private Label versusLabel;
    private Label winLabel;
    private Label loseLabel;
    private Label rankLabel;
    private Label ratingLabel;
    private int wins;
    private int losses;
    private int points;

    PvpRow(PvpPanel parent, byte mode, Skin skin) {
        super();
        this.mode = mode;
        whiteFont = GameFonts.getInstance().plainFont7;
        goldFont = GameFonts.getInstance().plainFont8;
        ButtonStyle btnStyle = new ButtonStyle();
        btnStyle.up = skin.getDrawable(buttonName + "_up");
        btnStyle.over = skin.getDrawable(buttonName + "_over");
        btnStyle.checked = skin.getDrawable(buttonName + "_checked");
        // The disabled look reuses the checked image tinted gray rather than a separate image.
        btnStyle.disabled = new TextureRegionDrawable(skin.getRegion(buttonName + "_checked"))
                .tint(Color.GRAY);
        setStyle(btnStyle);
        ratio = BattleEffects.regionAspectRatio(buttonName + "_up", skin);
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = goldFont;
        labelStyle.fontColor = Color.GOLD;
        // For mode 2 the label reads 2vs2.
        versusLabel = new Label(this.mode + "vs" + this.mode, labelStyle);
        labelStyle = new Label.LabelStyle();
        labelStyle.font = whiteFont;
        labelStyle.fontColor = Color.WHITE;
        winLabel = new Label("", labelStyle);
        loseLabel = new Label("", labelStyle);
        rankLabel = new Label("", labelStyle);
        ratingLabel = new Label("", labelStyle);
        winLabel.setAlignment(Align.center);
        loseLabel.setAlignment(Align.center);
        rankLabel.setAlignment(Align.center);
        ratingLabel.setAlignment(Align.center);
        wins = 0;
        losses = 0;
        points = 0;
        // Each stat label puts its caption and its number on two lines, centred by the alignment
        // set above.
        winLabel.setText(Translations.getInstance().translate(Message.Win) + "\n" + wins);
        loseLabel.setText(Translations.getInstance().translate(Message.Lose) + "\n" + losses);
        rankLabel.setText("Rank" + "\n" + 0);
        ratingLabel.setText("RATING" + "\n" + points);
    }

    public float getRatio() {
        return ratio;
    }

    public void layout(float rowWidth, float rowHeight) {
        // Equal side padding of about 4.8% leaves an inner width of about 90%, split into five
        // equal columns; a row width of 300 gives a padding of 14.5 and columns about 54.2 wide.
        float padding = 0.04842615f * rowWidth;
        // Labels sit in a band that starts at 51% of the row height and ends 22.7% below the top,
        // so each label is about 26% of the row high.
        float labelY = 0.5113636f * rowHeight;
        float labelHeight = rowHeight - 0.22727273f * rowHeight - labelY;
        float innerWidth = rowWidth - 0.04842615f * rowWidth - padding;
        float columnWidth = innerWidth / 5.0f;
        addActor(versusLabel);
        addActor(winLabel);
        addActor(loseLabel);
        addActor(rankLabel);
        addActor(ratingLabel);
        versusLabel.setBounds(padding + 0 * columnWidth, labelY, columnWidth, labelHeight);
        winLabel.setBounds(padding + 1 * columnWidth, labelY, columnWidth, labelHeight);
        loseLabel.setBounds(padding + 2 * columnWidth, labelY, columnWidth, labelHeight);
        rankLabel.setBounds(padding + 3 * columnWidth, labelY, columnWidth, labelHeight);
        ratingLabel.setBounds(padding + 4 * columnWidth, labelY, columnWidth, labelHeight);
    }

    public byte getMode() {
        return mode;
    }
}
