/*
 * Builds and runs the champion-select stage: six looping class figures stepped out around an
 * animated fire, two faction flags with sliding labels, a title, and back and enter buttons, plus
 * a name field and cancel button that stay hidden until a class is chosen. selectClass overlays a
 * class portrait and reveals the field and cancel button; CancelListener reverses that. The
 * listeners share this screen's package-private fields: inputLocked, selectionActive, nameField,
 * portrait, cancelButton, selectedClass and controller. init reads the three atlases stored by
 * loadAtlases, so it depends on that call coming first; fadeOutAll sets the input lock, and load
 * or unlockInput clear it.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewarbattles.sonourus.SoundManagerUI;
import com.peltanex.littlewarbattles.championselect.base.AtlasMessagePopup;
import com.peltanex.littlewarbattles.championselect.base.MessagePopup;
import com.peltanex.littlewarbattles.game.CharacterSelectScreen;
import com.peltanex.littlewarbattles.util.GameUtils;
import com.peltanex.littlewarbattles.util.Logger2;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;

public final class ChampionSelectScreen extends BaseScreen {

    /**
     * Set while a confirm or a fade-out is in progress so the back and enter handlers ignore
     * further clicks. Only load(), unlockInput() and the constructor default set it back to false.
     */
    boolean inputLocked = false;
    /**
     * True from selectClass until CancelListener clears it; while false, EnterListener answers
     * with "Select class first" instead of submitting.
     */
    boolean selectionActive = false;
    private ClickListener backListener;
    private ClickListener nameFieldListener;
    private EventListener cancelListener;
    private ClickListener enterListener;
    private Button backButton;
    private Button enterButton;
    private TextureAtlas menuAtlas;
    private TextureAtlas uiAtlas;
    private TextureAtlas spriteAtlas;
    private BitmapFont font;
    /**
     * Starts with the "EnterName" placeholder; EnterListener treats that text, like an empty
     * string, as no name given.
     */
    TextField nameField;
    private Label draxianLabel;
    private Label naruLabel;
    private Actor titleLabel;

    /**
     * Indexed by class number as assigned in registerHeroActor: 0 warrior, 1 necro, 2 lancer, 3
     * knight, 4 paladin, 5 archer. This matches the region names chosen in selectClass.
     */
    private AnimatedImage[] heroActors;
    private Image[] flagImages;
    /**
     * Listed in a different order from heroActors; it is used only for font scaling and fading, so
     * the order carries no class number.
     */
    private Label[] classLabels;
    /**
     * Null until selectClass creates it, and set back to null by CancelListener once its removal
     * is queued.
     */
    Image portrait;
    Actor cancelButton;

    /**
     * Last index passed to selectClass. Cancel leaves it as it is, but EnterListener only reads it
     * while selectionActive is true.
     */
    int selectedClass;

    /**
     * The same object handed to the base constructor, kept with its concrete type so listeners can
     * call returnToPrevious and createCharacter.
     */
    CharacterSelectScreen controller;

    public ChampionSelectScreen(CharacterSelectScreen controller, TextureAtlas menu,
            TextureAtlas ui, TextureAtlas tower) {

        super(controller, menu, ui, tower);

        this.controller = controller;
    }

    /**
     * Clearing actions first stops a running resetScale tween from fighting this one. Any other
     * running action on the actor, such as a fade, is cleared too. The actor then grows to 1.5
     * times over 0.5 s.
     */
    protected static void scaleUp(Actor actor) {
        actor.clearActions();
        actor.addAction(Actions.scaleTo(1.5F, 1.5F, 0.5F));
    }

    /**
     * Clears actions the same way as scaleUp, then returns the actor to normal size in half the
     * time, 0.25 s.
     */
    protected static void resetScale(Actor actor) {
        Logger2.getInstance().log("Removing scale effect");
        actor.clearActions();
        actor.addAction(Actions.scaleTo(1.0F, 1.0F, 0.25F));
    }

    /**
     * Takes one second to reach full transparency; the actor stays on the stage and keeps
     * receiving input.
     */
    private static void fadeOut(Actor actor) {
        actor.addAction(Actions.alpha(0.0F, 1.0F));
    }

    /**
     * The instant alpha(0) is queued before fadeIn, so the fade always starts from transparent,
     * even for an actor that was already showing.
     */
    private static void fadeIn(Actor actor) {
        actor.addAction(Actions.alpha(0.0F));
        actor.addAction(Actions.fadeIn(0.75F));
    }

    @Override
    protected final MessagePopup createPage() {
        // Builds the popup from menuAtlas and font, which stay null until loadAtlases and init
        // have run.
        return new AtlasMessagePopup(this.controller, this.menuAtlas, this.stage, this.width,
                this.height, this.font);
    }

    @Override
    protected final void loadAtlases(TextureAtlas... atlases) {
        // Expects the atlases in menu, ui, sprite order; an array with fewer than three entries
        // throws ArrayIndexOutOfBoundsException.
        this.menuAtlas = atlases[0];
        this.uiAtlas = atlases[1];
        this.spriteAtlas = atlases[2];
    }

    @Override
    protected final void init() {

        // The glyph sheet for the font is a region of the UI atlas, not a separate texture file.
        this.font = new BitmapFont(Gdx.files.internal("fnt/menuDark.fnt"),
                this.uiAtlas.findRegion("menuDark"));
        this.font.getData().setScale(1.0F);

        // Load the regions into a skin
        Skin skin = new Skin();
        skin.add("textfieldback", this.menuAtlas.findRegions("login02off").get(0),
                TextureRegion.class);
        skin.add("textfieldbackon", this.menuAtlas.findRegions("login02on").get(0),
                TextureRegion.class);
        skin.add("textfieldW",
                (this.menuAtlas.findRegions("login02off").get(0)).getRegionWidth(), Integer.class);
        skin.add("textfieldH",
                (this.menuAtlas.findRegions("login02off").get(0)).getRegionHeight(),
                Integer.class);
        skin.add("cursortextfield", this.menuAtlas.findRegions("cursortextfield").get(0),
                TextureRegion.class);
        skin.add("selection", this.menuAtlas.findRegions("selection").get(0),
                TextureRegion.class);
        skin.add("draxianFlag", this.spriteAtlas.findRegions("emblem_draxian").get(0),
                TextureRegion.class);
        skin.add("draxianFlagW",
                (this.spriteAtlas.findRegions("emblem_draxian").get(0)).getRegionWidth(),
                Integer.class);
        skin.add("draxianFlagH",
                (this.spriteAtlas.findRegions("emblem_draxian").get(0)).getRegionHeight(),
                Integer.class);
        skin.add("naruFlag", this.spriteAtlas.findRegions("emblem_naru").get(0),
                TextureRegion.class);
        skin.add("naruFlagW",
                (this.spriteAtlas.findRegions("emblem_naru").get(0)).getRegionWidth(),
                Integer.class);
        skin.add("naruFlagH",
                (this.spriteAtlas.findRegions("emblem_naru").get(0)).getRegionHeight(),
                Integer.class);
        skin.add("background", this.spriteAtlas.findRegions("background").get(0),
                TextureRegion.class);
        skin.add("backgroundW",
                (this.spriteAtlas.findRegions("background").get(0)).getRegionWidth(),
                Integer.class);
        skin.add("backgroundH",
                (this.spriteAtlas.findRegions("background").get(0)).getRegionHeight(),
                Integer.class);
        // Only the size is taken from frame 1 of the fire sequence, so the sprite atlas needs at
        // least two "fire" regions.
        skin.add("fire1W", (this.spriteAtlas.findRegions("fire").get(1)).getRegionWidth(),
                Integer.class);
        skin.add("fire1H", (this.spriteAtlas.findRegions("fire").get(1)).getRegionHeight(),
                Integer.class);
        skin.add("enter_off", this.menuAtlas.findRegions("enter_off").get(0),
                TextureRegion.class);
        skin.add("enter_on", this.menuAtlas.findRegions("enter_on").get(0), TextureRegion.class);
        skin.add("enter_presed", this.menuAtlas.findRegions("enter_presed").get(0),
                TextureRegion.class);
        skin.add("enter_offW",
                this.menuAtlas.findRegions("enter_off").get(0).getRegionWidth(), Integer.class);
        skin.add("enter_offH",
                this.menuAtlas.findRegions("enter_off").get(0).getRegionHeight(), Integer.class);
        skin.add("back", this.menuAtlas.findRegions("contenedor06").get(0), TextureRegion.class);
        skin.add("back_on", this.menuAtlas.findRegions("contenedor06_on").get(0),
                TextureRegion.class);
        skin.add("back_presed", this.menuAtlas.findRegions("contenedor06_presed").get(0),
                TextureRegion.class);
        skin.add("backW", this.menuAtlas.findRegions("contenedor06").get(0).getRegionWidth(),
                Integer.class);
        skin.add("backH", this.menuAtlas.findRegions("contenedor06").get(0).getRegionHeight(),
                Integer.class);
        skin.add("cancel_off", this.menuAtlas.findRegions("cancel_off").get(0),
                TextureRegion.class);
        skin.add("cancel_on", this.menuAtlas.findRegions("cancel_on").get(0),
                TextureRegion.class);
        skin.add("cancel_offW",
                this.menuAtlas.findRegions("cancel_off").get(0).getRegionWidth(), Integer.class);
        skin.add("cancel_offH",
                this.menuAtlas.findRegions("cancel_off").get(0).getRegionHeight(), Integer.class);
        TextFieldStyle nameFieldStyle = new TextFieldStyle();
        nameFieldStyle.font = this.font;
        nameFieldStyle.cursor = skin.getDrawable("cursortextfield");
        nameFieldStyle.cursor.setMinWidth(2.0F);
        nameFieldStyle.selection = skin.getDrawable("selection");
        nameFieldStyle.fontColor = Color.WHITE;
        nameFieldStyle.background = skin.getDrawable("textfieldback");
        nameFieldStyle.focusedBackground = skin.getDrawable("textfieldbackon");
        // The field height is its width divided by the texture's width-to-height ratio, keeping
        // the texture's proportions. Example: a 300x60 region gives a ratio of 5; on a 1400-wide
        // screen the width is 1400 / 2 / 1.75 = 400, so the height is 80.
        float ratio =
                (float) skin.get("textfieldW", Integer.class)
                        / (float) skin.get("textfieldH", Integer.class);
        float width = this.width / 2.0F / 1.75F;
        this.nameField = new TextField("EnterName", nameFieldStyle);
        this.nameField.setTextFieldFilter(new NameFieldFilter(this));
        this.nameFieldListener = new ClearNameListener(this);
        this.nameField.addListener(this.nameFieldListener);
        // Align value 1 centres the text; the cap of 10 characters holds whatever the filter lets
        // through.
        this.nameField.setMaxLength(10);
        this.nameField.setAlignment(1);
        // These bounds only apply until selectClass moves the field under the portrait and widens
        // it to the portrait's width.
        this.nameField.setBounds(this.width / 2.0F - width / 2.0F,
                this.height / 20.0F, width, width / ratio);
        this.nameField.setVisible(false);
        float heroesAtlasRatio =
                (float) skin.get("draxianFlagW", Integer.class)
                        / (float) skin.get("draxianFlagH", Integer.class);
        float naruAtlasRatio =
                (float) skin.get("naruFlagW", Integer.class).intValue()
                        / (float) skin.get("naruFlagH", Integer.class).intValue();
        int backgroundWidth = skin.get("backgroundW", Integer.class);
        int backgroundHeight = skin.get("backgroundH", Integer.class);
        float fireRatio =
                (float) skin.get("fire1W", Integer.class).intValue()
                        / (float) skin.get("fire1H", Integer.class).intValue();
        // From here on, width and height are reused as scratch variables. The height computed next
        // is the Draxian flag's, and it later places both faction labels.
        Image draxianFlag = new Image(skin.getDrawable("draxianFlag"));
        Image naruFlag = new Image(skin.getDrawable("naruFlag"));
        Image background = new Image(skin.getDrawable("background"));
        width = this.width / 8.0F;
        float height = width / heroesAtlasRatio;
        // The Draxian flag is 1/8 of the screen wide and sits 1/5.5 of the width in from the left.
        // The Naru flag, 1/7 wide, mirrors that distance from the right edge, with its own aspect
        // ratio and a slightly different top offset.
        draxianFlag.setBounds(this.width / 5.5F, this.height - this.height / 2.1F, width,
                height);
        width = this.width / 7.0F;
        naruFlag.setBounds(this.width - this.width / 5.5F - width,
                this.height - this.height / 2.0F, width, width / naruAtlasRatio);
        background.setBounds(0.0F, 0.0F, this.width, this.height);
        this.flagImages = new Image[] {draxianFlag, naruFlag};

        for (Image flag : this.flagImages) {
            fadeIn(flag);
        }

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = this.font;
        labelStyle.fontColor = Color.BLACK;
        this.draxianLabel = new Label("Draxian", labelStyle);
        this.naruLabel = new Label("Naru", labelStyle);
        this.draxianLabel.setAlignment(1);
        this.naruLabel.setAlignment(1);
        this.draxianLabel.setFontScaleX(GameUtils.scaleToWidth(1.0F, this.width));
        this.draxianLabel.setFontScaleY(GameUtils.scaleToHeight(1.0F, this.height));
        // Both faction labels use the Draxian flag's top plus 1/20 of the screen height as their
        // baseline, centred at 1/4 and 3/4 of the width. They start a quarter screen higher and
        // slide down after a 0.5 s delay over 0.25 s.
        this.draxianLabel.setPosition(0.25F * this.width - 0.5F * this.draxianLabel.getWidth(),
                draxianFlag.getY() + height + this.height / 20.0F);
        this.draxianLabel.moveBy(0.0F, 0.25F * this.height);
        this.draxianLabel.addAction(Actions.delay(0.5F,
                Actions.moveBy(0.0F, -0.25F * this.height, 0.25F)));
        this.naruLabel.setFontScaleX(GameUtils.scaleToWidth(1.0F, this.width));
        this.naruLabel.setFontScaleY(GameUtils.scaleToHeight(1.0F, this.height));
        this.naruLabel.setPosition(0.75F * this.width - 0.5F * this.naruLabel.getWidth(), height
                + draxianFlag.getY() + this.height / 20.0F);
        this.naruLabel.moveBy(0.0F, 0.25F * this.height);
        this.naruLabel.addAction(Actions.delay(0.5F,
                Actions.moveBy(0.0F, -0.25F * this.height, 0.25F)));
        this.titleLabel =
                new Label(Translations.getInstance().translate(Message.SelectChampion),
                        new LabelStyle(this.font, Color.BLACK));
        // The title's resting spot is 7/8 of the height. It first jumps 1/8 up to the top edge,
        // then slides back down after the same 0.5 s delay.
        this.titleLabel.setPosition(this.width / 2.0F - this.titleLabel.getWidth() / 2.0F, -this.height * 0.125F + this.height);
        this.titleLabel.moveBy(0.0F, 0.125F * this.height);
        this.titleLabel.addAction(Actions.delay(0.5F,
                Actions.moveBy(0.0F, -0.125F * this.height, 0.25F)));
        // Each class cell is 1/9 of the screen wide with a 1.33 width-to-height box. For example,
        // a 900-wide screen gives 100 by about 75.2.
        float itemWidth = this.width / 9.0F;
        float itemHeight = itemWidth / 1.33F;
        // The fire cycles at 0.4 s per frame; the class figures below cycle twice as fast, at 0.2
        // s.
        AnimatedImage fireActor =
                new AnimatedImage(
                        new Animation(0.4F, this.spriteAtlas.findRegions("fire"), PlayMode.LOOP),
                        true, true);
        width = this.width / 5.0F;
        height = width / fireRatio;
        // The fire is 1/5 of the screen wide, centred horizontally, with its centre at height /
        // 3.5. width and height now hold the fire's size, and the table placement below depends on
        // them.
        fireActor.setBounds(this.width / 2.0F - width / 2.0F, this.height / 3.5F - height / 2.0F, width, height);
        AnimatedImage archerActor =
                new AnimatedImage(new Animation(0.2F, this.spriteAtlas
                        .findRegions("archer_tier3_idle_b"), PlayMode.LOOP), true, true);
        AnimatedImage lancerActor =
                new AnimatedImage(new Animation(0.2F, this.spriteAtlas
                        .findRegions("lancer_tier3_idle_b"), PlayMode.LOOP), true, true);
        AnimatedImage necroActor =
                new AnimatedImage(new Animation(0.2F, this.spriteAtlas
                        .findRegions("necro_tier3_idle_b"), PlayMode.LOOP), true, true);
        AnimatedImage paladinActor =
                new AnimatedImage(new Animation(0.2F, this.spriteAtlas
                        .findRegions("pala_tier3_idle_b"), PlayMode.LOOP), true, true);
        AnimatedImage warriorActor =
                new AnimatedImage(new Animation(0.2F, this.spriteAtlas
                        .findRegions("warrior_tier3_idle_b"), PlayMode.LOOP), true, true);
        AnimatedImage knightActor =
                new AnimatedImage(new Animation(0.2F, this.spriteAtlas
                        .findRegions("knight_tier3_idle_b"), PlayMode.LOOP), true, true);
        this.heroActors = new AnimatedImage[6];

        Label archerLabel = new Label("Archer", labelStyle);
        Label paladinLabel = new Label("Paladin", labelStyle);
        Label knightLabel = new Label("Knight", labelStyle);
        Label warriorLabel = new Label("Warrior", labelStyle);
        Label lancerLabel = new Label("Lancer", labelStyle);
        Label necroLabel = new Label("Necro", labelStyle);
        // The tables form two stairs that fall away from the fire's top: knight, archer and
        // paladin step left by one cell width and down by half a cell height, while warrior,
        // lancer and necro step right. Example on a 1000-wide screen (cell about 111.1, fire 200
        // wide at x 400): knight x 368.9, archer 257.8, paladin 146.7; warrior x 520, lancer
        // 631.1, necro 742.2.
        Table knightTable = new Table();
        knightTable.setBounds(fireActor.getX() + width / 2.5F - itemWidth, fireActor.getY() + height / 1.25F,
                itemWidth, knightLabel.getHeight() + itemHeight);
        knightTable.add(knightActor).width(itemWidth).height(itemHeight);
        knightTable.row();
        knightTable.add(knightLabel);
        Table archerTable = new Table();
        archerTable.setBounds(knightTable.getX() - itemWidth, knightTable.getY() - itemHeight / 2.0F, itemWidth,
                archerLabel.getHeight() + itemHeight);
        archerTable.add(archerActor).width(itemWidth).height(itemHeight);
        archerTable.row();
        archerTable.add(archerLabel);
        Table paladinTable = new Table();
        paladinTable.setBounds(archerTable.getX() - itemWidth, archerTable.getY() - itemHeight / 2.0F, itemWidth,
                paladinLabel.getHeight() + itemHeight);
        paladinTable.add(paladinActor).width(itemWidth).height(itemHeight);
        paladinTable.row();
        paladinTable.add(paladinLabel);
        Table warriorTable = new Table();
        warriorTable.setBounds(fireActor.getX() + width - width / 2.5F, height / 1.25F + fireActor.getY(),
                itemWidth, warriorLabel.getHeight() + itemHeight);
        warriorTable.add(warriorActor).width(itemWidth).height(itemHeight);
        warriorTable.row();
        warriorTable.add(warriorLabel);
        Table lancerTable = new Table();
        lancerTable.setBounds(warriorTable.getX() + itemWidth, warriorTable.getY() - itemHeight / 2.0F, itemWidth,
                lancerLabel.getHeight() + itemHeight);
        lancerTable.add(lancerActor).width(itemWidth).height(itemHeight);
        lancerTable.row();
        lancerTable.add(lancerLabel);
        Table necroTable = new Table();
        necroTable.setBounds(lancerTable.getX() + itemWidth, lancerTable.getY() - itemHeight / 2.0F, itemWidth,
                necroLabel.getHeight() + itemHeight);
        necroTable.add(necroActor).width(itemWidth).height(itemHeight);
        necroTable.row();
        necroTable.add(necroLabel);
        ButtonStyle buttonStyle = new ButtonStyle();
        buttonStyle.up = skin.getDrawable("back");
        buttonStyle.over = skin.getDrawable("back_on");
        buttonStyle.down = skin.getDrawable("back_presed");
        this.backButton = new Button(buttonStyle);
        float backRatio =
                (float) skin.get("backW", Integer.class)
                        / (float) skin.get("backH", Integer.class);
        // The back button is 1/8 of the screen wide, anchored at width/30 and height/20 from the
        // bottom-left corner. The enter button mirrors it from the bottom-right.
        itemWidth = this.width * 0.125F;
        this.backButton.setBounds(this.width / 30.0F, this.height / 20.0F, itemWidth, itemWidth
                / backRatio);
        this.backListener = new BackListener(this);
        this.backButton.addListener(this.backListener);
        buttonStyle = new ButtonStyle();
        buttonStyle.up = skin.getDrawable("enter_off");
        buttonStyle.over = skin.getDrawable("enter_on");
        buttonStyle.down = skin.getDrawable("enter_presed");
        this.enterButton = new Button(buttonStyle);
        // Here width holds the enter region's width-to-height ratio, not a size; the button height
        // is the button width divided by it.
        width =
                (float) skin.get("enter_offW", Integer.class)
                        / (float) skin.get("enter_offH", Integer.class);
        itemWidth = this.width * 0.125F;
        this.enterButton.setBounds(this.width - this.width / 30.0F - itemWidth,
                this.height / 20.0F, itemWidth, itemWidth / width);
        this.enterListener = new EnterListener(this);
        this.enterButton.addListener(this.enterListener);
        buttonStyle = new ButtonStyle();
        buttonStyle.up = skin.getDrawable("cancel_off");
        buttonStyle.over = skin.getDrawable("cancel_on");
        this.cancelButton = new Button(buttonStyle);
        width =
                (float) skin.get("cancel_offW", Integer.class)
                        / (float) skin.get("cancel_offH", Integer.class);
        // The cancel button gets half the enter button's width, 1/16 of the screen. It has no
        // pressed style, and its origin position is only temporary until selectClass moves it.
        itemWidth = itemWidth * 0.5F;
        this.cancelButton.setVisible(false);
        this.cancelButton.setBounds(0.0F, 0.0F, itemWidth, itemWidth / width);
        this.cancelListener = new CancelListener(this);
        this.cancelButton.addListener(this.cancelListener);
        // The order added sets the draw order: background first, then buttons, fire, class tables,
        // labels, flags, and finally the name field and cancel button on top. The portrait is
        // added later by selectClass, so it draws above all of these.
        this.stage.addActor(background);
        this.stage.addActor(this.enterButton);
        this.stage.addActor(this.backButton);
        this.stage.addActor(fireActor);
        this.stage.addActor(knightTable);
        this.stage.addActor(archerTable);
        this.stage.addActor(paladinTable);
        this.stage.addActor(warriorTable);
        this.stage.addActor(lancerTable);
        this.stage.addActor(necroTable);
        this.stage.addActor(this.titleLabel);
        this.stage.addActor(this.draxianLabel);
        this.stage.addActor(this.naruLabel);
        this.stage.addActor(draxianFlag);
        this.stage.addActor(naruFlag);
        this.stage.addActor(this.nameField);
        this.stage.addActor(this.cancelButton);
        // Class names are drawn at 0.7 scale, smaller than the 1.0 used for the faction labels.
        this.classLabels =
                new Label[] {archerLabel, knightLabel, lancerLabel, necroLabel, paladinLabel, warriorLabel};

        for (Label classLabel : this.classLabels) {
            classLabel.setFontScaleX(GameUtils.scaleToWidth(0.7F, this.width));
            classLabel.setFontScaleY(GameUtils.scaleToHeight(0.7F, this.height));
        }

        // These indices become selectedClass through selectClass and are passed unchanged to
        // createCharacter, so they must stay in step with the region-name chain in selectClass.
        this.registerHeroActor(warriorActor, 0);
        this.registerHeroActor(necroActor, 1);
        this.registerHeroActor(lancerActor, 2);
        this.registerHeroActor(knightActor, 3);
        this.registerHeroActor(paladinActor, 4);
        this.registerHeroActor(archerActor, 5);
    }

    private void registerHeroActor(AnimatedImage actor, int index) {
        this.heroActors[index] = actor;
        // Each figure gets its own SkillButtonListener carrying its index; the figure is also
        // stored so fadeOutAll can reach it.
        actor.addListener(new SkillButtonListener(this, actor, index));
    }

    /**
     * Marks a class as chosen, then builds a centred portrait for it and lays out the name field
     * and cancel button around that portrait, fading all three in.
     */
    protected final void selectClass(int classIndex) {
        this.selectedClass = classIndex;

        this.selectionActive = true;

        String classIdentifierImage = "";

        // The index chooses the "_select" region name; any index outside 0 to 5 leaves the name
        // empty.
        if (classIndex == 0) {
            classIdentifierImage = "warrior_select";
        } else if (classIndex == 1) {
            classIdentifierImage = "necro_select";
        } else if (classIndex == 2) {
            classIdentifierImage = "lancer_select";
        } else if (classIndex == 3) {
            classIdentifierImage = "knight_select";
        } else if (classIndex == 4) {
            classIdentifierImage = "pala_select";
        } else if (classIndex == 5) {
            classIdentifierImage = "archer_select";
        } else {
            classIdentifierImage = "";
        }

        String widthKey;
        Skin skin;

        // A throwaway skin holds just this one region and its size, only so the portrait's aspect
        // ratio can be read back the same way init does.
        widthKey = classIdentifierImage + "W";
        String heightKey = classIdentifierImage + "H";
        skin = new Skin();
        skin.add(classIdentifierImage, this.spriteAtlas.findRegions(classIdentifierImage).get(0),
                TextureRegion.class);
        skin.add(widthKey,
                (this.spriteAtlas.findRegions(classIdentifierImage).get(0)).getRegionWidth(),
                Integer.class);
        skin.add(heightKey,
                (this.spriteAtlas.findRegions(classIdentifierImage).get(0)).getRegionHeight(),
                Integer.class);

        float classRatio =
                (float) skin.get(widthKey, Integer.class).intValue()
                        / (float) skin.get(heightKey, Integer.class).intValue();
        // The portrait is a quarter of the screen wide and centred on both axes. Example: a
        // 200x250 region gives a ratio of 0.8; on a 1000-wide screen the portrait is 250 by 312.5.
        float portraitWidth = this.width / 4.0F;
        float portraitHeight = portraitWidth / classRatio;
        Image image = new Image(skin.getDrawable(classIdentifierImage));
        image.setBounds(this.width / 2.0F - portraitWidth / 2.0F, this.height / 2.0F - portraitHeight / 2.0F, portraitWidth,
                portraitHeight);
        this.portrait = image;
        // The field keeps the height set in init but takes the portrait's x and width. It sits
        // below the portrait with a gap of 0.2 of its own height.
        this.nameField.setBounds(this.portrait.getX(), this.portrait.getY() - this.nameField.getHeight() * 1.2F,
                this.portrait.getWidth(), this.nameField.getHeight());
        this.nameField.setVisible(true);
        // The cancel button rests on the portrait's top edge at its right corner, overlapping the
        // portrait by a third of its own width.
        this.cancelButton.setPosition(this.portrait.getX() + this.portrait.getWidth() - this.cancelButton.getWidth() / 3.0F,
                this.portrait.getY() + this.portrait.getHeight());
        this.cancelButton.setVisible(true);
        this.stage.addActor(this.portrait);
        // The portrait is already on the stage; fadeIn only changes alpha, and each call starts
        // the three actors from transparent.
        fadeIn(this.portrait);
        fadeIn(this.nameField);
        fadeIn(this.cancelButton);
    }

    @Override
    public final void showMessage(int code, String message) {
        // Hiding the loading popup first clears the one EnterListener builds before
        // createCharacter, so a reply to that request is not covered by it.
        LoadingPopUpManager.getInstance().hide();
        this.page.showMessage(code, message);
    }

    @Override
    public final void unlockInput() {
        // Only clears the lock. Any message or selection state on screen stays as it is.
        this.inputLocked = false;
    }

    @Override
    public final void load() {
        // Plays the soft click and re-enables the back and enter buttons.
        SoundManagerUI.getInstance().playClickSoft();
        this.inputLocked = false;
    }

    /**
     * Sets the lock before fading, so back and enter ignore clicks during and after the fade. It
     * fades the class figures, class labels, flags, title and faction labels; the background,
     * fire, buttons, name field, cancel button and portrait are not faded. Faded actors stay on
     * the stage at alpha 0.
     */
    public final void fadeOutAll() {
        this.inputLocked = true;
        for (AnimatedImage heroActor : this.heroActors) {
            fadeOut(heroActor);
        }

        for (Label classLabel : this.classLabels) {
            fadeOut(classLabel);
        }

        for (Image flag : this.flagImages) {
            fadeOut(flag);
        }

        fadeOut(this.titleLabel);
        fadeOut(this.draxianLabel);
        fadeOut(this.naruLabel);
    }
}
