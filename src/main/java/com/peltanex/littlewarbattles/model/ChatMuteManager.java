/*
 * Keeps a persistent list of muted usernames in the libGDX preferences named "prefs-mute" under
 * the key "list". Each call reads the list fresh from the store, edits it and writes it back with
 * flush, so changes outlast the session. Names are lowercased on every path, so "Bob" and "bob"
 * match. One shared instance is created on the first getInstance call.
 */
package com.peltanex.littlewarbattles.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.peltanex.littlewarbattles.util.Logger2;
import com.peltanex.littlewarbattles.util.PreferencesStore;

import java.util.ArrayList;
import java.util.List;

public final class ChatMuteManager {
    private static ChatMuteManager instance = null;
    private final PreferencesStore prefs;

    protected ChatMuteManager() {
        Logger2.getInstance().log("Instanciating chat manager");
        Preferences gdxPrefs = Gdx.app.getPreferences("prefs-mute");
        this.prefs = new PreferencesStore(gdxPrefs);
    }

    public static ChatMuteManager getInstance() {
        if (instance == null) {
            instance = new ChatMuteManager();
        }
        return instance;
    }

    public final void mute(String username) {
        String key = username.toLowerCase();
        List<String> mutedLowercase = getMutedList();
        // Names already in the list are skipped, and then nothing is written.
        if (!mutedLowercase.contains(key)) {
            mutedLowercase.add(key);
            this.prefs.putObject("list", (Object)mutedLowercase);
            this.prefs.flush();
        }
    }
    
    /**
     * A new empty ArrayList is passed as the default for the "list" key.
     */
    public final List getMutedList() {
        return this.prefs.getList("list", new ArrayList<String>());
    }
        
    public final void unmute(String username) {
        String key = username.toLowerCase();
        List<String> mutedLowercase = getMutedList();
        // The list is written and flushed even when the name was not in it.
        mutedLowercase.remove(key);
        this.prefs.putObject("list", (Object)mutedLowercase);
        this.prefs.flush();
    }
    
    public final boolean isMuted(String username) {
        String key = username.toLowerCase();
        List<String> mutedLowercase = getMutedList();
        return mutedLowercase.contains(key);
    }
}
