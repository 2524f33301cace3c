/*
 * Character-select button that offers to create a new character: it shows the ghost icon and a
 * translated caption, placed with the same fractions of unitWidth and unitHeight as CharacterCard.
 */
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

public final class CreateCharacterButton extends CharacterButton {
	
	private Label caption;
	private Image icon = new Image();
	private float iconAspect;
	
	public CreateCharacterButton(Skin skin, float width, float height, BitmapFont f) {

		super(skin, width);

		icon.setDrawable(skin.getDrawable("IconGhost"));
		icon.setScaling(Scaling.fit);
		
		String createNewChar = Translations.getInstance().translate(Message.CreateNewCharacter);
		
		LabelStyle style = new LabelStyle(f, Color.WHITE);
		caption = new Label(createNewChar,style);
		
		// Kept for layoutContents, where the icon width is derived from the icon height divided by
		// this value.
		iconAspect = BattleEffects.regionAspectRatio("IconGhost", skin);
	}
	
	@Override
	public final void layoutContents() {
		
		addActor(icon);
		addActor(caption);
		
		float iconMargin = unitHeight * 0.20792079f;
		float iconSize = unitHeight * 0.64356434f;
		float iconWidth = iconSize / iconAspect;
		float textPanelWidth = unitWidth * 0.6096904f;
		// Each text row is a third of the icon height: with unitHeight 101, iconSize is about 65
		// and a row about 21.7.
		float textPanelHeight = iconSize / 3.0f;
		float textPanelLeft = unitWidth * 0.27590847f;
		float textPanelBottom = unitHeight * 0.23267327f;
		
		icon.setBounds(unitWidth * 0.06864065f, iconMargin, iconWidth, iconSize);
		
		// The caption sits in the middle of the three text rows, one row height above
		// textPanelBottom.
		caption.setBounds(textPanelLeft, textPanelBottom + textPanelHeight, textPanelWidth, textPanelHeight);
		
		// The caption may scale up to 0.65 of unitWidth, wider than the half width CharacterCard
		// allows its labels.
		BattleEffects.fitLabelScale(caption, 1.0f, 1.0f, unitWidth * 0.65f, unitHeight / 4.0f);
	}
	
	
}
