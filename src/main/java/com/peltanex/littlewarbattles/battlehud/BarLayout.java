/*
 * Builds the battle HUD's bar cluster as positioned scene2d actors, sizing each piece from the
 * viewport width and keeping its aspect ratio from width and height integers stored in the skin.
 * buildLayout must run before any getter, because it creates the images, labels and anchor widget
 * the getters return. Most pieces are placed relative to one placed earlier, so the order of
 * setBounds calls matters. The returned array lists the pieces to show, while the life-bar and
 * flash getters hand out subsets of them, and the anchor widget is reached only through its
 * getter.
 */
package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import app.battle.BattleEffects;

public class BarLayout {

	/**
	 * These fields are assigned by buildLayout and replaced on each call; before the first call
	 * they and every getter's results are null.
	 */
	private Image lifeBar04;
	private Image lifeBar05;
	private Image lifeBar06;
	private Image lifeBar07;
	private Label loadingLabel;

	private Label valueLabel09;
	private Label valueLabel04;
	private Label valueLabel07;
	private Image lifeBar10;
	private Image lifeBar11;
	private Image lifeBar13;
	private Widget anchorWidget;
	private Skin skin;

	public BarLayout(Skin skin) {
		this.skin = skin;
	}

	public Actor[] getLifeBarActors() {
		// A new array is built on each call from the current fields, so it reflects the latest
		// build.
		return new Actor[] { lifeBar04, lifeBar05, lifeBar13, lifeBar10 };
	}

	public Actor[] buildLayout(float roamWidth, float roamHeight) {
		// Each ratio is width over height; casting to float before dividing keeps the fraction,
		// e.g. 250 and 100 give 2.5 rather than the integer result 2.
		float ratio01 = (float) skin.get("barlife_01W", Integer.class) / skin.get("barlife_01H", Integer.class);
		float ratio02 = (float) skin.get("barlife_02W", Integer.class) / skin.get("barlife_02H", Integer.class);
		float ratio03 = (float) skin.get("barlife_03W", Integer.class) / skin.get("barlife_03H", Integer.class);
		float ratio04 = (float) skin.get("barlife_04W", Integer.class) / skin.get("barlife_04H", Integer.class);
		float ratio06 = (float) skin.get("barlife_06W", Integer.class) / skin.get("barlife_06H", Integer.class);
		float ratio08 = (float) skin.get("barlife_08W", Integer.class) / skin.get("barlife_08H", Integer.class);
		float ratio09 = (float) skin.get("barlife_09W", Integer.class) / skin.get("barlife_09H", Integer.class);
		float ratio10 = (float) skin.get("barlife_10W", Integer.class) / skin.get("barlife_10H", Integer.class);
		float ratio11 = (float) skin.get("barlife_11W", Integer.class) / skin.get("barlife_11H", Integer.class);

		float ratioPortrait = (float) skin.get("portraitW", Integer.class) / skin.get("portraitH", Integer.class);

		Image img01 = new Image(skin.getDrawable("barlife_01"));
		Image img02 = new Image(skin.getDrawable("barlife_02"));
		Image img03 = new Image(skin.getDrawable("barlife_03"));
		lifeBar04 = new Image(skin.getDrawable("barlife_04"));
		lifeBar05 = new Image(skin.getDrawable("barlife_05"));

		lifeBar10 = new Image(skin.getDrawable("barlife_10"));

		lifeBar06 = new Image(skin.getDrawable("barlife_06"));
		lifeBar07 = new Image(skin.getDrawable("barlife_07"));
		lifeBar11 = new Image(skin.getDrawable("barlife_11"));

		lifeBar13 = new Image(skin.getDrawable("barlife_13"));

		Image img09 = new Image(skin.getDrawable("barlife_09"));
		Image img08 = new Image(skin.getDrawable("barlife_08"));

		Image portrait = new Image(skin.getDrawable("portrait"));

		// Widths are fractions of the viewport width and heights follow from the ratio: with
		// roamWidth 840, w01 is 200, a ratio of 4 gives h01 50, and the image sits 60 units below
		// the top edge.
		float w01 = roamWidth / 4.2f;
		float h01 = w01 / ratio01;
		img01.setBounds(0, roamHeight - h01 * 1.20f, w01, h01);

		float w02 = roamWidth / 6f;
		float h02 = w02 / ratio02;
		img02.setBounds(w02 * 0.4f, roamHeight - h02 * 1.38f, w02, h02);

		float w03 = roamWidth / 9.5f;
		float h03 = w03 / ratio03;
		img03.setBounds(w03 / 10f, roamHeight - h03 * 1.1f, w03, h03);

		// The first bar is sized and offset from img02, so img02 must already be placed; with
		// roamWidth 840, w02 is 140 and w04 about 77.8.
		float w04 = w02 / 1.8f;
		float h04 = w04 / ratio04;
		float x04 = img02.getX() + w04 / 1.65f;
		float y04 = img02.getY() + h04 / 1.03f;
		lifeBar04.setBounds(x04, y04, w04, h04);
		// lifeBar05 and lifeBar13 copy lifeBar04's bounds exactly, so the three overlay one
		// another.
		lifeBar05.setBounds(lifeBar04.getX(), lifeBar04.getY(), lifeBar04.getWidth(), lifeBar04.getHeight());
		lifeBar13.setBounds(lifeBar04.getX(), lifeBar04.getY(), lifeBar04.getWidth(), lifeBar04.getHeight());
		// scaleBy adds to the default scale of 1, leaving scaleX at 0, so lifeBar13 draws with no
		// width until its scale is changed.
		lifeBar13.scaleBy(-1f, 0f);

		float w06 = lifeBar04.getWidth();
		float h06 = w06 / ratio06;
		// lifeBar07 keeps lifeBar04's x and width and is dropped by 1.44 of its own height;
		// lifeBar06 then copies it and gets the same zero horizontal scale.
		lifeBar07.setBounds(lifeBar04.getX(), lifeBar04.getY() - h06 * 1.44f, w06, h06);
		lifeBar06.setBounds(lifeBar07.getX(), lifeBar07.getY(), lifeBar07.getWidth(), lifeBar07.getHeight());
		lifeBar06.scaleBy(-1f, 0f);

		float w09 = roamWidth / 21f;
		float h09 = w09 / ratio09;
		img09.setBounds(img03.getX() - w09 / 4.5f, img03.getY() - h09 / 4.5f, w09, h09);

		float w08 = roamWidth / 8f;
		float h08 = w08 / ratio08;
		img08.setBounds(img03.getX(), img03.getY() - h08 / 1.4f, w08, h08);

		float w10 = w04 / 14f;
		float h10 = w10 / ratio10;
		// lifeBar10 starts at lifeBar04's right edge and is a fourteenth of its width, narrowed
		// again by 1.1: w04 77.8 gives w10 about 5.6 and a set width of about 5.1.
		lifeBar10.setBounds(x04 + w04, lifeBar05.getY() + lifeBar05.getHeight() / 30f, w10 / 1.1f, h10);

		float w11 = w06 / 20f;
		float h11 = w11 / ratio11;
		// lifeBar11 sits at lifeBar06's right edge, which uses its unscaled width, and is shifted
		// down by a thirtieth of the bar height.
		lifeBar11.setBounds(lifeBar06.getX() + lifeBar06.getWidth(), lifeBar06.getY() - lifeBar06.getHeight() / 30f,
				w11, h11);

		// All four labels share this one LabelStyle object, so a change to its font affects every
		// one of them.
		BitmapFont fnt = GameFonts.getInstance().plainFont1;
		Label.LabelStyle lbl = new Label.LabelStyle();
		lbl.font = fnt;

		loadingLabel = new Label("Loading..", lbl);
		BattleEffects.layoutLabel(loadingLabel, img08, 1f, roamWidth, roamHeight, 0f, 1f / 7f);

		valueLabel09 = new Label("0", lbl);
		BattleEffects.layoutLabel(valueLabel09, img09, 1f, roamWidth, roamHeight, -0.073529415f, 2f / 17f);

		valueLabel04 = new Label("0", lbl);
		BattleEffects.layoutLabel(valueLabel04, lifeBar04, 1f, roamWidth, roamHeight, 0f, 3f / 25f);

		valueLabel07 = new Label("0", lbl);
		BattleEffects.layoutLabel(valueLabel07, lifeBar07, 1f, roamWidth, roamHeight, 0f, 7f / 19f);

		float wportrait = roamWidth / 18f;
		float hportrait = wportrait / ratioPortrait;
		// Centred vertically on img03; dividing by 1.8 rather than 2 shifts it left of centre by
		// about 0.056 of its own width.
		portrait.setBounds(img03.getX() + img03.getWidth() / 2f - wportrait / 1.8f,
				img03.getY() + img03.getHeight() / 2f - hportrait / 2f, wportrait, hportrait);

		// The anchor has zero width and spans img08's height from img02's right edge, so it
		// supplies only a position and a height.
		float y = img08.getY();
		float h = img08.getHeight();
		float x = img02.getX() + img02.getWidth();
		anchorWidget = new Widget();
		anchorWidget.setBounds(x, y, 0f, h);

		return new Actor[] { img01, img02, lifeBar04, lifeBar05, lifeBar07, lifeBar06, img03, portrait, img08, img09,
				lifeBar10, lifeBar13, valueLabel04, loadingLabel, lifeBar11, valueLabel07, valueLabel09 };

	}

	/**
	 * Returns the lower bar pair and the small piece at its right edge, built by buildLayout.
	 */
	public Actor[] getFlashActors() {
		return new Actor[] { lifeBar07, lifeBar06, lifeBar11 };
	}

	public Label getLoadingLabel() {
		return loadingLabel;
	}

	public Label getValueLabel09() {
		return valueLabel09;
	}

	public Label getValueLabel04() {
		return valueLabel04;
	}

	public Label getValueLabel07() {
		return valueLabel07;
	}

	public Widget getAnchorWidget() {
		return anchorWidget;
	}

}
