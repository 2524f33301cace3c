/*
 * Builds the character-selection panel: a backgrounded table on the left half of the screen that
 * holds a vertically scrolling column of character cards and an add button, with a translated
 * title label placed on the stage above it. The constructor fixes all geometry from the screen
 * size passed in, so cards appended later are sized from the scroll pane's width. Every appended
 * card goes into one list, and selectable cards also go into a second list. Removing a card
 * rebuilds the table from the first list and tries to keep the add button at its former position.
 */
package com.peltanex.littlewarbattles.characterselect;

import app.battle.BattleEffects;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;

import java.util.ArrayList;

public final class CardListPanel
        extends Table {

    private BitmapFont              font;
    private Table                   cardTable;
    private float                   addButtonAspect;
    private Button                  addButton;
    private ScrollPane              scrollPane;
    private Label                   titleLabel;
    /**
     * Every card appended to the table, in table order; removeCard rebuilds the layout from this
     * list.
     */
    private ArrayList<CharacterButton>  cards;
    /**
     * Holds only the cards added through addSelectableCard; removeCard searches here by character
     * id.
     */
    private ArrayList<CharacterCard>    selectableCards;

    public CardListPanel(Skin skin, Stage stage, float x, float y, BitmapFont font) {

        this.font = font;

        setBackground(skin.getDrawable("Panel"));

        cardTable = new Table();
        cardTable.top();

        Button.ButtonStyle addButtonStyle = new Button.ButtonStyle();
        addButtonStyle.up = skin.getDrawable("ButtonAdd");
        // Pressed and hovered states share one skin drawable, named by adding an On suffix to the
        // base name.
        addButtonStyle.down = addButtonStyle.over          = skin.getDrawable("ButtonAdd" + "On");
        addButtonAspect = BattleEffects.regionAspectRatio("ButtonAdd", skin);

        addButton = new Button(addButtonStyle);

        ScrollPane.ScrollPaneStyle scrollStyle = new ScrollPane.ScrollPaneStyle();
        scrollStyle.background      = null;
        scrollStyle.vScroll         = skin.getDrawable("scrollbar");
        scrollStyle.vScrollKnob     = skin.getDrawable("scrollbarknob");
        scrollPane = new ScrollPane(cardTable, scrollStyle);
        // Only vertical scrolling is allowed, vertical scrolling is forced on even for short
        // content, and only the vertical axis overscrolls.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setForceScroll(false, true);
        scrollPane.setSmoothScrolling(true);
        scrollPane.setFlickScroll(true);
        scrollPane.setOverscroll(false, true);
        addActor(scrollPane);

        // The panel joins the stage before its bounds are set. The title label is added afterwards
        // as a separate stage actor, so it draws over the panel instead of sitting inside it.
        stage.addActor(this);

        // Worked example for a 1920 by 1080 screen: the margin is about 34, the width is 960 minus
        // 51, about 909, and the height is 1080 minus 68, about 1012, so the panel fills the left
        // half inside an even margin.
        float frameMargin = x      * 0.017708333f;
        float frameWidth  = (x / 2 - frameMargin * 1.5f);
        float frameHeight = y      - frameMargin * 2f;

        setBounds(
                frameMargin,
                frameMargin,
                frameWidth,
                frameHeight
        );

        scrollPane.setBounds(
                0.02631579f * frameWidth,
                0.041237112f * frameHeight,
                0.94627196f * frameWidth,
                0.9400188f * frameHeight
        );

        // The header margin comes from the stage height, not from y. It pads all four sides of the
        // card column and also sets the title's position.
        float headerMargin = stage.getHeight() * 0.15619047f;

        cardTable.pad(headerMargin);

        Label.LabelStyle title = new Label.LabelStyle(font, Color.YELLOW);
        titleLabel = new Label(Translations.getInstance().translate(Message.CharacterSelection), title);
        titleLabel.getStyle().background = skin.getDrawable("Title");

        stage.addActor(titleLabel);
        float titleWidth = 0.3125f * x;
        // The title sits one header margin plus one frame margin below the top edge y, and its
        // height follows the Title region's aspect ratio.
        titleLabel.setBounds(
                0.0453125f * x,
                y - headerMargin - frameMargin,
                titleWidth,
                titleWidth * BattleEffects.regionAspectRatio("Title", skin)
        );
        BattleEffects.fitLabelScale(
                titleLabel,
                0.9621711f,
                0.78571427f,
                titleLabel.getWidth(),
                titleLabel.getHeight()
        );

        cards = new ArrayList<>();
        selectableCards = new ArrayList<>();
    }

    private void appendCard(CharacterButton newCard) {

        // Contents are laid out before sizing. The card is 80 percent of the scroll pane wide, and
        // its height is that width times the card's own aspect ratio.
        newCard.layoutContents();
        float width  = scrollPane.getWidth() * 0.8f;
        float height = width * newCard.getAspectRatio();

        cardTable.add(newCard)
                .width(width)
                .height(height)
                .row();

        // Scrolls to the bottom so the row just added is in view.
        scrollPane.setScrollPercentY(100);
        cards.add(newCard);
    }

    /**
     * Attaches the listener, then places the button as the next row after whatever has been
     * appended so far.
     */
    public void addAddButton(EventListener listener) {
        addButton.addListener(listener);
        placeAddButton();
    }

    /**
     * Finds the selectable card with this character id and drops it from both lists and from the
     * actor tree, then clears the table and re-appends the remaining cards in order. The add
     * button's child index, read before clearing, decides where it goes back. It is placed before
     * the card at that position, or after all cards when the index is at or past the remaining
     * count. With an index of -1 it is not placed again.
     */
    public void removeCard(int characterId) {
        CharacterCard cardToRemove = null;
        for (CharacterCard currentCard : selectableCards) {
            if (currentCard.characterId == characterId) {
                cardToRemove = currentCard;
                break;
            }
        }
        cards.remove(cardToRemove);
        selectableCards.remove(cardToRemove);
        cardToRemove.remove();

        // A copy is needed because appendCard adds to cards, which is cleared before the loop.
        ArrayList<CharacterButton> old = new ArrayList<>(cards);

        int addButtonIndex = cardTable.getChildren().indexOf(addButton, true);

        // rebuild the table so the remaining cards are laid out again
        cardTable.clear();
        cards.clear();

        for (int i = 0; i < old.size(); i++) {
            if (i == addButtonIndex) {
                placeAddButton();
            }
            appendCard(old.get(i));
        }
        if (addButtonIndex >= old.size()) {
            placeAddButton();
        }
    }

    private void placeAddButton() {
        // The add button is two ninths of the scroll pane wide and left-aligned in its own row,
        // with its height taken from its region's aspect ratio.
        float width = scrollPane.getWidth() * 2f / 9f;
        cardTable.add(addButton)
                .left()
                .width(width)
                .height(width * addButtonAspect)
                .row();
    }

    public void addCard(CreateCharacterButton newCard) {
        appendCard(newCard);
    }

    /**
     * The card goes into both lists, so removeCard can find it by id; cards from addCard are only
     * in the general list.
     */
    public void addSelectableCard(CharacterCard newCard) {
        appendCard(newCard);
        selectableCards.add(newCard);
    }
}
