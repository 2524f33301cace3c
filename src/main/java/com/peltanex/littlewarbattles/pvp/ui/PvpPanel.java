/*
 * Builds the arena panel: a background sized from its image's aspect ratio, a grid of three mode
 * rows for 1, 2 and 3 players per side, a cancel icon, a join button and labels. The rows act as a
 * single-choice list: RowSelectListener keeps at most one checked, getSelectedIndex reports the
 * checked mode, and clearSelection unchecks them all. The controller attaches the cancel and join
 * handlers through addIconListener and addJoinListener after construction.
 */
package com.peltanex.littlewarbattles.pvp.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import app.battle.BattleEffects;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;

import java.util.ArrayList;

/**
 * Panel of the PvP controller: three mode rows with their results,
 * a cancel button and a join button.
 */
public final class PvpPanel extends com.badlogic.gdx.scenes.scene2d.ui.Table {
    /**
     * Holds the PvpRow objects in mode order 1, 2, 3; RowSelectListener reads it directly to
     * uncheck sibling rows.
     */
    ArrayList rows;
    private static String panelName = "pvp_panel";
    private float x;
    private float y;
    private float width;
    private float height;
    private float ratio;
    private Label arenaLabel;
    private Label pvpLabel;
    private Label resultLabel;
    private Button iconButton;
    private Table grid;
    private Button iconActor;
    private PvpJoinButton joinButton;

    public PvpPanel(Skin skin, float controllerWidth, float controllerHeight) {
        super();
        Drawable backDrawable = skin.getDrawable(panelName);
        background(backDrawable);
        // Height-to-width ratio of the panel image; layout derives the panel width from it.
        ratio = BattleEffects.regionAspectRatio(panelName, skin);

        Label.LabelStyle labelStyle = new Label.LabelStyle(GameFonts.getInstance().plainFont8, Color.GOLD);
        arenaLabel = new Label(Translations.getInstance().translate(Message.ArenaBattles), labelStyle);
        pvpLabel = new Label(Translations.getInstance().translate(Message.PlayerVsPlayer), labelStyle);
        Label.LabelStyle style = new Label.LabelStyle(labelStyle);
        style.fontColor.set(Color.RED);
        resultLabel = new Label("", style);
        ButtonStyle icnBtn = new ButtonStyle();
        icnBtn.up = skin.getDrawable("pvp_icon");
        icnBtn.over = skin.getDrawable("pvp_icon");
        iconButton = new Button(icnBtn);
        grid = new Table();
        rows = new ArrayList();
        PvpRow oneVsOne = new PvpRow(this, (byte) 1, skin);
        PvpRow twoVsTwo = new PvpRow(this, (byte) 2, skin);
        PvpRow threeVsThree = new PvpRow(this, (byte) 3, skin);
        rows.add(oneVsOne);
        rows.add(twoVsTwo);
        rows.add(threeVsThree);
        iconActor = BattleEffects.createCancelButton(skin);
        joinButton = new PvpJoinButton(this, skin);
        // Each row gets its own listener bound to it, so a click checks that row and unchecks the
        // others.
        for (Object o : rows) {
            PvpRow row = (PvpRow) o;
            row.addListener(new RowSelectListener(this, row));
        }
        // Runs last because layout places the rows, icons and labels created above.
        layout(controllerWidth, controllerHeight);
    }

    private void layout(float controllerWidth, float controllerHeight) {
        // Example: an 800 by 480 parent gives an x of 240, a y of 144, a height of 288 and a width
        // of 288 divided by the panel ratio.
        x = controllerWidth * 0.3f;
        y = controllerHeight * 0.3f;
        height = controllerHeight * 0.6f;
        width = height / ratio;
        setBounds(x, y, width, height);
        float tblWidth = getWidth() * 0.75f;
        float tblHeight = getHeight() * 0.75f;
        add(grid).width(tblWidth).height(tblHeight);
        grid.bottom();
        for (Object row : rows) {
            float rwWidth = tblWidth * 0.95f;
            // Every row takes the first row's ratio; all rows use the same image, so their heights
            // match.
            float ratio = ((PvpRow) rows.get(0)).getRatio();
            float rwHeight = ratio * rwWidth;
            // Each row gets its own grid line, right-aligned, and then lays out its labels within
            // that same size.
            grid.add((Actor) row).width(rwWidth).height(rwHeight).right().row();
            ((PvpRow) row).layout(rwWidth, rwHeight);
        }
        addActor(iconActor);
        // Puts the cancel icon flush with the top edge, its right edge at about 97% of the panel
        // width.
        float cbBoundsX = getWidth() * 0.9666081f - iconActor.getWidth();
        float cbBoundsY = getHeight() - iconActor.getHeight();
        iconActor.setPosition(cbBoundsX, cbBoundsY);
        addActor(joinButton);
        float joinWidth = getWidth() * 0.6f;
        float joinHeight = joinWidth * joinButton.getRatio();
        float joinX = (getWidth() - joinWidth) * 0.5f;
        // A negative y makes the join button overhang the panel bottom by 35% of its own height;
        // it is centred horizontally at 60% of the panel width.
        float joinY = -0.35f * joinHeight;
        joinButton.setBounds(joinX, joinY, joinWidth, joinHeight);
        addActor(arenaLabel);
        arenaLabel.setBounds((getWidth() - tblWidth) * 0.5f, tblHeight, 0, 0);
        addActor(resultLabel);
        resultLabel.setBounds((getWidth() - tblWidth) * 0.5f + 0.85f * tblWidth, tblHeight, 0, 0);
        addActor(iconButton);
        // The icon is 12% of the grid width tall and 71% of that wide. It sits just left of the
        // result label and is lowered by 45% of its height.
        float hidButtonBounds = 0.12f * tblWidth;
        iconButton.setBounds((getWidth() - tblWidth) * 0.5f + 0.85f * tblWidth - hidButtonBounds,
                tblHeight - 0.45f * hidButtonBounds, 0.71f * hidButtonBounds, hidButtonBounds);
        addActor(pvpLabel);
        pvpLabel.setBounds((getWidth() - tblWidth) * 0.5f, 0.93978494f * getHeight(), 0, 0);
    }

    public byte getSelectedIndex() {
        // Returns the mode of the first checked row (1 to 3), not its list position, or -1 when no
        // row is checked, as after clearSelection.
        byte selectedIndex = -1;
        for (Object o : rows) {
            PvpRow row = (PvpRow) o;
            if (row.isChecked()) {
                selectedIndex = row.getMode();
                break;
            }
        }
        return selectedIndex;
    }

    public void addIconListener(ClickListener listener) {
        iconActor.addListener(listener);
    }

    public void clearSelection() {
        for (Object o : rows) {
            PvpRow row = (PvpRow) o;
            row.setChecked(false);
        }
    }

    public void addJoinListener(ClickListener listener) {
        joinButton.addListener(listener);
    }
}
