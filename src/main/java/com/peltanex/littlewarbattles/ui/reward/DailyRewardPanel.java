/*
 * Builds and controls a modal daily-reward dialog: a backgrounded container holding a title, a
 * subtitle, seven day tiles, a claim button and a cancel button. createActors must run first. It
 * stores the callback, creates every child, sizes everything from the given width and height, and
 * returns the container hidden, and the other methods dereference the fields it sets. reset shows
 * the dialog and brings it to the front, while hide makes it invisible. The two listener classes
 * call back into hide and into the stored callback, and setTab and layoutBounds reach the tiles by
 * index.
 */
package com.peltanex.littlewarbattles.ui.reward;

import app.battle.BattleEffects;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewarbattles.battlehud.ChatLayout;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import com.peltanex.littlewarbattles.championselect.BattleHud;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;

public final class DailyRewardPanel
        implements ChatLayout {

    private Label                   titleLabel;
    private Label                   subtitleLabel;

    private static int    DAY_COUNT = 7;
    private ClaimBox[]             claimBoxes;
    private Button                  claimButton;
    private float                   claimButtonAspect;
    /**
     * Package-private so CancelClickListener can check its visibility.
     */
    Table                   container;

    private float                   containerAspect;
    private Skin skin;

    private Button                  cancelButton;
    /**
     * Set by createActors; ClaimClickListener reads it to play the gold sound.
     */
    BattleHud rewardCallback;
    private ClickListener           claimListener;

    /**
     * Only stores the skin and the claim listener; nothing is built until createActors.
     */
    public DailyRewardPanel(Skin skin) {
        this.skin        = skin;
        this.claimListener = new ClaimClickListener(this);
    }

    @Override
    public void hide() {
        container.setVisible(false);
    }

    @Override
    public void setTab(int tabId) {
        // tabId is a zero-based tile index here, unlike layoutBounds, which subtracts one.
        claimBoxes[tabId].setHighlighted(true);
    }

    @Override
    public void layoutBounds(int tab, int level, int credits, int xp, int gold) {
        // Here tab counts days from one. The tile's level text gets level and its gold text gets
        // credits, its bonus level is fixed at 20, and its bonus gold gets gold; xp is not passed
        // on.
        claimBoxes[tab-1].updateLabels(level, credits, 20, gold);
    }

    @Override
    public Actor[] createActors(float w, float h, BattleHud callback) {

        rewardCallback = callback;

        // ~~~~~~~~~~~~~~~~~~~~~~~~ begin init tab content

        titleLabel = new Label(
                Translations.getInstance().translate(Message.DailyReward),
                new Label.LabelStyle(GameFonts.getInstance().titleFont1, Color.WHITE)
        );

        subtitleLabel = new Label(
                Translations.getInstance().translate(Message.VisitDaily),
                new Label.LabelStyle(GameFonts.getInstance().plainFont7, Color.WHITE)
        );

        // ~~~~~~~~~~~~~~~~~~~~~~~~ begin init claim boxes

        claimBoxes = new ClaimBox[DAY_COUNT];

        // Default amounts before any update, for zero-based index i: level 4i+1 and 40i+10 gold in
        // both the normal and bonus rows. Day 1 shows 1 and 10, and day 7 shows 25 and 250.
        for (int i=0; i < DAY_COUNT; i++) {
            claimBoxes[i] = new ClaimBox(
                    i + 1,
                    i * 4 + 1,
                    i * 40 + 10,
                    i * 4 + 1,
                    i * 40 + 10,
                    skin
            );
        }

        // ~~~~~~~~~~~~~~~~~~~~~~~~ begin init claim button

        Button.ButtonStyle claimButtonStyle = new Button.ButtonStyle();
        claimButtonStyle.up =  skin.getDrawable("ClaimButtonUp");
        claimButtonStyle.over = skin.getDrawable("ClaimButtonOver");
        claimButtonStyle.down = skin.getDrawable("ClaimButtonDown");
        // Taken from the down region; the button's width is later its height divided by this
        // value.
        claimButtonAspect = BattleEffects.regionAspectRatio("ClaimButtonDown", skin);

        claimButton = new Button(claimButtonStyle);
        claimButton.addListener(claimListener);

        // ~~~~~~~~~~~~~~~~~~~~~~~~ begin init dialog container

        container = new Table();
        container.setBackground(skin.getDrawable("ClaimContainer"));
        containerAspect = BattleEffects.regionAspectRatio("ClaimContainer", skin);

        Button.ButtonStyle cancelButtonStyle = new Button.ButtonStyle();
        cancelButtonStyle.up = skin.getDrawable("CancelButtonUp");
        cancelButtonStyle.over = skin.getDrawable("CancelButtonOver");
        cancelButtonStyle.down = skin.getDrawable("CancelButtonDown");

        cancelButton = new Button(cancelButtonStyle);
        cancelButton.addListener(new CancelClickListener(this));

        // ~~~~~~~~~~~~~~~~~~~~~~~~ begin layout

        float outerContainerWidth  = w * 0.9f;
        // The container is 90 percent of the given width, with its height from the container
        // region's aspect ratio, and it is centred both ways.
        float outerContainerHeight = outerContainerWidth * containerAspect;
        container.setBounds(
                (w - outerContainerWidth) * 0.5f,
                (h - outerContainerHeight) * 0.5f,
                outerContainerWidth,
                outerContainerHeight
        );

        container.addActor(titleLabel);
        titleLabel.setBounds(
                0,
                0.84f * outerContainerHeight,
                0.9f  * outerContainerWidth,
                0.11f * outerContainerHeight
        );
        titleLabel.setAlignment(Align.center);

        container.addActor(subtitleLabel);
        // The subtitle shares the title's box but is right-aligned inside it, while the title is
        // centred.
        subtitleLabel.setBounds(
                0,
                0.84f * outerContainerHeight,
                0.9f  * outerContainerWidth,
                0.11f * outerContainerHeight
        );
        subtitleLabel.setAlignment(Align.right);

        float claimBoxY         = 0.26f * outerContainerHeight;
        float claimBoxH         = 0.55f * outerContainerHeight;
        // Every tile takes its width from the first tile's highlight aspect ratio. A negative
        // spacing of 10 percent of that width makes neighbours overlap.
        float claimBoxW         = claimBoxH / claimBoxes[0].getHighlightAspect();
        float claimBoxSpacing   = -0.10f * claimBoxW;
        // Worked example: with a container 1000 wide and tiles 100 wide, the step is 90 and seven
        // steps take 630, so the first tile starts at a quarter of the remaining 370, which is
        // 92.5.
        float claimBoxFirstX    = ((outerContainerWidth - (claimBoxW + claimBoxSpacing) * DAY_COUNT) * 0.25f);
        for (int i=0; i < DAY_COUNT; i++) {
            container.addActor(claimBoxes[i]);
            claimBoxes[i].setBounds(
                    claimBoxFirstX + (claimBoxW + claimBoxSpacing) * i,
                    claimBoxY,
                    claimBoxW,
                    claimBoxH
            );
            // layoutLabels comes after setBounds because it reads the tile's size.
            claimBoxes[i].layoutLabels();
        }

        container.addActor(claimButton);
        float claimButtonH = outerContainerHeight * 0.2f;
        float claimButtonW = claimButtonH / claimButtonAspect;
        // The claim button is centred horizontally and a fifth of the container high, with its
        // bottom at a quarter of the tiles' y.
        claimButton.setBounds(
                (outerContainerWidth - claimButtonW) * 0.5f,
                claimBoxY * 0.25f,
                claimButtonW,
                claimButtonH
        );

        container.addActor(cancelButton);
        float cancelButtonH = outerContainerHeight * 0.07886435f;
        float cancelButtonW = cancelButtonH / BattleEffects.regionAspectRatio("CancelButtonUp", skin);
        // Anchored at the top-right corner: its right edge is at 98.6 percent of the width, and
        // its top sits just above the container's top edge.
        cancelButton.setBounds(
                outerContainerWidth  * 0.986f    - cancelButtonW,
                outerContainerHeight * 1.0015773f - cancelButtonH,
                cancelButtonW,
                cancelButtonH
        );


        // The dialog starts hidden; reset shows it.
        hide();

        return new Actor[] {
            container
        };
    }

    @Override
    public void reset() {
        // toFront raises the container above its siblings so the dialog draws over them.
        container.setVisible(true);
        container.toFront();
    }
}
