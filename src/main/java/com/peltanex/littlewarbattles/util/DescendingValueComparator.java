/*
 * Compares two GridCell objects by pixel Y so that a sort places the larger Y first.
 */
package com.peltanex.littlewarbattles.util;

import com.peltanex.littlewarbattles.model.GridCell;

import java.util.Comparator;

final class DescendingValueComparator implements Comparator	{
	
	@Override
	public final int compare(Object obj1, Object obj2) {
		int ans = 0;
		int obj1y = ((GridCell)obj1).getPixelY();
		int obj2y = ((GridCell)obj2).getPixelY();
		// The comparison is reversed, so 40 sorts before 10. Equal Y values give 0 and keep their
		// relative order under a stable sort.
		if (obj2y < obj1y){
			ans = -1;
		}
		else if (obj2y > obj1y){
			ans = 1;
		}
		else {
			ans = 0;
		}
		return ans;
	}

	
}
