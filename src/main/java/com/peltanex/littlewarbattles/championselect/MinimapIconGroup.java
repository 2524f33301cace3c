/*
 * Pools the minimap's unit dots. There are 30 images for each of four colours, created up front.
 * place adds every dot to this image's parent, hidden and sized, so it must run after this actor
 * is in a group. updateUnits then runs per refresh: it colours each character by team and range,
 * shows and positions up to 30 dots per colour relative to the viewed point, and hides the rest of
 * each pool.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;

import java.util.ArrayList;

public final class MinimapIconGroup extends Image  {
	
	/**
	 * Pool sizes and per-colour caps; updateUnits reads them qualified by the class name, because
	 * its locals share these names.
	 */
	private static int yellowCount = 30;
	private static int redCount = 30;
	private static int violetCount = 30;
	private static int greenCount = 30;
	
	private ArrayList<Image> yellowIcons;
    private ArrayList<Image> redIcons;
    private ArrayList<Image> violetIcons;
    private ArrayList<Image> greenIcons;
    
	private float offsetX;
	private float offsetY;
	private float scale;

	public MinimapIconGroup(Drawable green, Drawable yellow, Drawable red, Drawable violet) {
		super();
		
		yellowIcons = new ArrayList<Image>(yellowCount);
	    for (int i = 0; i < yellowCount; i++) {
	    	yellowIcons.add(i, new Image(yellow)); 
	    }
	    
	    redIcons = new ArrayList<Image>(redCount);
	    for (int i = 0; i < redCount; i++) {
	    	redIcons.add(i, new Image(red)); 
	    }
	    
	    violetIcons = new ArrayList<Image>(violetCount);
	    for (int i = 0; i < violetCount; i++) {
	    	violetIcons.add(i, new Image(violet)); 
	    }
	    
	    greenIcons = new ArrayList<Image>(greenCount);
	    for (int i = 0; i < greenCount; i++) {
	    	greenIcons.add(i, new Image(green)); 
	    }
	}
	
	/**
	 * width and height are the dot size; they are also kept as offsets for centring dots in
	 * updateUnits.
	 */
	public final void place(float width, float height, float zoom) {
		this.offsetX = width;
		this.offsetY = height;
		// zoom 0.4 gives a scale of 528.
		this.scale = zoom * 5280.0f / 4.0f;

		for (int i = 0; i < yellowCount; i++) {
			// Dots go into the parent, not into this image, so they are drawn over the map image
			// rather than scaled with it.
			getParent().addActor(yellowIcons.get(i));
			yellowIcons.get(i).setVisible(false);
			
			yellowIcons.get(i).setSize(width, height);
		}
		for (int i = 0; i < redCount; i++) {
			getParent().addActor(redIcons.get(i));
			redIcons.get(i).setVisible(false);
			
			redIcons.get(i).setSize(width, height);
		}
		
		for (int i = 0; i < violetCount; i++) {
			getParent().addActor(violetIcons.get(i));
			violetIcons.get(i).setVisible(false);
			
			violetIcons.get(i).setSize(width, height);
		}
		for (int i = 0; i < greenCount; i++) {
			getParent().addActor(greenIcons.get(i));
			greenIcons.get(i).setVisible(false);
			
			greenIcons.get(i).setSize(width, height);
		}
	}
    
    /**
     * Each element of enemies must be a BattleCharacter, or the loop throws ClassCastException.
     */
    public final void updateUnits(ArrayList enemies, float viewedX, float viewedY, int team, float worldWidthInPixels) {
		int yellowCount = 0, redCount = 0, greenCount = 0, violetCount = 0;
		
		float enemyx;
		float enemyy;
		for (BattleCharacter enemy : (ArrayList<BattleCharacter>) enemies) {
			
			// Both axes are divided by the world width. With scale 528, worldWidthInPixels 2200
			// and a character 500 pixels right of viewedX, enemyx is 120.
			enemyx = (scale * (enemy.position.getX() - viewedX) / worldWidthInPixels);
			enemyy = (scale * (enemy.position.getY() - viewedY) / worldWidthInPixels);
			
			// Same tier as team: yellow when the range is not -1, green when it is. Tier equal to
			// 1 - team: red. Any other tier: violet.
			if (enemy.getTier() == team) {
				if (enemy.getRange() != -1 && enemy.getRange() != -1) {
					// Characters beyond a colour's cap of 30 get no dot.
					if (yellowCount < MinimapIconGroup.yellowCount) {
						yellowIcons.get(yellowCount++).setVisible(true);;
						// The dot's centre is placed relative to the parent's centre. With parent
						// width 100 and offsetX 10, enemyx 120 lands at x 175.
						yellowIcons.get(yellowCount-1).setPosition(
								(enemyx + 0.5f * (getParent().getWidth() + offsetX)), 
								(enemyy + 0.5f * (getParent().getHeight() - offsetY)), 
								Align.center);
					}
				}
				else {
					if (greenCount < MinimapIconGroup.greenCount) {
						greenIcons.get(greenCount++).setVisible(true);;
						greenIcons.get(greenCount-1).setPosition(
								(enemyx + 0.5f * (getParent().getWidth() + offsetX)), 
								(enemyy + 0.5f * (getParent().getHeight() - offsetY)), 
								Align.center);
					}
				}
			}
			else if (enemy.getTier() == 1 - team) {
				if (redCount < MinimapIconGroup.redCount) {
					redIcons.get(redCount++).setVisible(true);;
					redIcons.get(redCount-1).setPosition(
							(enemyx + 0.5f * (getParent().getWidth() + offsetX)), 
							(enemyy + 0.5f * (getParent().getHeight() - offsetY)), 
							Align.center);
				}
			}
			else {
				if (violetCount < MinimapIconGroup.violetCount) {
					violetIcons.get(violetCount++).setVisible(true);
					violetIcons.get(violetCount-1).setPosition(
							(enemyx + 0.5f * (getParent().getWidth() + offsetX)), 
							(enemyy + 0.5f * (getParent().getHeight() - offsetY)), 
							Align.center);
				}
				
			}
		}
		// Hides the unused rest of each pool, so dots shown on the last call but not needed now
		// disappear.
		for (; yellowCount < MinimapIconGroup.yellowCount; yellowCount++) {
			yellowIcons.get(yellowCount).setVisible(false);
		}
		for (; redCount < MinimapIconGroup.redCount; redCount++) {
			redIcons.get(redCount).setVisible(false);
		}
		for (; violetCount < MinimapIconGroup.violetCount; violetCount++) {
			violetIcons.get(violetCount).setVisible(false);
		}
		for (; greenCount < MinimapIconGroup.greenCount; greenCount++) {
			greenIcons.get(greenCount).setVisible(false);
		}
    }
    
}
