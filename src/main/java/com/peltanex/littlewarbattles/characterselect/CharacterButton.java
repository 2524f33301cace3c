package com.peltanex.littlewarbattles.characterselect;

import app.battle.BattleEffects;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * The Class CharacterButton.
 * 
 */
public abstract class CharacterButton extends Button
{
	
	/** The button's icon name in the skin. */
	private static String iconName = "ButtonChar";
	
	/** The dimensional ratio of the button. */
	private float aspectRatio;
	
	/** The unit width for the button's image. */
	protected float unitWidth;
	
	/** The unit height for the button's image. */
	protected float unitHeight;
	
	/**
	 * Sets up the common characteristics for the character
	 * button's subclasses.
	 *
	 * @param skin
	 * 		Allows to define a button's image.
	 * @param width
	 * 		Used for calculating unitWidth.
	 */
	public CharacterButton(Skin skin, float width)
	{
		ButtonStyle s = new ButtonStyle();
		// The skin must hold "ButtonChar" and "ButtonCharOn"; the pressed and hover states share
		// the On drawable.
		s.up = skin.getDrawable(iconName);
		s.down = s.over = skin.getDrawable(iconName + "On");
			
		setStyle(s);
		// regionAspectRatio is used as height over width here, since unitHeight multiplies by it.
		aspectRatio = BattleEffects.regionAspectRatio(iconName, skin);
			
		// Each card occupies 0.37875 of the given width; with width 800, unitWidth is 303.
		unitWidth = width * 0.378750f;
		unitHeight = unitWidth * aspectRatio;
	}

	/**
	 * Abstract method used for placing a button's contents in the
	 * character selection view.
	 */
	public abstract void layoutContents();

	/**
	 * Gets the aspect ratio of the button.
	 *
	 * @return float value for the button's aspect ratio.
	 */
	public final float getAspectRatio()
	{
		return aspectRatio;
	}
}
