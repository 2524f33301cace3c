/*
 * Gathers the fields of a connection record, a set of texture regions and a font into one object
 * used to build characters. Record fields are renamed on the way: id becomes teamId, width range,
 * score cost, timeout cooldown, height tier and label description. Health later reads cost as
 * starting health and cooldown as maximum health.
 */
package com.peltanex.littlewarbattles.model.characters;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewarbattles.animation.AnimationSource;
import com.peltanex.littlewarbattles.connection.BaseRecord;

public class CharacterParams {

	public int teamId;
	
	public TextureRegion icon;
	public AnimationSource animations;
	
	public TextureRegion portrait;
	public TextureRegion portraitPressed;
	public TextureRegion thumbnail;
	public TextureRegion thumbnailPressed;
	public TextureRegion cardBackground;
	public TextureRegion cardFrame;
	
	public BitmapFont font;
	
	public String description;
	
	public int range;
	
	public int tier;
	
	public int cost;
	public int cooldown;
	
	/**
	 * Positional arguments: thumbnailPressed comes before thumbnail, and cardBackground before
	 * cardFrame.
	 */
	public CharacterParams(final BaseRecord record, final AnimationSource animations, final TextureRegion portrait, final TextureRegion portraitPressed, final TextureRegion cardBackground, final TextureRegion cardFrame, final TextureRegion thumbnailPressed, final TextureRegion thumbnail, final TextureRegion icon, final BitmapFont font) {
		
		teamId = record.id;
		this.icon = icon;
		this.animations = animations;
		
		this.portrait = portrait;
		this.portraitPressed = portraitPressed;
		this.cardBackground = cardBackground;
		this.cardFrame = cardFrame;
		
		this.range = record.width;
		this.font = font;
		
		this.thumbnail = thumbnail;
		this.thumbnailPressed = thumbnailPressed;
		cost = record.score;
		cooldown = record.timeout;
		tier = record.height;
		
		description = record.label;
		
	}

}
