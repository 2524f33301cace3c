/*
 * Minimap drawn inside a viewport frame, with a pulsing marker at its centre. createActors builds
 * the frame, the marker, this clipped widget and an empty overlay, sizes them from the screen
 * width, and returns them for the caller to add. It must run before layoutPopup, which needs the
 * icons and inner size it sets. Each layoutPopup shifts the map image inside a scroll pane so the
 * viewed world point sits at the widget's centre, swaps the map image when diff changes, and
 * passes the characters to the dot pool.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.peltanex.littlewarbattles.battlehud.ChatPopup;
import com.peltanex.littlewarbattles.model.BattleWorld;

import java.util.ArrayList;

public final class MinimapWidget extends WidgetGroup implements ChatPopup {
	
	/**
	 * Frame image; its size sets the layout of everything else.
	 */
	private Image viewportImage;
	private Image iconImage;
	private WidgetGroup overlay;
	
	private ScrollPane scrollPane;
	
	private MinimapIconGroup icons;
		
	private Skin skin;
	
	private float baseIconWidth;
	/**
	 * Holds a ratio from BattleEffects, not a pixel height; createActors declares a local of the
	 * same name for the marker's height in pixels.
	 */
	private float iconHeight;
	private float viewportHeight;
	
	private float originX;
	private float originY;
	
	private float iconSize;
	private float zoom;
	private float mapScale;
	
	private float innerWidth;
	private float innerHeight;
	
	private float aspect;
	
	private String iconName;
	/**
	 * Starts at 0, so the selectIcon(1) in createActors always loads a map image.
	 */
	private int selected;
	
	public MinimapWidget(Skin skin) {
		super();
		this.skin = skin;
		this.zoom = 0.4f;
		this.selected = 0;
		this.overlay = new WidgetGroup();
	}
	
	private void selectIcon(int diff) {
		// Repeating the current id skips the lookup.
		if (selected == diff) {
			return;
		}
		selected = diff;
		this.iconName = app.battle.BattleEffects.mapNameForId(diff);
		if (iconName == "") {
			return;
		}
		icons.setDrawable(skin.getDrawable(iconName));
		aspect = app.battle.BattleEffects.regionAspectRatio(iconName, skin);
		
	}

	// PUBLIC METHODS
	@Override
	public final void layoutPopup(float viewedX, float viewedY, int diff, ArrayList enemies, int team) {
		selectIcon(diff);
		// Includes a border of 16 tiles at 22 pixels each: a map width of 84 gives 2200.
		float worldWidthInPixels = (BattleWorld.mapWidth + 16) * 22;
		float worldHeightInPixels = (BattleWorld.mapHeight + 16) * 22;
		// Offsets by the viewed point plus half the border (16 * 11). With viewedX 924,
		// worldWidthInPixels 2200, mapScale 400 and innerWidth 95.3125, x is 47.66 - 200 =
		// -152.34, which puts that point at the widget's centre.
		icons.setBounds(
				0.5f * innerWidth - ((viewedX + 16 * 11) / worldWidthInPixels) * mapScale,
				0.5f * innerHeight - ((viewedY + 16 * 11) / worldHeightInPixels) * mapScale * this.aspect,
				mapScale,
				mapScale * this.aspect);
		icons.updateUnits(enemies, viewedX, viewedY, team, worldWidthInPixels);
		
	}
	
	@Override
    public final Actor[] createActors(float width, float height) {
    	
    	// Drawables are passed in the order the constructor expects: green, yellow, red, violet.
    	this.icons = new MinimapIconGroup(
    			skin.getDrawable("MinimapIconGreen"), 
    			skin.getDrawable("MinimapIconYellow"), 
    			skin.getDrawable("MinimapIconRed"), 
    			skin.getDrawable("MinimapIconViolet")
    			);
    	
    	selectIcon(1);
       	
    	this.viewportImage = new Image(skin.getDrawable("MinimapViewport"));
    	this.iconImage = new Image(skin.getDrawable("MinimapIconGreen"));
    	
    	// Used as a height-per-width factor: the frame height is this value times its width.
    	baseIconWidth = app.battle.BattleEffects.regionAspectRatio("MinimapViewport", skin);
    	iconHeight = app.battle.BattleEffects.regionAspectRatio("MinimapIconGreen", skin);
    	// The frame is an eighth of the screen width; with width 1000, iconSize is 125.
    	iconSize = width * 0.125f;
    	viewportHeight = baseIconWidth * iconSize;
    	// The frame touches the right edge and sits below the top, with a gap of 0.08 of its
    	// height.
    	originX = width - iconSize * 1;
    	originY = height - viewportHeight * 1.08f;
    	
		viewportImage.setBounds(originX, originY, iconSize, viewportHeight);
		mapScale = width * zoom;
		
    	// The marker is centred horizontally in the frame, and its height follows the green icon's
    	// factor.
    	float iconWidth = iconSize * 0.049261082f;
    	float iconHeight = iconWidth * this.iconHeight;
    	
    	iconImage.setBounds(
    			originX + 0.5f * iconSize - 0.5f * iconWidth, 
    			originY + 0.5f * viewportHeight - 0.4f * iconHeight, 
    			iconWidth, 
    			iconHeight
    			);

		// Pulses between 1.05 and 0.9 scale, a quarter second each way, until removed.
		iconImage.addAction(
				Actions.forever(Actions.sequence(
						Actions.scaleTo(1.05f, 1.05f, 0.25f),
						Actions.scaleTo(0.9f, 0.9f, 0.25f)
				))
		); 

		Table table = new Table();
		table.addActor(icons);
		// The map image sits in a table inside a scroll pane that fills this widget, so
		// layoutPopup can move it past the widget's edges.
		scrollPane = new ScrollPane(table);
		this.addActor(scrollPane); 
		scrollPane.setScrollingDisabled(false, false);
		
		// The widget is the frame's inner area: inset 0.1 of its width from the left and 0.125 of
		// its height from the bottom.
		innerWidth = iconSize * 0.7625f;
		innerHeight = viewportHeight * 0.8f;
		setBounds(
				originX + iconSize * 0.1f, 
				originY + viewportHeight * 0.125f, 
				innerWidth, 
				innerHeight);
		
		scrollPane.setBounds(0, 0, this.innerWidth, this.innerHeight);
		table.setBounds(0, 0, this.innerWidth, this.innerHeight);
		// Must come after icons is added to the table, because place adds the dots to the icons'
		// parent.
		icons.place(iconWidth, iconHeight, zoom);
		
		// this is first, so it is added beneath the frame and the marker if the caller adds them
		// in order.
		return new Actor[]{ this, viewportImage, iconImage, overlay };
    }
}
