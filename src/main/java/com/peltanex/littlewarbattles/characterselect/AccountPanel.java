/*
 * Builds the account panel of the character screen: a Table added straight to the stage, sized
 * from the screen width and height, with a two-column content table. The table holds the logged-in
 * label, captions, three link buttons and a back button. The link and back listeners each receive
 * this panel, and the back listener reaches the controller through the package-visible session and
 * screen fields. setAccountName rewrites the label text after construction.
 */
package com.peltanex.littlewarbattles.characterselect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import app.battle.BattleEffects;
import com.peltanex.littlewarbattles.game.LoginSelectScreen;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;

public final class AccountPanel extends Table {
    private Table contentTable;
    private Label accountLabel;
    private BitmapFont font;
    /**
     * Package-visible so BackClickListener can advance the session; CharacterSelectScreen.load
     * passes the same controller object here and as screen.controller.
     */
    LoginSelectScreen session;
    CharacterSelectScreen screen;

    public AccountPanel(Skin skin, Stage stage, float width, float height,
                        BitmapFont font, LoginSelectScreen session, CharacterSelectScreen screen) {


        this.font = font;
        this.session = session;
        this.screen = screen;

        this.setBackground(skin.getDrawable("Panel"));
        contentTable = new Table();
        contentTable.top();

        addActor(contentTable);
        stage.addActor(this);

        // Worked example with width 1920 and height 1080: paddingX is 34, internalWidth is 960 -
        // 51 = 909 and internalHeight is 1080 - 68 = 1012.
        float paddingX = 0.017708333f * width;
        float internalWidth = width / 2.f - paddingX * 1.5f;
        float internalHeight = height - paddingX * 2.f;

        // With the numbers above, the panel sits at x = 68 + 909 = 977 and y = 34, so it fills the
        // right half and leaves a 34-pixel margin on the right.
        this.setBounds(paddingX * 2.f + internalWidth, paddingX, internalWidth, internalHeight);

        // The content table is inset from the panel background by fractions of the panel's own
        // size, not the screen's, so it scales with the panel.
        contentTable.setBounds(0.02631579f * internalWidth, 0.041237112f * internalHeight, internalWidth * 0.94627196f, internalHeight * 0.9400188f);


        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = this.font;
        labelStyle.fontColor = Color.WHITE;

        // The label is created with this initial text, and the fitLabelScale call below sizes it
        // from that text; setAccountName later changes only the text and does not call
        // fitLabelScale again.
        accountLabel = new Label(Translations.getInstance().translate(Message.LoggedAs)+ " xxxxxxxxxxxxxxxx  ",
                labelStyle);
        // The table has two columns only because of the YouTube/Reddit row; colspan(2) makes the
        // single-cell rows span the full width.
        contentTable.add(accountLabel).colspan(2).expandX().right().row();


        BattleEffects.fitLabelScale(accountLabel, 1f, 1f,
                0.6666667f * contentTable.getWidth(), 0);

        contentTable.row();

        Label.LabelStyle descLabelStyle = new Label.LabelStyle();
        descLabelStyle.font = font;
        descLabelStyle.fontColor = Color.WHITE;
        Label text = new Label(Translations.getInstance().translate(Message.OfficialWiki), descLabelStyle);
        text.setAlignment(Align.left);
        contentTable.add(text).colspan(2).width(contentTable.getWidth() * 0.75f).padTop(contentTable.getWidth() * 0.05f);
        contentTable.row();

        // The height-to-width ratio keeps the drawable's aspect: a 100x50 icon in a 900-wide
        // content table gets width 675 and height 337.5.
        float ratioES = skin.getDrawable("wiki").getMinHeight() / skin.getDrawable("wiki").getMinWidth();

        Button.ButtonStyle wikiStyle = new Button.ButtonStyle();
        wikiStyle.up = skin.getDrawable("wiki");
        wikiStyle.down = skin.getDrawable("wiki");
        Button wikiButton = new Button(wikiStyle);
        contentTable.add(wikiButton).colspan(2)
                .width(contentTable.getWidth() * 0.75f)
                .height(ratioES * contentTable.getWidth() * 0.75f);
        contentTable.row();

        Label youText = new Label(Translations.getInstance().translate(Message.YoutubeSeries), descLabelStyle);
        youText.setAlignment(Align.left);
        contentTable.add(youText).width(contentTable.getWidth() * 0.55f * 0.5f).padTop(contentTable.getWidth() * 0.05f);

        Label redditText = new Label(Translations.getInstance().translate(Message.OfficialReddit), descLabelStyle);
        redditText.setAlignment(Align.left);
        contentTable.add(redditText).left().width(contentTable.getWidth() * 0.55f * 0.5f).padTop(contentTable.getWidth() * 0.05f);
        contentTable.row();


        float ratioY = skin.getDrawable("youtube").getMinHeight() / skin.getDrawable("youtube").getMinWidth();
        Button.ButtonStyle youTubeStyle = new Button.ButtonStyle();
        youTubeStyle.up = skin.getDrawable("youtube");
        youTubeStyle.down = skin.getDrawable("youtube");
        Button youTubeButton = new Button(youTubeStyle);
        contentTable.add(youTubeButton)
                .right()
                .width(contentTable.getWidth() * 0.75f * 0.5f)
                .height(ratioY * contentTable.getWidth() * 0.75f * 0.5f);

        float ratioR = skin.getDrawable("reddit").getMinHeight() / skin.getDrawable("reddit").getMinWidth();
        Button.ButtonStyle redditStyle = new Button.ButtonStyle();
        redditStyle.up = skin.getDrawable("reddit");
        redditStyle.down = skin.getDrawable("reddit");
        Button redditButton = new Button(redditStyle);
        // Button is a Table, so this aligns the button's own content, not its cell in
        // contentTable.
        youTubeButton.align(Align.left);
        contentTable.add(redditButton)
                .left()
                .width(contentTable.getWidth() * 0.8f * 0.5f)
                .height(ratioR * contentTable.getWidth() * 0.8f * 0.5f);

        redditButton.addListener(new RedditClickListener(this));
        wikiButton.addListener(new WikiClickListener(this));
        youTubeButton.addListener(new YoutubeClickListener(this));

        contentTable.row().height(1);

        Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
        buttonStyle.up = skin.getDrawable("ButtonBack");
        buttonStyle.down = skin.getDrawable("ButtonBack_presed");
        buttonStyle.over = skin.getDrawable("ButtonBack_on");
        Button back = new Button(buttonStyle);

        back.addListener(new BackClickListener(this));

        // Casting the first int to float makes the division floating-point, so 250 over 100 gives
        // 2.5 rather than 2.
        float ratio = (float)(int)skin.get("ButtonBackW", Integer.class) / (int)skin.get("ButtonBackH", Integer.class);

        // With width 1920 the back button is 240 wide, and its height of 240 / ratio keeps the
        // atlas region's proportions.
        float buttonWidth = width / 8F;
        float buttonheight = buttonWidth / ratio;
        float padTop = .499002e-3f * contentTable.getHeight();
        contentTable.add(back).colspan(2).width(buttonWidth).height(buttonheight).padTop(padTop).expandX().right().row();
    }

    /**
     * The translated prefix is joined directly to the name, and two trailing spaces are kept as in
     * the initial text.
     */
    public final void setAccountName(String name){
        accountLabel.setText(Translations.getInstance().translate(Message.LoggedAs) + name + "  ");
    }
}
