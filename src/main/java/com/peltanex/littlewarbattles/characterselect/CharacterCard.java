package com.peltanex.littlewarbattles.characterselect;

import app.battle.BattleEffects;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Scaling;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;

/**
 * The Class CharacterCard.
 * 
 */
public final class CharacterCard extends CharacterButton {
	
	/** The character id. */
	public int characterId;
	
	/** The icon corresponding to the character's class. */
	private Image icon;
	
	/** The name of the character. */
	private Label nameLabel;
	
	/** The level of the character. */
	private Label levelLabel;
	
	/** The title of the character. */
	private Label titleLabel;
	
	/** The cost of the character. */
	private Label costLabel;
	
	/** The icon's aspect ratio */
	private float iconAspect;
	
	
	/**
	 * Abstraction for a character card representation.
	 *
	 * @param charId
	 * 		Unique character identification number.
	 * @param name
	 * 		Name of the character.
	 * @param charClass
	 * 		Represents the class of the character. 
	 * @param level
	 * 		Level of the character.
	 * @param skin
	 * 		Skin used for the character card.
	 * @param cost
	 * 		If the character has an assigned cost.
	 * @param width
	 * 		Dimension of the button.
	 * @param height
	 * 		Dimension of the button.
	 * @param f
	 * 		Custom font for this character's associated labels.
	 */
	public CharacterCard(int charId, String name, int charClass, int level, Skin skin, int cost, float width, float height, BitmapFont f) {

		super(skin, width);

		characterId = charId;
		
		icon = new Image();
		// Setup class type icon
		String iconType = "";
		// charClass 0 to 5 select a class icon; any other value leaves iconType empty, giving a
		// drawable name such as "Icon1" that the skin must also provide.
		switch (charClass) {
		case 0:
			iconType = "Warrior";
			break;
		case 1:
			iconType = "Necro";
			break;
		case 2:
			iconType = "Lancer";
			break;
		case 3:
			iconType = "Knight";
			break;
		case 4:
			iconType = "Paladin";
			break;
		case 5:
			iconType = "Archer";
			break;
		}
		int iconLevel = 1;
		// Icon tier: levels below 10 give 1, 10 to 24 give 2, and 25 or above give 3, so level 24
		// maps to 2 and 25 maps to 3.
		if(level >= 10) {
			iconLevel = (level < 25) ? 2 : (level >= 25)? 3 : iconLevel;
		}
		
		icon.setDrawable(skin.getDrawable("Icon" + iconType + iconLevel));
		
		icon.setScaling(Scaling.fit);
		
		LabelStyle nameStyle = new LabelStyle(f, Color.YELLOW);
		nameLabel = new Label(name,nameStyle);
		
		LabelStyle levelStyle = new LabelStyle(f, Color.WHITE);
		// The level number is appended directly after the translated prefix, so any spacing must
		// come from the translation.
		levelLabel = new Label(Translations.getInstance().translate(Message.Level) + level,levelStyle);
		
		// Setup title label
		String charTitle = "";
		Color col = Color.WHITE;
		// Title text and color follow the same charClass numbering as the icon; unknown classes
		// get an empty white title.
		switch (charClass) {
		case 0:
			charTitle = "Naru Warrior";
			col = Color.BROWN;
			break;
		case 1:
			charTitle = "Naru Necromancer";
			col = Color.PURPLE;
			break;
		case 2:
			charTitle = "Naru Lancer";
			col = Color.ORANGE;
			break;
		case 3:
			charTitle = "Draxian Knight";
			col = Color.SKY;
			break;
		case 4:
			charTitle = "Draxian Paladin";
			col = Color.PINK;
			break;
		case 5:
			charTitle = "Draxian Archer";
			col = Color.GREEN;
			break;
		}
		LabelStyle titleStyle = new LabelStyle(f, col);
		// The leading spaces in the title keep a small gap from the level text it shares a row
		// with.
		titleLabel = new Label("   " + charTitle,titleStyle);
		
		// Setup cost label
		String charCost = BattleEffects.mapNameForId(cost);
		LabelStyle costStyle = new LabelStyle(f, Color.GRAY);
		costLabel = new Label(charCost,costStyle);
		
		// The ghost icon's aspect ratio is applied to every class icon, so class icons are
		// expected to share its proportions.
		iconAspect = BattleEffects.regionAspectRatio("IconGhost", skin);
	}
	
	/**
	 * Lays out the card's contents.
	 */
	@Override
	public final void layoutContents() {
		addActor(icon);
		addActor(titleLabel);
		addActor(levelLabel);
		addActor(costLabel);
		addActor(nameLabel);
		
		// Same fractions as CreateCharacterButton; e.g. a unitHeight of 101 gives a margin of 21
		// and an icon size of 65.
		float iconMargin = unitHeight * 0.20792079f;
		float iconSize = unitHeight * 0.64356434f;
		float iconWidth = iconSize / iconAspect;
		float textPanelWidth = unitWidth * 0.6096904f;
		float textPanelHeight = iconSize / 3.0f;
		float textPanelLeft = unitWidth * 0.27590847f;
		float textPanelBottom = unitHeight * 0.23267327f;
		
		icon.setBounds(unitWidth * 0.06864065f, iconMargin, iconWidth, iconSize);
		
		// The text panel has three rows from the bottom up: cost, then level and title, then name.
		nameLabel.setBounds(textPanelLeft, textPanelBottom +  textPanelHeight * 2f, textPanelWidth, textPanelHeight);
		levelLabel.setBounds(textPanelLeft, textPanelBottom +  textPanelHeight * 1f, textPanelWidth, textPanelHeight);
		// Alignment 16 is right; the title shares the level's row, so it is pushed to the right
		// edge while the level stays on the left.
		titleLabel.setAlignment(16); // right-aligned
		titleLabel.setBounds(textPanelLeft, textPanelBottom +  textPanelHeight * 1f, textPanelWidth, textPanelHeight);
		costLabel.setBounds(textPanelLeft, textPanelBottom, textPanelWidth, textPanelHeight);
		
		// Each label is scaled to fit half the unit width and a quarter of the unit height.
		BattleEffects.fitLabelScale(nameLabel, 1.0f, 1.0f, unitWidth / 2f, unitHeight / 4.0f);
		BattleEffects.fitLabelScale(levelLabel, 1.0f, 1.0f, unitWidth / 2f, unitHeight / 4.0f);
		BattleEffects.fitLabelScale(titleLabel, 1.0f, 1.0f, unitWidth / 2f, unitHeight / 4.0f);
		BattleEffects.fitLabelScale(costLabel, 1.0f, 1.0f, unitWidth / 2f, unitHeight / 4.0f);
	}
	

}
