package com.peltanex.littlewarbattles.pvp.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import app.battle.BattleEffects;
import com.peltanex.littlewarbattles.battlehud.BarLayout;
import com.peltanex.littlewarbattles.battlehud.ChatView;
import com.peltanex.littlewarbattles.championselect.BattleHud;

/**
 * Controls the PvP button and its panel.
 */
public final class PvpController implements ChatView {
    // The internal panel that shows the arena rankings and details
    PvpPanel panel;
    // The tab button that toggles the panel
    PvpButton button;
    private ClickListener clickListener;
    BattleHud screen;
    // Clock image shown next to the expanded button
    private Image btnClock;
    // button shown after the controller has been expanded
    private Button btnPvp;
    private Skin skin;
    private BarLayout host;

    public PvpController(Skin skin) {
        this.skin = skin;
    }

    /**
     * Both the extra button and the clock hide and show together.
     */
    private void btnPvpHide() {
        btnPvp.setVisible(false);
        btnClock.setVisible(false);
    }

    /**
     * Starts from a collapsed button with the panel hidden and unselected.
     */
    @Override
    public void open() {
        reset();
        collapseButton();
        button.setVisible(true);
    }

    /**
     * Builds the actors of this controller.
     *
     * @param parentWidth      Width the layout is based on
     * @param parentHeight     Height the layout is based on
     * @param small            Layout whose anchor widget positions the expanded button
     * @param chatViewListener Receives the start, stop and challenge callbacks
     */
    @Override
    public Actor[] createActors(float parentWidth, float parentHeight,
                                BarLayout small, BattleHud chatViewListener) {
        // The layout is kept because showPanel reads its anchor widget again each time, so the
        // anchor's current position is used.
        host = small;
        screen = chatViewListener;
        // Create the panel
        panel = new PvpPanel(skin, parentWidth, parentHeight);
        // Panel must exist before reset, which hides it and clears its rows.
        reset();
        // Create the button
        button = new PvpButton(skin, parentWidth, parentHeight);
        btnClock = new Image(skin.getDrawable("pvp_clock"));
        btnPvp = new Button(skin.getDrawable("pvp_clock"));
        Widget item = small.getAnchorWidget();
        float height = item.getHeight();
        float ratio = BattleEffects.regionAspectRatio("pvp_clock", skin);
        // Dividing by the height-to-width ratio keeps the clock's proportions at the anchor's
        // height; it sits just left of the anchor.
        float width = height / ratio;
        float x = item.getX() - width;
        float y = item.getY();
        btnClock.setBounds(x, y, width, height);
        // Same spot as the collapsed tab, but its height uses the clock ratio rather than the
        // tab's own ratio.
        btnPvp.setBounds(button.getShownX(), button.getHiddenY(), button.getButtonWidth(), ratio * button.getButtonWidth());
        btnPvpHide();
        // One listener instance is shared by the tab and the extra button, so both toggle the same
        // way.
        clickListener = new ToggleListener(this);
        button.addListener(clickListener);
        btnPvp.addListener(clickListener);
        panel.addIconListener(new DismissListener(this));
        panel.addJoinListener(new ChallengeListener(this));
        // The order sets the draw order when the actors are added in sequence: the panel first,
        // under the buttons.
        return new Actor[]{panel, button, btnPvp, btnClock};
    }

    @Override
    public void close() {
        // Leaves every actor of this controller hidden.
        btnPvpHide();
        reset();
        button.setVisible(false);
    }

    @Override
    public ClickListener getClickListener() {
        return clickListener;
    }

    @Override
    public void reset() {
        panel.setVisible(false);
        panel.clearSelection();
    }

    /**
     * Moves the tab beside the anchor at the anchor's height, two of its widths to the left,
     * leaving room for the clock between them.
     */
    protected void showPanel() {
        Widget item = host.getAnchorWidget();
        float height = item.getHeight();
        float width = height / button.getRatio();
        float x = item.getX() - 2 * width;
        float y = item.getY();
        button.setBounds(x, y, width, height);
        button.setVisible(true);
        button.setExpanded(true);
        btnPvp.setVisible(true);
        btnClock.setVisible(true);
    }

    /**
     * Returns the tab to the bounds computed by PvpButton and hides the extra actors.
     */
    protected void collapseButton() {
        button.setBounds(button.getShownX(), button.getHiddenY(), button.getButtonWidth(), button.getButtonHeight());
        button.setExpanded(false);
        btnPvpHide();
    }

    /**
     * Calls onStop on the screen whenever the panel opens, and brings the panel above the other
     * actors.
     */
    protected void openPanel() {
        panel.setVisible(true);
        screen.onStop();
        panel.toFront();
    }
}
