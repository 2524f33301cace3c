/*
 * Hands out six strings in turn and wraps back to the first after the sixth.
 */
package com.peltanex.littlewarbattles.championselect;

import java.util.ArrayList;

public final class StringCycler {

	private ArrayList items;
	private int index;
	
	public StringCycler(String... strings) {

		items = new ArrayList();
		
		// Takes the first six strings.
		for (int i = 0; i < 6; ++i)
			items.add(strings[i]);

		// Starting at -1 makes the first call to next() return item 0.
		this.index = -1;
	}
	
	public String next() {
		
		index++;
		if (index > (items.size() - 1))
			index = 0;
		return (String)items.get(index);
	}
}
