/*
 * Draws one day's reward tile: a button with a skin background, carrying labels for the day
 * number, a level and gold amount, a per-day coin image, and a bonus level and gold amount. The
 * constructor only creates these children. layoutLabels must be called once the box has its final
 * size, because it positions every child as a fraction of the current width and height.
 * updateLabels rewrites the four amount texts without touching layout, and setHighlighted swaps
 * the style's drawables to the highlight background.
 */
package com.peltanex.littlewarbattles.ui.reward;

import app.battle.BattleEffects;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;

public final class ClaimBox
        extends Button {

    private Drawable claimBackground;
    private Drawable highlightBackground;
    private Button.ButtonStyle claimStyle;
    /**
     * Aspect ratio of the highlight region, which the panel uses to derive the tile width from its
     * height.
     */
    private float highlightAspect;
    private Label dayLabel;
    private Label levelLabel;
    private Label goldLabel;
    private Image coinImage;
    private Label bonusLevelLabel;
    private Label bonusGoldLabel;

    public ClaimBox(int day, int level, int gold, int bonusLevel, int bonusGold, Skin skin) {
        super();

        claimBackground     = skin.getDrawable("ClaimBox");
        highlightBackground = skin.getDrawable("ClaimBoxLight");
        // Up, down and checked all use the same background, so the box looks the same whether
        // pressed or not.
        claimStyle = new Button.ButtonStyle(
                claimBackground,
                claimBackground,
                claimBackground
        );
        setStyle(claimStyle);

        highlightAspect = BattleEffects.regionAspectRatio("ClaimBoxLight", skin);

        dayLabel        = new Label(
                Translations.getInstance().translate(Message.Day) + " " + day,
                new Label.LabelStyle(GameFonts.getInstance().plainFont7, Color.WHITE)
        );

        levelLabel      = new Label(
                Translations.getInstance().translate(Message.Lvl) +
                        " " + level + "+",
                new Label.LabelStyle(GameFonts.getInstance().plainFont7, Color.SKY)
        );

        goldLabel       = new Label(
                gold + " " + Translations.getInstance().translate(Message.Gold),
                new Label.LabelStyle(GameFonts.getInstance().plainFont7, Color.YELLOW)
        );

        // The coin drawable is looked up by appending the day number to ClaimCoin, so the skin
        // needs one such region per day shown.
        coinImage      = new Image(skin.getDrawable("ClaimCoin" + day));

        bonusLevelLabel = new Label(
                Translations.getInstance().translate(Message.Lvl) +
                " " + bonusLevel + "+",
                new Label.LabelStyle(GameFonts.getInstance().plainFont7, Color.SKY)
        );

        bonusGoldLabel  = new Label(
                bonusGold + " " + Translations.getInstance().translate(Message.Gold),
                new Label.LabelStyle(GameFonts.getInstance().plainFont7, Color.YELLOW)
        );
    }

    public float getHighlightAspect() {
        return highlightAspect;
    }

    /**
     * Writes the highlight drawable into the up, down and checked slots of the style object given
     * to setStyle, so later draws use it.
     */
    public void setHighlighted(boolean on) {
        claimStyle.down  = claimStyle.checked =
                claimStyle.up    = highlightBackground;
    }

    /**
     * Each amount is rebuilt from the translated Lvl or Gold text, and level values get a trailing
     * plus sign; the day label stays as built.
     */
    public void updateLabels(int level, int gold, int bLevel, int bGold) {
        levelLabel.setText(Translations.getInstance().translate(Message.Lvl) + " " + level + "+");
        goldLabel.setText(gold + " " + Translations.getInstance().translate(Message.Gold));

        bonusLevelLabel.setText(Translations.getInstance().translate(Message.Lvl) + " " + bLevel + "+");
        bonusGoldLabel.setText(bGold + " " + Translations.getInstance().translate(Message.Gold));
    }

    public void layoutLabels() {

        addActor(dayLabel);
        // Text rows are 20 percent of the height. The first three start at 80, 70 and 60 percent,
        // so each overlaps the next by half a band. The coin covers 30 to 60 percent, and the
        // bonus rows start at 17 and 7 percent.
        dayLabel.setBounds(0, 0.80f * getHeight(), getWidth(), 0.20f * getHeight());
        dayLabel.setAlignment(Align.center);

        addActor(levelLabel);
        levelLabel.setBounds(0, 0.70f * getHeight(), getWidth(), 0.20f * getHeight());
        levelLabel.setAlignment(Align.center);

        addActor(goldLabel);
        goldLabel.setBounds(0, 0.60f * getHeight(), getWidth(), 0.20f * getHeight());
        goldLabel.setAlignment(Align.center);

        addActor(coinImage);
        float coinHeight = 0.30f * getHeight();
        // The coin width is its height divided by the drawable's aspect ratio, and the coin is
        // then centred. For a box 100 high and 60 wide with aspect 1, the coin is 30 square at x
        // 15, y 30.
        float coinWidth  = coinHeight / BattleEffects.aspectRatio(coinImage.getDrawable());
        float coinX      = (getWidth() - coinWidth) * 0.5f;
        float coinY      = 0.30f * getHeight();
        coinImage.setBounds(coinX, coinY, coinWidth, coinHeight);

        addActor(bonusLevelLabel);
        bonusLevelLabel.setBounds(0, 0.17f * getHeight(), getWidth(), 0.20f * getHeight());
        bonusLevelLabel.setAlignment(Align.center);

        addActor(bonusGoldLabel);
        bonusGoldLabel.setBounds(0, 0.07f * getHeight(), getWidth(), 0.20f * getHeight());
        bonusGoldLabel.setAlignment(Align.center);
    }
}
