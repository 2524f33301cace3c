package com.peltanex.littlewarbattles.battlehud;

import java.util.List;

/**
 * Notified when the chat list changes or an entry is selected.
 */
public interface ChatListCallback {
	void onListChanged(List list);

	void onSelect(int index);
}
