/*
 * Static helpers for the battle map and its layout. They scale values from a 1440x810 reference
 * layout and turn pixel positions on 22-pixel tiles into grid tiles. They also group tiles into
 * 5x5 zones, snap characters to tile edges, search for nearby enemies, and look up class types and
 * directions. Pixel Y runs opposite to grid row order, so getTileAt, getRowZone and fixPosition
 * all flip rows with mapHeight - 1 - row or mapHeight - row. fixPosition and getDirectionAngle use
 * the same direction codes. Enemy search appends IndexedValue entries to a list the caller
 * supplies.
 */
package com.peltanex.littlewarbattles.util;

import com.peltanex.littlewarbattles.model.GridTile;
import com.peltanex.littlewarbattles.model.IndexedValue;
import com.peltanex.littlewarbattles.model.BattleWorld;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;
import com.peltanex.littlewarbattles.model.characters.players.PlayerLocal;
import com.peltanex.littlewarbattles.model.item.Droppable;
import com.peltanex.littlewarbattles.model.sprites.DrawableSprite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public final class GameUtils {
	
	/**
	 * A single shared comparator instance serves every call to sortByValueDescending.
	 */
	private static DescendingValueComparator comparator = new DescendingValueComparator();
	// class type -> class group
	private static HashMap classGroups;
	static {
		classGroups = new HashMap();
		// Types 5, 3 and 4 form group 0. Types 0 to 2 and 8 to 11 form group 1, and type 12 forms
		// group 3. No key maps to group 2.
		classGroups.put(5, 0);
		classGroups.put(3, 0);
		classGroups.put(4, 0);
		
		classGroups.put(2, 1);
		classGroups.put(1, 1);
		classGroups.put(0, 1);
		
		classGroups.put(8, 1);
		classGroups.put(9, 1);
		classGroups.put(11, 1);
		classGroups.put(10, 1);
		
		classGroups.put(12, 3);
	}
	
	/**
	 * Maps a value laid out for a 1440-wide reference screen onto the real width; for example, 720
	 * on a 1920-wide screen gives 720*1920/1440 = 960.
	 */
	public final static float scaleToWidth(float value, float screenWidth){
		float x = value * screenWidth/1440.0f;
		return x;
	}
	
	/**
	 * Same scaling as scaleToWidth, against an 810-high reference; for example, 405 on a 1080-high
	 * screen gives 540.
	 */
	public final static float scaleToHeight(float value, float screenHeight){
		float y = value * screenHeight/810.0f;
		return y;
	}
	
	
	/**
	 * Evaluates a downward parabola in opacity and clamps negative results to 0. Opacity 0 gives
	 * 0.5 and opacity 0.5 gives about 0.84. At opacity 1 the raw value is about -1.28, so the
	 * method returns 0.
	 */
	public final static float quadraticBlend(float opacity, float magnitude, float min, float max){
		float value = -1f*(float)(4.9093866F)*opacity*opacity + (float)(3.1334922F)*opacity + 0.5f;
		if (value > 0){
			return value;
		}
		else {
			return 0;
		}
	}
	
	/**
	 * Truncates toward zero instead of rounding: n=3.14159 with precision 2 gives pwr 100, 314.159
	 * casts to 314, and the result is 3.14. -1.237 gives -1.23, and precision 0 drops the
	 * fraction. If pwr*n exceeds the int range, the cast clamps it to the int limits.
	 */
	public final static float roundToDecimals(float n, int precision) {
	    int pwr = 1;
	    for (int i = 0; i < precision; i++) {
	        pwr *= 10;
	    }
	    float ans = ( (int)(pwr*n) )/(float)pwr;
	    return ans;
	}
	
	/**
	 * Returns an int flag, 1 for the six listed types and 0 for any other.
	 */
	public final static int isSpecialClass(int type){
		if ( type == 1 || type == 6 || type == 11 || type == 15 || type == 20 || type == 24){
			return 1;
		}
		else {
			return 0;
		}
	}
	
	/**
	 * Math.random() lies in [0,1), so r lies in [0,3) and the cast gives 0, 1 or 2. The method
	 * therefore returns -1, 0 or 1 with equal chance, and the result depends only on the draw.
	 */
	public final static int randomOffset(int min, int max){
		double r = Math.random()*3;
		int i = (int)r;
		return i - 1;
	}
	
	/**
	 * Columns fall into zones of five, so column 12 is in zone 2.
	 */
	public final static int getColumnZone(GridTile tile){
		return tile.column/5;
	}
	
	/**
	 * Rows are flipped before grouping. With mapHeight 50, row 49 is in zone 0 and row 0 is in
	 * zone 49/5 = 9.
	 */
	public final static int getRowZone(GridTile tile){
		return (BattleWorld.mapHeight - 1 - tile.row)/5;
	}
	
	/**
	 * The x and y tests differ. With offset 2 and both borders 100, x must lie in 3..97 and y in
	 * 2..96. border_bot limits x and border_top limits y.
	 */
	public final static boolean isOutOfBounds(int borderOffset , int x, int y, int border_top, int border_bot){
		if (x <= borderOffset || x >= border_bot - borderOffset || y < borderOffset || y >= border_top - borderOffset - 1 ){
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Any coordinates resolve to a tile on the map, because out-of-range rows and columns clamp to
	 * the nearest edge. For example, with mapHeight 50, x=50 and y=30 give column 2 and raw row 1,
	 * which flips to array row 48.
	 */
	public final static GridTile getTileAt(GridTile[][] tiles, float x, float y){
		int row = (int)y/22;
		int column = (int)x/22;
		
		// This test holds only when row is negative, which happens for y of -22 or less. The cast
		// truncates first, so y=-10 still gives row 0.
		if (BattleWorld.mapHeight - 1 - row > BattleWorld.mapHeight -1 ){
			row = BattleWorld.mapHeight -1;
		}
		else {
			row = BattleWorld.mapHeight - 1 - row;
		}
		if (column > BattleWorld.mapWidth - 1){
			column = BattleWorld.mapWidth - 1;
		}
		if (row < 0){
			row = 0;
		}
		if (column < 0){
			column = 0;
		}
		return tiles[row][column];
	}
	
	/**
	 * Returns true when the destination's zone lies more than two zones from the start zone on
	 * either axis. Diagonal distance is not combined.
	 */
	public static boolean isTooFarFromZone(GridTile destination, int startZoneX, int startZoneY){
		int xDiff = Math.abs(getColumnZone(destination) - startZoneX); 
		int yDiff = Math.abs(GameUtils.getRowZone(destination) - startZoneY);
			
		if ( xDiff > 2 
				|| yDiff > 2 
				){
			return true;
		}
		else{
			return false;
		}
	}
	
	/**
	 * Finds which of eight directions, or none, leads from start to dest, then sets the crossed
	 * coordinate 0.2 px short of the shared edge. For an adjacent dest this keeps the character
	 * inside the start tile. The coordinate that isn't crossed keeps its value.
	 */
	public static void fixPosition(BattleCharacter cc,  GridTile start, GridTile dest){
		
		int ans = -1;
		int xs = start.column;
		int ys = start.row;
		int xe = dest.column;
		int ye = dest.row;
		// When start and dest are the same tile, ans becomes 0. The second chain has no branch for
		// 0, so this case reaches the log message and the character does not move.
		if (xs == xe && ys == ye){
			ans = 0;
		}
		else if (xs < xe && ys == ye){
			ans = 3;
		}
		else if (xs > xe && ys == ye){
			ans = 7;
		}
		else if (xs == xe && ys > ye){
			ans = 1;
		}
		else if (xs == xe && ys < ye){
			ans = 5;
		}
		else if (xs < xe && ys > ye){
			ans = 2;
		}
		else if (xs > xe && ys > ye){
			ans = 8;
		} 
		else if (xs < xe && ys < ye){
			ans = 4;
		}
		else if (xs > xe && ys < ye){
			ans = 6;
		}
		// Moving east from column 4 to column 5 sets x to 5*22 - 0.2 = 109.8, just left of the
		// edge the two tiles share.
		if (ans == 3){
			cc.position.set(dest.column * 22 - 0.2f, cc.position.getY());
		}
		else if (ans == 7){
			cc.position.set(start.column * 22 + 0.2f, cc.position.getY());
		}
		else if (ans == 1){
			// Moving to a smaller row: with mapHeight 50 and start row 10, y becomes 40*22 - 0.2 =
			// 879.8. getTileAt maps this back to row 50-1-39 = 10, the start tile.
			cc.position.set(cc.position.getX(), (BattleWorld.mapHeight - start.row) * 22 - 0.2f);
		}
		else if (ans == 5){
			cc.position.set(cc.position.getX(), (BattleWorld.mapHeight - dest.row) * 22 + 0.2f);
		}
		else if (ans == 2){
			cc.position.set(dest.column * 22 - 0.2f, (BattleWorld.mapHeight - start.row) * 22 - 0.2f );	
		}
		else if (ans == 8){
			cc.position.set(start.column * 22 + 0.2f, (BattleWorld.mapHeight - start.row) * 22 - 0.2f);	
		}
		else if (ans == 4){
			cc.position.set(dest.column * 22 - 0.2f, (BattleWorld.mapHeight - dest.row) * 22 + 0.2f);	
		}
		else if (ans == 6){
			cc.position.set(start.column * 22 + 0.2f, (BattleWorld.mapHeight - dest.row) * 22 + 0.2f);
		}
		else {
			Logger2.getInstance().log("Fixing Position: Invalid direction");
		}
	}
	
	// grid types that block movement
	public static boolean isObstacle(int gridType){
		// The -1 entries and the second 18 add no cases. The method returns true only for 9, 10,
		// 11, 16, 18, 23, 24, 26, 30 and -1.
		if (gridType == 23 
				|| gridType == 24 
				|| gridType == 26 
				|| gridType == 10 
				|| gridType == 11 
				|| gridType == 16 
				|| gridType == 18 
				|| gridType == 9
				|| gridType == -1
				|| gridType == -1
				|| gridType == -1
				|| gridType == -1
				|| gridType == -1
				|| gridType == 30
				|| gridType == -1
				|| gridType == -1
				|| gridType == -1
				|| gridType == -1
				|| gridType == 18
				|| gridType == -1
				|| gridType == -1
				|| gridType == -1
				|| gridType == -1
				|| gridType == -1
				){
			return true;
		}
		else {
			return false;
		}
	}
	
	
	/**
	 * Searches only the characters standing on p's own tile.
	 */
	public static void addClosestEnemy(PlayerLocal p, ArrayList toggledPlayers){	
		findClosestEnemy(p, p.getTile().getCharacters(), toggledPlayers);
	}
	
	// Adds the closest enemy found on each of the given tiles
	public static void addClosestEnemiesForTiles(PlayerLocal p, ArrayList tiles, ArrayList toggledPlayers){
		for (Iterator it = tiles.iterator(); it.hasNext();){
			GridTile gt = (GridTile)it.next();
			findClosestEnemy(p, gt.getCharacters(), toggledPlayers);
		}
	}
	
	
	/**
	 * Sorts the list in place with the shared comparator, larger pixel Y first.
	 */
	public static void sortByValueDescending(ArrayList toggledPlayers) {
		Collections.sort(toggledPlayers, comparator);
	}
	
	/**
	 * Links the item and its tile in both directions. Positions off the map land on an edge tile
	 * through getTileAt's clamping.
	 */
	public static void placeUnit(GridTile[][] tiles, Droppable item){
		GridTile tile = getTileAt(tiles, item.getX(), item.getY());
		item.setTile(tile);
		tile.addDroppable(item);
	}
	
	/**
	 * Same two-way link as placeUnit, for sprites.
	 */
	public static void placeObject(GridTile[][] tiles, DrawableSprite sprite){
		GridTile tile = getTileAt(tiles, sprite.getX(), sprite.getY());
		sprite.setTile(tile);
		tile.addSprite(sprite);
	}
	
	
	/**
	 * Keeps the opposing character with the smallest Manhattan distance to p, skipping asset types
	 * 3 and 4 and anyone that can't act or isn't visible. The test is strict and starts at 1000,
	 * so distances of 1000 or more are never taken, and ties keep the first found. Only the team
	 * id and the distance are recorded. For enemies at 300 and 120, it appends (team of the
	 * second, 120), and an empty list appends nothing.
	 */
	private static void findClosestEnemy(PlayerLocal p, ArrayList characters, ArrayList toggledPlayers){
		int smallestTeam = -1;
		float closestDist = 1000;
		for (Iterator it = characters.iterator(); it.hasNext();){
			BattleCharacter otherCharacter = (BattleCharacter)it.next();
			
			if (otherCharacter.teamId != p.teamId
					&& otherCharacter.getAssetType() != 4 
					&& otherCharacter.getAssetType() != 3
					&& otherCharacter.canAct() 
					&& otherCharacter.isVisible()
					&& (Math.abs(otherCharacter.position.getX() - p.position.getX()) + Math.abs(otherCharacter.position.getY() - p.position.getY()) < closestDist)){
				smallestTeam = otherCharacter.teamId;
				closestDist = Math.abs(otherCharacter.position.getX() - p.position.getX()) + Math.abs(otherCharacter.position.getY() - p.position.getY());
			}
		}
		if (smallestTeam != -1 ){
			toggledPlayers.add(new IndexedValue(smallestTeam, closestDist));
		}
	}

	public final static boolean isDebugMode(){
		return false;
	}

	/**
	 * Rows are checked against mapHeight and columns against mapWidth.
	 */
	public static boolean isInBounds(int row, int column){
		return row >= 0 && column >=0 && row < BattleWorld.mapHeight && column < BattleWorld.mapWidth;
	}
	
	/**
	 * Tests each axis separately with strict limits, giving a square area. With range 10, offsets
	 * of 9.9 and 9.9 pass even though the straight-line distance is about 14.
	 */
	public static boolean isWithinRange(float maxRange, float x0, float y0, float x1, float y1){
		return (Math.abs(x1 - x0) < maxRange && Math.abs(y1 - y0) < maxRange); 
	}

	/**
	 * Codes 1 to 8 give multiples of 45 degrees, counterclockwise from code 3 at 0, and codes 9 to
	 * 16 give the half-steps between them. Any other code returns 0, the same as code 3.
	 */
	public static float getDirectionAngle(int direction) {
		float angle = 0;
		if (direction == 1){
			angle = 90;
		}
		else if (direction == 5){
			angle = 270;
		}
		else if (direction == 8){
			angle = 135;
		}
		else if (direction == 7){
			angle = 180;
		}
		else if (direction == 6){
			angle = 225;
		}
		else if (direction == 2){
			angle = 45;
		}
		else if (direction == 3){
			angle = 0;
		}
		else if (direction == 4){
			angle = 315;
		}
		else if (direction == 10){
			angle = 22.5f;
		}
		else if (direction == 9){
			angle = 67.5f;
		}
		else if (direction == 16){
			angle = 112.5f;
		}
		else if (direction == 15){
			angle = 157.5f;
		}
		else if (direction == 14){
			angle = 202.5f;
		}
		else if (direction == 13){
			angle = 247.5f;
		}
		else if (direction == 12){
			angle = 292.5f;
		}
		else if (direction == 11){
			angle = 337.5f;
		}	
		return angle;
	}
	
	/**
	 * Truncates to one decimal place: 0.12345 gives 123.45, cast to 123, then 12.3%. A value of 1
	 * gives 100.0%.
	 */
	public static String formatPercent(float value){
		return (int)(1000.0f * value) / 10.0f + "%";
	}
	
	
	
	/**
	 * Builds new arrays on each call. classType 3 keeps the first pair, and 1 and 0 pick their own
	 * pairs. Any other type logs CRITICAL and still returns the first pair.
	 */
	public static float[] getTransformSizes(int classType){
		float[] dimension = new float[]{27.599998f,24f};
		float[] warriorDimension = new float[]{24.2f,22f};
		float[] archerDimension = new float[]{20f,16f};
		
		if (classType == 3){
			dimension = dimension;	
		}
		else if (classType == 1){
			dimension = warriorDimension;
		}
		else if (classType == 0){
			dimension = archerDimension;
		}
		else {
			
			Logger2.getInstance().write(LogLevel.CRITICAL, "Transformation Dimention not found");
		}
		return dimension;
	}
	
	/**
	 * Returns null after a CRITICAL log for any type not listed. These type numbers are the same
	 * keys that SkillNames uses.
	 */
	public static String getClassName(int classType) {
		String className = null;
		if ( classType == 5){
			className = "Archer";
		}
		else if (classType == 3){
			className = "Knight";
		}
		else if (classType == 4){
			className = "Paladin";
		}
		else if (classType == 0){
			className = "Warrior";
		}
		else if (classType == 1){
			className = "Necromancer";
		}
		else if (classType == 2){
			className = "Lancer";
		}
		else {
			Logger2.getInstance().write(LogLevel.CRITICAL, "CLASSTYPE NOT RECOGNIZED");
		}
		return className;
	}

	/**
	 * Floors before narrowing and clamps to the short range: -2.5 gives -3 and 40000 gives 32767.
	 * NaN fails both comparisons and casts to 0.
	 */
	public static short toClampedShort(float value) {
		short x = 0;
		if (value < Short.MIN_VALUE){
			x = Short.MIN_VALUE;
		}
		else if (value > Short.MAX_VALUE){
			x = Short.MAX_VALUE;
		}
		else {
			x = (short)(int)Math.floor(value);
		}
		return x;
	}

	/**
	 * Removes only the first matching suffix, and the match is case-sensitive. "map.png" becomes
	 * "map", while "map.PNG" comes back unchanged.
	 */
	public static String stripImageExtension(String texture) {
		ArrayList<String> images = new ArrayList();
		images.add(".png");
		images.add(".jpg");
		images.add(".jpeg");
		for (String name : images ){
			if (texture.endsWith(name)){
				texture = texture.substring(0, texture.length() - name.length());
				break;
			}
		}
		return texture;
	}
}
