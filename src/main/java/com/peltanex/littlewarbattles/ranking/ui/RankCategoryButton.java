/*
 * Builds a ranking-category button from RankListPanel's skin: a shared background style plus an up
 * icon and an over icon chosen by the ranking type's name. Clicks go through
 * RankButtonClickListener, which calls showList on the panel until disable is called. The two
 * icons overlap exactly, and callers choose the visible one with bringUpImageToFront or
 * bringOverImageToFront.
 */
package com.peltanex.littlewarbattles.ranking.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.peltanex.littlewarbattles.battlehud.StatsListType;
import app.battle.BattleEffects;

/**
 * A button to choose the type of ranking to be displayed
 */
final class RankCategoryButton extends Button {

	private StatsListType rank;
	final RankListPanel menu;
	boolean disabled = false;

	private ButtonStyle style;
	private Image upImage;
	private Image overImage;
	private float overSize;


	RankCategoryButton(final RankListPanel menu, StatsListType rank) {
		super();
		this.menu = menu;
		this.rank = rank;
		style = new ButtonStyle();

		style.up = menu.skin.getDrawable("RankButtonCategUp");
		style.down = menu.skin.getDrawable("RankButtonCategOver");
		// Down and over share one drawable, so hovering and pressing look the same.
		style.over = style.down;

		setStyle(style);

		// Drawable names are built from the type's toString, so a type printing as X needs
		// RankButtonXUp and RankButtonXOver in the skin.
		upImage = new Image(menu.skin.getDrawable("RankButton" + rank.toString() + "Up"));
		overImage = new Image(menu.skin.getDrawable("RankButton" + rank.toString() + "Over"));

		overSize = BattleEffects.regionAspectRatio("RankButtonCategOver", menu.skin);

		addListener(new RankButtonClickListener(this, menu, rank));
	}

	/**
	 * This reads the current width and height, so it must run after the button is sized. Icon
	 * height is 80% of the button height, width comes from the up icon's region ratio, and the
	 * icon is centred horizontally with a 10% bottom margin. For example, a button 50 high gives h
	 * 40 and y 5.
	 */
	final void layoutImages() {
		float h = 0.80f * getHeight();
		float w = h / BattleEffects.regionAspectRatio("RankButton" + rank.toString() + "Up", menu.skin);
		float x = 0.5f * (getWidth() - w);
		float y = 0.1f * getHeight();

		addActor(upImage);
		// overImage is added last, so it draws on top until one of the toFront methods is called.
		addActor(overImage);

		upImage.setBounds(x, y, w, h);
		overImage.setBounds(x, y, w, h);
	}


	public final void disable() {
		// This sets only the flag that RankButtonClickListener checks, and leaves Button's own
		// disabled state unchanged.
		disabled = true;
	}

	final void bringUpImageToFront() {
		upImage.toFront();
	}

	final void bringOverImageToFront() {
		overImage.toFront();
	}

	final float getOverSize() {
		return overSize;
	}
}
