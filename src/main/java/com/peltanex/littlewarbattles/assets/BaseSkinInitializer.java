/*
 * Registers the game's UI images in a libGDX Skin. Each image is looked up by name in one of
 * fourteen texture atlases and stored in the skin under a string key, and some images also get
 * their pixel width and height stored as Integer entries. The skin arrives through the constructor
 * and is the only state. loadTextures fills it in one pass and returns nothing, so other code
 * reads the entries back with skin.get, using the same key and the same type. The atlases must be
 * loaded before the call, and the skin holds none of these names until the call returns. The chat
 * frames and the autoattack array accept a missing region; for every other lookup, a region absent
 * from its atlas stops the pass with an exception, and only the entries added before that point
 * stay in the skin.
 */
package com.peltanex.littlewarbattles.assets;

import app.battle.BattleEffects;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;
import com.peltanex.littlewarbattles.battlehud.StatsListType;
import com.peltanex.littlewarbattles.util.Logger2;

/**
 * Writes into a Skin supplied by the caller instead of returning anything, so one instance always
 * fills the skin it was built with.
 */
public final class BaseSkinInitializer implements TextureLoader
{
    /**
     * Every add in loadTextures writes here. The field is set only in the constructor and no other
     * code in this class assigns it, so all entries go into the skin given at construction. A null
     * skin is not checked and fails with a NullPointerException at the first add.
     */
    private Skin skin;
    
    /**
     * Only keeps the reference and touches no texture, so the instance can be created before any
     * atlas is loaded, as long as loadTextures runs after loading.
     */
    public BaseSkinInitializer(Skin skin)
    {
        this.skin = skin;
    }
    
    /**
     * Reads each atlas only through findRegion and findRegions, and every one of the fourteen
     * parameters is used, so a null atlas fails with a NullPointerException at its first lookup.
     * Entries are added as TextureRegion, Integer or Array. Skin keeps a separate name table for
     * each type, so "portrait" as a TextureRegion and "portraitW" as an Integer never clash. A
     * caller must ask skin.get for the type the entry was stored with, or the lookup fails.
     */
    @Override
    public final void loadTextures(TextureAtlas textureAtlasMain, TextureAtlas textureAtlasInventory, TextureAtlas textureAtlasMenu, TextureAtlas textureAtlasPopup, TextureAtlas textureAtlasLevel, TextureAtlas textureAtlasStats, TextureAtlas textureAtlasClaim, TextureAtlas textureAtlasPVP, TextureAtlas textureAtlasRank, TextureAtlas textureAtlasButton, TextureAtlas textureAtlasMap, TextureAtlas textureAtlasEquipment, TextureAtlas textureAtlasItemPoints, TextureAtlas textureAtlasCoinShop)
    {
        // Works with the completion message at the end of the method. If the log shows this line
        // but not the completion line, one of the lookups in between threw.
        Logger2.getInstance().log("Starting initializeSkin");

        // The "barlife" frames are picked by position from findRegions, which orders same-named
        // regions by their atlas index. Key number n comes from position n-1; for example
        // "barlife_05" is get(4). Array.get throws for a position at or past the list size, so the
        // atlas must hold at least twelve "barlife" regions.
        skin.add("barlife_01", textureAtlasMain.findRegions("barlife").get(0), TextureRegion.class);
        // The W and H entries store the frame's pixel width and height, boxed to Integer. Each of
        // these lines calls findRegions again and scans the atlas anew instead of reusing the list
        // from the line above, so every lookup in a group resolves the same position
        // independently.
        skin.add("barlife_01W", textureAtlasMain.findRegions("barlife").get(0).getRegionWidth(), Integer.class);
        skin.add("barlife_01H", textureAtlasMain.findRegions("barlife").get(0).getRegionHeight(), Integer.class);
        skin.add("barlife_02", textureAtlasMain.findRegions("barlife").get(1), TextureRegion.class);
        skin.add("barlife_02W", textureAtlasMain.findRegions("barlife").get(1).getRegionWidth(), Integer.class);
        skin.add("barlife_02H", textureAtlasMain.findRegions("barlife").get(1).getRegionHeight(), Integer.class);
        skin.add("barlife_03", textureAtlasMain.findRegions("barlife").get(2), TextureRegion.class);
        skin.add("barlife_03W", textureAtlasMain.findRegions("barlife").get(2).getRegionWidth(), Integer.class);
        skin.add("barlife_03H", textureAtlasMain.findRegions("barlife").get(2).getRegionHeight(), Integer.class);
        skin.add("barlife_04", textureAtlasMain.findRegions("barlife").get(3), TextureRegion.class);
        skin.add("barlife_04W", textureAtlasMain.findRegions("barlife").get(3).getRegionWidth(), Integer.class);
        skin.add("barlife_04H", textureAtlasMain.findRegions("barlife").get(3).getRegionHeight(), Integer.class);
        skin.add("barlife_05", textureAtlasMain.findRegions("barlife").get(4), TextureRegion.class);
        skin.add("barlife_05W", textureAtlasMain.findRegions("barlife").get(4).getRegionWidth(), Integer.class);
        skin.add("barlife_05H", textureAtlasMain.findRegions("barlife").get(4).getRegionHeight(), Integer.class);
        skin.add("barlife_06", textureAtlasMain.findRegions("barlife").get(5), TextureRegion.class);
        skin.add("barlife_06W", textureAtlasMain.findRegions("barlife").get(5).getRegionWidth(), Integer.class);
        skin.add("barlife_06H", textureAtlasMain.findRegions("barlife").get(5).getRegionHeight(), Integer.class);
        skin.add("barlife_07", textureAtlasMain.findRegions("barlife").get(6), TextureRegion.class);
        skin.add("barlife_07W", textureAtlasMain.findRegions("barlife").get(6).getRegionWidth(), Integer.class);
        skin.add("barlife_07H", textureAtlasMain.findRegions("barlife").get(6).getRegionHeight(), Integer.class);
        skin.add("barlife_08", textureAtlasMain.findRegions("barlife").get(7), TextureRegion.class);
        skin.add("barlife_08W", textureAtlasMain.findRegions("barlife").get(7).getRegionWidth(), Integer.class);
        skin.add("barlife_08H", textureAtlasMain.findRegions("barlife").get(7).getRegionHeight(), Integer.class);
        skin.add("barlife_09", textureAtlasMain.findRegions("barlife").get(8), TextureRegion.class);
        skin.add("barlife_09W", textureAtlasMain.findRegions("barlife").get(8).getRegionWidth(), Integer.class);
        skin.add("barlife_09H", textureAtlasMain.findRegions("barlife").get(8).getRegionHeight(), Integer.class);
        skin.add("barlife_10", textureAtlasMain.findRegions("barlife").get(9), TextureRegion.class);
        skin.add("barlife_10W", textureAtlasMain.findRegions("barlife").get(9).getRegionWidth(), Integer.class);
        skin.add("barlife_10H", textureAtlasMain.findRegions("barlife").get(9).getRegionHeight(), Integer.class);
        skin.add("barlife_11", textureAtlasMain.findRegions("barlife").get(10), TextureRegion.class);
        skin.add("barlife_11W", textureAtlasMain.findRegions("barlife").get(10).getRegionWidth(), Integer.class);
        skin.add("barlife_11H", textureAtlasMain.findRegions("barlife").get(10).getRegionHeight(), Integer.class);
        // Position 11 is stored under the key "barlife_13" as it stands, and unlike positions 0 to
        // 10 it gets no W or H entries, so skin.get with "barlife_13W" and Integer.class finds
        // nothing.
        skin.add("barlife_13", textureAtlasMain.findRegions("barlife").get(11), TextureRegion.class);

        // A single width and height, read from button_skill01, is stored for the skill buttons.
        // None of the skill or lock regions that follow gets size entries of its own.
        skin.add("buttonskillW", textureAtlasButton.findRegion("button_skill01").getRegionWidth(), Integer.class);
        skin.add("buttonskillH", textureAtlasButton.findRegion("button_skill01").getRegionHeight(), Integer.class);
        // Each skill slot has a plain region and an "off" region. The skin key is exactly the
        // atlas name throughout this block and the lock block after it, so renaming a region in
        // the atlas means renaming the key too.
        skin.add("button_skill01", textureAtlasButton.findRegion("button_skill01"), TextureRegion.class);
        skin.add("button_skill01off", textureAtlasButton.findRegion("button_skill01off"), TextureRegion.class);
        skin.add("button_skill02", textureAtlasButton.findRegion("button_skill02"), TextureRegion.class);
        skin.add("button_skill02off", textureAtlasButton.findRegion("button_skill02off"), TextureRegion.class);
        skin.add("button_skill03", textureAtlasButton.findRegion("button_skill03"), TextureRegion.class);
        skin.add("button_skill03off", textureAtlasButton.findRegion("button_skill03off"), TextureRegion.class);
        skin.add("button_skill04", textureAtlasButton.findRegion("button_skill04"), TextureRegion.class);
        skin.add("button_skill04off", textureAtlasButton.findRegion("button_skill04off"), TextureRegion.class);

        skin.add("button_lock5", textureAtlasButton.findRegion("button_lock5"), TextureRegion.class);
        skin.add("button_lock5off", textureAtlasButton.findRegion("button_lock5off"), TextureRegion.class);
        skin.add("button_lock20", textureAtlasButton.findRegion("button_lock20"), TextureRegion.class);
        skin.add("button_lock20off", textureAtlasButton.findRegion("button_lock20off"), TextureRegion.class);
        skin.add("button_lock40", textureAtlasButton.findRegion("button_lock40"), TextureRegion.class);
        skin.add("button_lock40off", textureAtlasButton.findRegion("button_lock40off"), TextureRegion.class);
        
        // The whole findRegions list is stored as one Array under Array.class, so a caller must
        // fetch it with skin.get("button_autoattack", Array.class). If the atlas has no such
        // region, an empty Array is stored without error.
        skin.add("button_autoattack", textureAtlasButton.findRegions("button_autoattack"), Array.class);
        
        // The cooldown frames are also stored as a whole Array, so frames are added or removed in
        // the atlas only and need no change here.
        skin.add("button_coldown", textureAtlasMain.findRegions("button_coldown"), Array.class);
        // The size comes from the first frame alone. get(0) throws on an empty list, so at least
        // one "button_coldown" region must exist, even though the Array entry above would accept
        // none.
        skin.add("button_coldownW", textureAtlasMain.findRegions("button_coldown").get(0).getRegionWidth(), Integer.class);
        skin.add("button_coldownH", textureAtlasMain.findRegions("button_coldown").get(0).getRegionHeight(), Integer.class);

        // The portrait is looked up three times with findRegion. If it is missing, findRegion
        // yields null and Skin.add rejects the null with an IllegalArgumentException before the
        // size lines run.
        skin.add("portrait", textureAtlasButton.findRegion("portrait"), TextureRegion.class);
        skin.add("portraitW", textureAtlasButton.findRegion("portrait").getRegionWidth(), Integer.class);
        skin.add("portraitH", textureAtlasButton.findRegion("portrait").getRegionHeight(), Integer.class);

        // The stats panel and its button states each take get(0) of their own region name. Only
        // the lowest-index region is used, even if the atlas holds several under one name.
        skin.add("StatsWoodPanel", textureAtlasStats.findRegions("stats01").get(0), TextureRegion.class);
        skin.add("StatsButtonDown", textureAtlasStats.findRegions("statspointspresed").get(0), TextureRegion.class);
        skin.add("StatsButtonUp", textureAtlasStats.findRegions("statspointsoff").get(0), TextureRegion.class);
        skin.add("StatsButtonOver", textureAtlasStats.findRegions("statspointson").get(0), TextureRegion.class);
        skin.add("StatsButtonDisable", textureAtlasStats.findRegions("statspointsdisable").get(0), TextureRegion.class);

        // The cancel button states come from the main atlas, and only three are registered (down,
        // up and over), with no disabled state as the stats button has.
        skin.add("CancelButtonDown", textureAtlasMain.findRegions("cancelpresed").get(0), TextureRegion.class);
        skin.add("CancelButtonUp", textureAtlasMain.findRegions("canceloff").get(0), TextureRegion.class);
        skin.add("CancelButtonOver", textureAtlasMain.findRegions("cancelon").get(0), TextureRegion.class);

        // The mute keys match the atlas names exactly, while the cancel keys above turn the
        // suffixes "presed", "off" and "on" into Down, Up and Over.
        skin.add("muteon", textureAtlasMain.findRegions("muteon").get(0), TextureRegion.class);
        skin.add("mutepresed", textureAtlasMain.findRegions("mutepresed").get(0), TextureRegion.class);
        skin.add("muteoff", textureAtlasMain.findRegions("muteoff").get(0), TextureRegion.class);

        // Chat bubbles are registered for however many "chat" regions the atlas holds. This list
        // is read only for its size; the loop body fetches each region again by position.
        Array<AtlasRegion> chatRegions = textureAtlasMain.findRegions("chat");
        // The counter runs from 1 up to and including size, so keys count from 1 while list
        // positions count from 0. With three regions, i = 1, 2, 3 reads get(0), get(1) and get(2)
        // and yields "chat_01" to "chat_03". With no regions the body never runs and no chat key
        // exists.
        for (int i = 1; i <= chatRegions.size; i++)
        {
            // The "0" is literal text, not zero-padding. At i = 10 the key becomes "chat_010", not
            // "chat_10", so code that fetches a tenth bubble must build the name the same way.
            skin.add("chat_0" + i, textureAtlasMain.findRegions("chat").get(i - 1), TextureRegion.class);
            // Each bubble also gets its own W and H entries, for example "chat_02W" and "chat_02H"
            // from get(1).
            skin.add("chat_0" + i + "W", textureAtlasMain.findRegions("chat").get(i - 1).getRegionWidth(), Integer.class);
            skin.add("chat_0" + i + "H", textureAtlasMain.findRegions("chat").get(i - 1).getRegionHeight(), Integer.class);
        }

        // The floating chat region is separate from the numbered bubbles and gets its own W and H
        // entries.
        skin.add("floatingchat", textureAtlasMain.findRegion("floatingchat"), TextureRegion.class);
        skin.add("floatingchatW", textureAtlasMain.findRegion("floatingchat").getRegionWidth(), Integer.class);
        skin.add("floatingchatH", textureAtlasMain.findRegion("floatingchat").getRegionHeight(), Integer.class);

        // The text-field cursor and selection regions are stored under their atlas names, with no
        // size entries.
        skin.add("cursortextfield", textureAtlasMain.findRegion("cursortextfield"), TextureRegion.class);
        skin.add("selection", textureAtlasMain.findRegion("selection"), TextureRegion.class);

        // Positions 0 to 2 of the "pvp" list become the panel and two button states, and position
        // 3 becomes pvp_clock further down, so the atlas must hold at least four "pvp" regions.
        skin.add("pvp_panel", textureAtlasPVP.findRegions("pvp").get(0), TextureRegion.class);
        skin.add("pvp_panel_button_up", textureAtlasPVP.findRegions("pvp").get(1), TextureRegion.class);
        skin.add("pvp_panel_button_over", textureAtlasPVP.findRegions("pvp").get(2), TextureRegion.class);
        // The checked state is a region with its own name, not a fifth position in the "pvp" list,
        // so it is unaffected by how that list is indexed.
        skin.add("pvp_panel_button_checked", textureAtlasPVP.findRegion("pvp_03_presed"), TextureRegion.class);
        skin.add("pvp_icon", textureAtlasPVP.findRegion("pvp_icon"), TextureRegion.class);

        // The join button states use the Up, Down and Over names, taken from the atlas suffixes
        // off, presed and on.
        skin.add("pvp_join_up", textureAtlasPVP.findRegions("pvpjoinoff").get(0), TextureRegion.class);
        skin.add("pvp_join_down", textureAtlasPVP.findRegions("pvpjoinpresed").get(0), TextureRegion.class);
        skin.add("pvp_join_over", textureAtlasPVP.findRegions("pvpjoinon").get(0), TextureRegion.class);

        // This button has only an up and an over state registered; no down entry exists under a
        // pvp_button name.
        skin.add("pvp_button_up", textureAtlasPVP.findRegion("pvp_014_off"), TextureRegion.class);
        skin.add("pvp_button_over", textureAtlasPVP.findRegion("pvp_014_on"), TextureRegion.class);

        // Reads position 3 of the same "pvp" list used for the panel. Changing the index values of
        // the "pvp" regions in the atlas changes which image lands under the panel, button and
        // clock keys.
        skin.add("pvp_clock", textureAtlasPVP.findRegions("pvp").get(3), TextureRegion.class);

        // Each rank-screen region comes from get(0) of its own distinct name, so these lines do
        // not depend on index order within a shared list.
        skin.add("RankBack", textureAtlasRank.findRegions("rank").get(0), TextureRegion.class);
        skin.add("RankButtonCategOver", textureAtlasRank.findRegions("rank_02on").get(0), TextureRegion.class);
        skin.add("RankButtonCategUp", textureAtlasRank.findRegions("rank_02off").get(0), TextureRegion.class);
        skin.add("RankButtonListOver", textureAtlasRank.findRegions("rank_03on").get(0), TextureRegion.class);
        skin.add("RankButtonListUp", textureAtlasRank.findRegions("rank_03off").get(0), TextureRegion.class);
        // Each portrait key joins a digit fixed per atlas prefix (warrior 0, necro 1, lanzer 2,
        // knight 3, pala 4, archer 5) with the last digit of the region's suffix. So "RankChar52"
        // reads "archer02" and "RankChar13" reads "necro03". The lines are not written in that
        // digit order, and each key works only through this pairing.
        skin.add("RankChar01", textureAtlasRank.findRegions("warrior01").get(0), TextureRegion.class);
        skin.add("RankChar11", textureAtlasRank.findRegions("necro01").get(0), TextureRegion.class);
        skin.add("RankChar21", textureAtlasRank.findRegions("lanzer01").get(0), TextureRegion.class);
        skin.add("RankChar51", textureAtlasRank.findRegions("archer01").get(0), TextureRegion.class);
        skin.add("RankChar31", textureAtlasRank.findRegions("knight01").get(0), TextureRegion.class);
        skin.add("RankChar41", textureAtlasRank.findRegions("pala01").get(0), TextureRegion.class);
        skin.add("RankChar02", textureAtlasRank.findRegions("warrior02").get(0), TextureRegion.class);
        skin.add("RankChar12", textureAtlasRank.findRegions("necro02").get(0), TextureRegion.class);
        skin.add("RankChar22", textureAtlasRank.findRegions("lanzer02").get(0), TextureRegion.class);
        skin.add("RankChar52", textureAtlasRank.findRegions("archer02").get(0), TextureRegion.class);
        skin.add("RankChar32", textureAtlasRank.findRegions("knight02").get(0), TextureRegion.class);
        skin.add("RankChar42", textureAtlasRank.findRegions("pala02").get(0), TextureRegion.class);
        skin.add("RankChar03", textureAtlasRank.findRegions("warrior03").get(0), TextureRegion.class);
        skin.add("RankChar13", textureAtlasRank.findRegions("necro03").get(0), TextureRegion.class);
        skin.add("RankChar23", textureAtlasRank.findRegions("lanzer03").get(0), TextureRegion.class);
        skin.add("RankChar53", textureAtlasRank.findRegions("archer03").get(0), TextureRegion.class);
        skin.add("RankChar33", textureAtlasRank.findRegions("knight03").get(0), TextureRegion.class);
        skin.add("RankChar43", textureAtlasRank.findRegions("pala03").get(0), TextureRegion.class);

        // These keys are built by joining text with StatsListType members, so each skin name
        // depends on the member's string form. Changing how a member turns into text changes the
        // key, and code that fetches these entries must join the parts the same way.
        skin.add("RankButton" + StatsListType.killsList + "Over", textureAtlasRank.findRegions("pkoff").get(0), TextureRegion.class);
        skin.add("RankButton" + StatsListType.killsList + "Up", textureAtlasRank.findRegions("pkon").get(0), TextureRegion.class);
        skin.add("RankButton" + StatsListType.arenaList + "Over", textureAtlasRank.findRegions("arenaoff").get(0), TextureRegion.class);
        skin.add("RankButton" + StatsListType.arenaList + "Up", textureAtlasRank.findRegions("arenaon").get(0), TextureRegion.class);
        skin.add("RankButton" + StatsListType.winList + "Over", textureAtlasRank.findRegions("goldoff").get(0), TextureRegion.class);
        skin.add("RankButton" + StatsListType.winList + "Up", textureAtlasRank.findRegions("goldon").get(0), TextureRegion.class);
        // The gladiators pair uses findRegion instead of findRegions(...).get(0). A missing region
        // here fails with an IllegalArgumentException from Skin.add, not an
        // IndexOutOfBoundsException from Array.get.
        skin.add("RankButton" + StatsListType.gladiators + "Over", textureAtlasRank.findRegion("gladiatoroff"), TextureRegion.class);
        skin.add("RankButton" + StatsListType.gladiators + "Up", textureAtlasRank.findRegion("gladiatoron"), TextureRegion.class);

        // Only the off state of the OK button gets W and H entries; the on and presed states have
        // none.
        skin.add("ok_off", textureAtlasPopup.findRegions("ok_off").get(0), TextureRegion.class);
        skin.add("ok_offW", textureAtlasPopup.findRegions("ok_off").get(0).getRegionWidth(), Integer.class);
        skin.add("ok_offH", textureAtlasPopup.findRegions("ok_off").get(0).getRegionHeight(), Integer.class);
        skin.add("ok_on", textureAtlasPopup.findRegions("ok_on").get(0), TextureRegion.class);
        skin.add("ok_presed", textureAtlasPopup.findRegions("ok_presed").get(0), TextureRegion.class);

        // The popup background is registered with its pixel size as popup_gameW and popup_gameH,
        // both read from the same first region.
        skin.add("popup_game", textureAtlasPopup.findRegions("popup_game").get(0), TextureRegion.class);
        skin.add("popup_gameW", textureAtlasPopup.findRegions("popup_game").get(0).getRegionWidth(), Integer.class);
        skin.add("popup_gameH", textureAtlasPopup.findRegions("popup_game").get(0).getRegionHeight(), Integer.class);

        // "lvl20" comes from the level atlas with findRegions(...).get(0), and its W and H entries
        // are taken from that same first region.
        skin.add("lvl20", textureAtlasLevel.findRegions("lvl20").get(0), TextureRegion.class);
        skin.add("lvl20W", textureAtlasLevel.findRegions("lvl20").get(0).getRegionWidth(), Integer.class);
        skin.add("lvl20H", textureAtlasLevel.findRegions("lvl20").get(0).getRegionHeight(), Integer.class);

        // The key and region name differ here: "down_surface" reads the region
        // "superficieinferior", so a search by key will not find the atlas entry.
        skin.add("down_surface", textureAtlasMain.findRegion("superficieinferior"), TextureRegion.class);

        // The right-box buttons turn numbered atlas regions into named keys: 01 opt, 02 inv, 03
        // stats, 04 pvp and 05 rank, each with off, on and presed states. The link between slot
        // number and key exists only in these lines.
        skin.add("rightbox_back", textureAtlasMain.findRegion("rightbox"), TextureRegion.class);
        skin.add("rightbox_opt_off", textureAtlasMain.findRegion("rightbox_01off"), TextureRegion.class);
        skin.add("rightbox_opt_on", textureAtlasMain.findRegion("rightbox_01on"), TextureRegion.class);
        skin.add("rightbox_opt_presed", textureAtlasMain.findRegion("rightbox_01presed"), TextureRegion.class);
        skin.add("rightbox_inv_off", textureAtlasMain.findRegion("rightbox_02off"), TextureRegion.class);
        skin.add("rightbox_inv_on", textureAtlasMain.findRegion("rightbox_02on"), TextureRegion.class);
        skin.add("rightbox_inv_presed", textureAtlasMain.findRegion("rightbox_02presed"), TextureRegion.class);
        skin.add("rightbox_stats_off", textureAtlasMain.findRegion("rightbox_03off"), TextureRegion.class);
        skin.add("rightbox_stats_on", textureAtlasMain.findRegion("rightbox_03on"), TextureRegion.class);
        skin.add("rightbox_stats_presed", textureAtlasMain.findRegion("rightbox_03presed"), TextureRegion.class);
        skin.add("rightbox_pvp_off", textureAtlasMain.findRegion("rightbox_04off"), TextureRegion.class);
        skin.add("rightbox_pvp_on", textureAtlasMain.findRegion("rightbox_04on"), TextureRegion.class);
        skin.add("rightbox_pvp_presed", textureAtlasMain.findRegion("rightbox_04presed"), TextureRegion.class);
        skin.add("rightbox_rank_off", textureAtlasMain.findRegion("rightbox_05off"), TextureRegion.class);
        skin.add("rightbox_rank_on", textureAtlasMain.findRegion("rightbox_05on"), TextureRegion.class);
        skin.add("rightbox_rank_presed", textureAtlasMain.findRegion("rightbox_05presed"), TextureRegion.class);

        // The seven coin frames are stored as ClaimCoin1 to ClaimCoin7. Each comes from its own
        // name, coin01 to coin07, rather than from positions in one list, so each needs its own
        // atlas region.
        skin.add("ClaimCoin1", textureAtlasClaim.findRegions("coin01").get(0), TextureRegion.class);
        skin.add("ClaimCoin2", textureAtlasClaim.findRegions("coin02").get(0), TextureRegion.class);
        skin.add("ClaimCoin3", textureAtlasClaim.findRegions("coin03").get(0), TextureRegion.class);
        skin.add("ClaimCoin4", textureAtlasClaim.findRegions("coin04").get(0), TextureRegion.class);
        skin.add("ClaimCoin5", textureAtlasClaim.findRegions("coin05").get(0), TextureRegion.class);
        skin.add("ClaimCoin6", textureAtlasClaim.findRegions("coin06").get(0), TextureRegion.class);
        skin.add("ClaimCoin7", textureAtlasClaim.findRegions("coin07").get(0), TextureRegion.class);
        // Region names are matched exactly, so the claim names below, such as "claimbottonoff",
        // must be spelled as they are in the atlas. The button states map off, on and pressed to
        // Up, Over and Down.
        skin.add("ClaimContainer", textureAtlasClaim.findRegions("contenedor").get(0), TextureRegion.class);
        skin.add("ClaimBox", textureAtlasClaim.findRegions("box").get(0), TextureRegion.class);
        skin.add("ClaimBoxLight", textureAtlasClaim.findRegions("boxlight").get(0), TextureRegion.class);
        skin.add("ClaimButtonUp", textureAtlasClaim.findRegions("claimbottonoff").get(0), TextureRegion.class);
        skin.add("ClaimButtonOver", textureAtlasClaim.findRegions("claimbottonon").get(0), TextureRegion.class);
        skin.add("ClaimButtonDown", textureAtlasClaim.findRegions("claimbottonpressed").get(0), TextureRegion.class);

        // The inventory backgrounds and slot images come from the inventory atlas. Keys use camel
        // case while the atlas names are all lowercase.
        skin.add("inventory", textureAtlasInventory.findRegion("inventory"), TextureRegion.class);
        skin.add("inventoryOff", textureAtlasInventory.findRegion("inventoryoff"), TextureRegion.class);
        skin.add("inventoryOn", textureAtlasInventory.findRegion("inventoryon"), TextureRegion.class);
        skin.add("inventoryTrade", textureAtlasInventory.findRegion("inventorytrade"), TextureRegion.class);

        // Several slot keys differ from their region names, for example "inventoryGloves" reads
        // "inventoryhands", "inventoryRingLeft" reads "inventoryleftsmall", and "inventoryAmulet"
        // drops the "small" suffix.
        skin.add("inventoryAmulet", textureAtlasInventory.findRegion("inventoryamuletsmall"), TextureRegion.class);
        skin.add("inventoryArmor", textureAtlasInventory.findRegion("inventoryarmor"), TextureRegion.class);
        skin.add("inventoryBelt", textureAtlasInventory.findRegion("inventorybeltsmall"), TextureRegion.class);
        skin.add("inventoryBoots", textureAtlasInventory.findRegion("inventoryboots"), TextureRegion.class);
        skin.add("inventoryGloves", textureAtlasInventory.findRegion("inventoryhands"), TextureRegion.class);
        skin.add("inventoryHat", textureAtlasInventory.findRegion("inventoryhat"), TextureRegion.class);
        skin.add("inventoryRingLeft", textureAtlasInventory.findRegion("inventoryleftsmall"), TextureRegion.class);
        skin.add("inventoryRingRight", textureAtlasInventory.findRegion("inventoryringrightsmall"), TextureRegion.class);
        skin.add("inventorypet", textureAtlasInventory.findRegion("inventorypet"), TextureRegion.class);
        skin.add("inventorypet2", textureAtlasInventory.findRegion("inventorypet2"), TextureRegion.class);

        // Weapon images are keyed by a number: 0 axe, 1 dagger, 2 spear, 3 sword, 4 mace, 5 bow.
        // The lines are not in numeric order, which has no effect because each entry is reached by
        // its name.
        skin.add("inventoryWeapon0", textureAtlasInventory.findRegion("inventoryaxe"), TextureRegion.class);
        skin.add("inventoryWeapon5", textureAtlasInventory.findRegion("inventorybow"), TextureRegion.class);
        skin.add("inventoryWeapon1", textureAtlasInventory.findRegion("inventorydagger"), TextureRegion.class);
        skin.add("inventoryWeapon4", textureAtlasInventory.findRegion("inventorymace"), TextureRegion.class);
        skin.add("inventoryWeapon2", textureAtlasInventory.findRegion("inventoryspear"), TextureRegion.class);
        skin.add("inventoryWeapon3", textureAtlasInventory.findRegion("inventorysword"), TextureRegion.class);

        // Off-hand images use the same 0 to 5 numbering: 0 bracer, 1 boneshield, 2 shoulder, 3
        // shield, 4 spellbook, 5 quiver.
        skin.add("inventoryHandoff5", textureAtlasInventory.findRegion("inventoryquiver"), TextureRegion.class);
        skin.add("inventoryHandoff3", textureAtlasInventory.findRegion("inventoryshield"), TextureRegion.class);
        skin.add("inventoryHandoff1", textureAtlasInventory.findRegion("inventoryboneshield"), TextureRegion.class);
        skin.add("inventoryHandoff0", textureAtlasInventory.findRegion("inventorybracer"), TextureRegion.class);
        skin.add("inventoryHandoff2", textureAtlasInventory.findRegion("inventoryshoulder"), TextureRegion.class);
        skin.add("inventoryHandoff4", textureAtlasInventory.findRegion("inventoryspellbook"), TextureRegion.class);

        // Equipment icons use the atlas name as the key, in the form part_tierN_normal. Each tier
        // block lists the same twenty parts, so a part added to one tier needs its line in every
        // tier or that tier's key is absent.
        skin.add("armor_tier1_normal", textureAtlasEquipment.findRegion("armor_tier1_normal"), TextureRegion.class);
        skin.add("boots_tier1_normal", textureAtlasEquipment.findRegion("boots_tier1_normal"), TextureRegion.class);
        skin.add("hat_tier1_normal", textureAtlasEquipment.findRegion("hat_tier1_normal"), TextureRegion.class);
        skin.add("sword_tier1_normal", textureAtlasEquipment.findRegion("sword_tier1_normal"), TextureRegion.class);
        skin.add("mace_tier1_normal", textureAtlasEquipment.findRegion("mace_tier1_normal"), TextureRegion.class);
        skin.add("bow_tier1_normal", textureAtlasEquipment.findRegion("bow_tier1_normal"), TextureRegion.class);
        skin.add("axe_tier1_normal", textureAtlasEquipment.findRegion("axe_tier1_normal"), TextureRegion.class);
        skin.add("spear_tier1_normal", textureAtlasEquipment.findRegion("spear_tier1_normal"), TextureRegion.class);
        skin.add("dagger_tier1_normal", textureAtlasEquipment.findRegion("dagger_tier1_normal"), TextureRegion.class);
        skin.add("boneshield_tier1_normal", textureAtlasEquipment.findRegion("boneshield_tier1_normal"), TextureRegion.class);
        skin.add("shield_tier1_normal", textureAtlasEquipment.findRegion("shield_tier1_normal"), TextureRegion.class);
        skin.add("shoulder_tier1_normal", textureAtlasEquipment.findRegion("shoulder_tier1_normal"), TextureRegion.class);
        skin.add("quiver_tier1_normal", textureAtlasEquipment.findRegion("quiver_tier1_normal"), TextureRegion.class);
        skin.add("bracer_tier1_normal", textureAtlasEquipment.findRegion("bracer_tier1_normal"), TextureRegion.class);
        skin.add("spellbook_tier1_normal", textureAtlasEquipment.findRegion("spellbook_tier1_normal"), TextureRegion.class);
        skin.add("gloves_tier1_normal", textureAtlasEquipment.findRegion("gloves_tier1_normal"), TextureRegion.class);
        skin.add("belt_tier1_normal", textureAtlasEquipment.findRegion("belt_tier1_normal"), TextureRegion.class);
        skin.add("amulet_tier1_normal", textureAtlasEquipment.findRegion("amulet_tier1_normal"), TextureRegion.class);
        skin.add("ringright_tier1_normal", textureAtlasEquipment.findRegion("ringright_tier1_normal"), TextureRegion.class);
        skin.add("ringleft_tier1_normal", textureAtlasEquipment.findRegion("ringleft_tier1_normal"), TextureRegion.class);

        // Tier 2 repeats the tier 1 list, with only the tier number changed in both the key and
        // the region name.
        skin.add("armor_tier2_normal", textureAtlasEquipment.findRegion("armor_tier2_normal"), TextureRegion.class);
        skin.add("boots_tier2_normal", textureAtlasEquipment.findRegion("boots_tier2_normal"), TextureRegion.class);
        skin.add("hat_tier2_normal", textureAtlasEquipment.findRegion("hat_tier2_normal"), TextureRegion.class);
        skin.add("sword_tier2_normal", textureAtlasEquipment.findRegion("sword_tier2_normal"), TextureRegion.class);
        skin.add("mace_tier2_normal", textureAtlasEquipment.findRegion("mace_tier2_normal"), TextureRegion.class);
        skin.add("bow_tier2_normal", textureAtlasEquipment.findRegion("bow_tier2_normal"), TextureRegion.class);
        skin.add("axe_tier2_normal", textureAtlasEquipment.findRegion("axe_tier2_normal"), TextureRegion.class);
        skin.add("spear_tier2_normal", textureAtlasEquipment.findRegion("spear_tier2_normal"), TextureRegion.class);
        skin.add("dagger_tier2_normal", textureAtlasEquipment.findRegion("dagger_tier2_normal"), TextureRegion.class);
        skin.add("boneshield_tier2_normal", textureAtlasEquipment.findRegion("boneshield_tier2_normal"), TextureRegion.class);
        skin.add("shield_tier2_normal", textureAtlasEquipment.findRegion("shield_tier2_normal"), TextureRegion.class);
        skin.add("shoulder_tier2_normal", textureAtlasEquipment.findRegion("shoulder_tier2_normal"), TextureRegion.class);
        skin.add("quiver_tier2_normal", textureAtlasEquipment.findRegion("quiver_tier2_normal"), TextureRegion.class);
        skin.add("bracer_tier2_normal", textureAtlasEquipment.findRegion("bracer_tier2_normal"), TextureRegion.class);
        skin.add("spellbook_tier2_normal", textureAtlasEquipment.findRegion("spellbook_tier2_normal"), TextureRegion.class);
        skin.add("gloves_tier2_normal", textureAtlasEquipment.findRegion("gloves_tier2_normal"), TextureRegion.class);
        skin.add("belt_tier2_normal", textureAtlasEquipment.findRegion("belt_tier2_normal"), TextureRegion.class);
        skin.add("amulet_tier2_normal", textureAtlasEquipment.findRegion("amulet_tier2_normal"), TextureRegion.class);
        skin.add("ringright_tier2_normal", textureAtlasEquipment.findRegion("ringright_tier2_normal"), TextureRegion.class);
        skin.add("ringleft_tier2_normal", textureAtlasEquipment.findRegion("ringleft_tier2_normal"), TextureRegion.class);

        // Tier 3 follows the same twenty-part list. Every region in it must exist in the equipment
        // atlas, because a missing one makes Skin.add throw on its null.
        skin.add("armor_tier3_normal", textureAtlasEquipment.findRegion("armor_tier3_normal"), TextureRegion.class);
        skin.add("boots_tier3_normal", textureAtlasEquipment.findRegion("boots_tier3_normal"), TextureRegion.class);
        skin.add("hat_tier3_normal", textureAtlasEquipment.findRegion("hat_tier3_normal"), TextureRegion.class);
        skin.add("sword_tier3_normal", textureAtlasEquipment.findRegion("sword_tier3_normal"), TextureRegion.class);
        skin.add("mace_tier3_normal", textureAtlasEquipment.findRegion("mace_tier3_normal"), TextureRegion.class);
        skin.add("bow_tier3_normal", textureAtlasEquipment.findRegion("bow_tier3_normal"), TextureRegion.class);
        skin.add("axe_tier3_normal", textureAtlasEquipment.findRegion("axe_tier3_normal"), TextureRegion.class);
        skin.add("spear_tier3_normal", textureAtlasEquipment.findRegion("spear_tier3_normal"), TextureRegion.class);
        skin.add("dagger_tier3_normal", textureAtlasEquipment.findRegion("dagger_tier3_normal"), TextureRegion.class);
        skin.add("boneshield_tier3_normal", textureAtlasEquipment.findRegion("boneshield_tier3_normal"), TextureRegion.class);
        skin.add("shield_tier3_normal", textureAtlasEquipment.findRegion("shield_tier3_normal"), TextureRegion.class);
        skin.add("shoulder_tier3_normal", textureAtlasEquipment.findRegion("shoulder_tier3_normal"), TextureRegion.class);
        skin.add("quiver_tier3_normal", textureAtlasEquipment.findRegion("quiver_tier3_normal"), TextureRegion.class);
        skin.add("bracer_tier3_normal", textureAtlasEquipment.findRegion("bracer_tier3_normal"), TextureRegion.class);
        skin.add("spellbook_tier3_normal", textureAtlasEquipment.findRegion("spellbook_tier3_normal"), TextureRegion.class);
        skin.add("gloves_tier3_normal", textureAtlasEquipment.findRegion("gloves_tier3_normal"), TextureRegion.class);
        skin.add("belt_tier3_normal", textureAtlasEquipment.findRegion("belt_tier3_normal"), TextureRegion.class);
        skin.add("amulet_tier3_normal", textureAtlasEquipment.findRegion("amulet_tier3_normal"), TextureRegion.class);
        skin.add("ringright_tier3_normal", textureAtlasEquipment.findRegion("ringright_tier3_normal"), TextureRegion.class);
        skin.add("ringleft_tier3_normal", textureAtlasEquipment.findRegion("ringleft_tier3_normal"), TextureRegion.class);
        skin.add("ringleft_tier3_normal", textureAtlasEquipment.findRegion("ringleft_tier3_normal"), TextureRegion.class);

        // Pet icons come from the equipment atlas, and each key is the exact atlas name with its
        // "pet_" prefix.
        skin.add("pet_bird", textureAtlasEquipment.findRegion("pet_bird"), TextureRegion.class);
        skin.add("pet_bull", textureAtlasEquipment.findRegion("pet_bull"), TextureRegion.class);
        skin.add("pet_centaur", textureAtlasEquipment.findRegion("pet_centaur"), TextureRegion.class);
        skin.add("pet_chipmunk", textureAtlasEquipment.findRegion("pet_chipmunk"), TextureRegion.class);
        skin.add("pet_deer", textureAtlasEquipment.findRegion("pet_deer"), TextureRegion.class);
        skin.add("pet_dog", textureAtlasEquipment.findRegion("pet_dog"), TextureRegion.class);
        skin.add("pet_dragon", textureAtlasEquipment.findRegion("pet_dragon"), TextureRegion.class);
        skin.add("pet_drone", textureAtlasEquipment.findRegion("pet_drone"), TextureRegion.class);
        skin.add("pet_eagle", textureAtlasEquipment.findRegion("pet_eagle"), TextureRegion.class);
        skin.add("pet_fenix", textureAtlasEquipment.findRegion("pet_fenix"), TextureRegion.class);
        skin.add("pet_frogprincess", textureAtlasEquipment.findRegion("pet_frogprincess"), TextureRegion.class);
        skin.add("pet_gargoyle", textureAtlasEquipment.findRegion("pet_gargoyle"), TextureRegion.class);
        skin.add("pet_giraffe", textureAtlasEquipment.findRegion("pet_giraffe"), TextureRegion.class);
        skin.add("pet_hopicart", textureAtlasEquipment.findRegion("pet_hopicart"), TextureRegion.class);
        skin.add("pet_horse", textureAtlasEquipment.findRegion("pet_horse"), TextureRegion.class);
        skin.add("pet_hummingbird", textureAtlasEquipment.findRegion("pet_hummingbird"), TextureRegion.class);
        skin.add("pet_jellyfish", textureAtlasEquipment.findRegion("pet_jellyfish"), TextureRegion.class);
        skin.add("pet_lion", textureAtlasEquipment.findRegion("pet_lion"), TextureRegion.class);
        skin.add("pet_octopus", textureAtlasEquipment.findRegion("pet_octopus"), TextureRegion.class);
        skin.add("pet_panda", textureAtlasEquipment.findRegion("pet_panda"), TextureRegion.class);
        skin.add("pet_pig", textureAtlasEquipment.findRegion("pet_pig"), TextureRegion.class);
        skin.add("pet_pinguin", textureAtlasEquipment.findRegion("pet_pinguin"), TextureRegion.class);
        skin.add("pet_rabbit", textureAtlasEquipment.findRegion("pet_rabbit"), TextureRegion.class);
        skin.add("pet_robot", textureAtlasEquipment.findRegion("pet_robot"), TextureRegion.class);
        skin.add("pet_unicorn", textureAtlasEquipment.findRegion("pet_unicorn"), TextureRegion.class);
        skin.add("pet_yellowrobot", textureAtlasEquipment.findRegion("pet_yellowrobot"), TextureRegion.class);
        skin.add("pet_chicken", textureAtlasEquipment.findRegion("pet_chicken"), TextureRegion.class);

        // Two more pet regions, keyed the same way as the pets above.
        skin.add("pet_red", textureAtlasEquipment.findRegion("pet_red"), TextureRegion.class);
        skin.add("pet_blue", textureAtlasEquipment.findRegion("pet_blue"), TextureRegion.class);

        // The gold button states come from the inventory atlas, with off, presed and on mapped to
        // Up, Down and Over. The No and Yes buttons that follow use the same mapping from the
        // popup atlas.
        skin.add("GoldUp", textureAtlasInventory.findRegion("gold_off"), TextureRegion.class);
        skin.add("GoldDown", textureAtlasInventory.findRegion("gold_presed"), TextureRegion.class);
        skin.add("GoldOver", textureAtlasInventory.findRegion("gold_on"), TextureRegion.class);

        skin.add("NoUp", textureAtlasPopup.findRegion("no_off"), TextureRegion.class);
        skin.add("NoDown", textureAtlasPopup.findRegion("no_presed"), TextureRegion.class);
        skin.add("NoOver", textureAtlasPopup.findRegion("no_on"), TextureRegion.class);

        skin.add("YesUp", textureAtlasPopup.findRegion("yes_off"), TextureRegion.class);
        skin.add("YesDown", textureAtlasPopup.findRegion("yes_presed"), TextureRegion.class);
        skin.add("YesOver", textureAtlasPopup.findRegion("yes_on"), TextureRegion.class);

        skin.add("lvl20", textureAtlasLevel.findRegion("lvl20"), TextureRegion.class);

        // Two sets of trade buttons: the regions without a suffix become the Brown keys, and the
        // regions ending in "02" become the Green keys.
        skin.add("TradeUpBrown", textureAtlasInventory.findRegion("trade_off"), TextureRegion.class);
        skin.add("TradeDownBrown", textureAtlasInventory.findRegion("trade_presed"), TextureRegion.class);
        skin.add("TradeOverBrown", textureAtlasInventory.findRegion("trade_on"), TextureRegion.class);

        skin.add("TradeUpGreen", textureAtlasInventory.findRegion("trade_off02"), TextureRegion.class);
        skin.add("TradeDownGreen", textureAtlasInventory.findRegion("trade_presed02"), TextureRegion.class);
        skin.add("TradeOverGreen", textureAtlasInventory.findRegion("trade_on02"), TextureRegion.class);

        // The trade and shop window backgrounds, both from the inventory atlas.
        skin.add("TradeWindow", textureAtlasInventory.findRegion("trade"), TextureRegion.class);
        skin.add("ShopWindow", textureAtlasInventory.findRegion("shop"), TextureRegion.class);

        // The menu keys mix findRegion with positions in the "menuboton" list. Positions 0, 1 and
        // 2 are all read, so the atlas needs at least three "menuboton" regions.
        skin.add("menu", textureAtlasMenu.findRegion("menu"), TextureRegion.class);
        // Position 0 of "menuboton" becomes the pressed state of an unchecked button, while the
        // separate off and on regions give its resting and hover states.
        skin.add("menu_button_unchecked_down", textureAtlasMenu.findRegions("menuboton").get(0), TextureRegion.class);
        skin.add("menu_button_unchecked", textureAtlasMenu.findRegions("menubotonoff").get(0), TextureRegion.class);
        skin.add("menu_button_unchecked_over", textureAtlasMenu.findRegions("menubotonon").get(0), TextureRegion.class);
        // Position 2 serves as the checked state and "menubotonoff_04on" as the checked hover
        // state. Position 1 is stored below under the key "menu_button_no_idea" as it stands.
        skin.add("menu_button_checked", textureAtlasMenu.findRegions("menuboton").get(2), TextureRegion.class);
        skin.add("menu_button_checked_over", textureAtlasMenu.findRegion("menubotonoff_04on"), TextureRegion.class);
        skin.add("menu_button_no_idea", textureAtlasMenu.findRegions("menuboton").get(1), TextureRegion.class);

        // The minimap markers are five positions of one "minimap" list, with position 1 used as
        // the viewport frame between the coloured icons. The atlas index order decides which image
        // each key gets, and at least five regions are needed.
        skin.add("MinimapIconGreen", textureAtlasMain.findRegions("minimap").get(0), TextureRegion.class);
        skin.add("MinimapViewport", textureAtlasMain.findRegions("minimap").get(1), TextureRegion.class);
        skin.add("MinimapIconRed", textureAtlasMain.findRegions("minimap").get(2), TextureRegion.class);
        skin.add("MinimapIconYellow", textureAtlasMain.findRegions("minimap").get(3), TextureRegion.class);
        skin.add("MinimapIconViolet", textureAtlasMain.findRegions("minimap").get(4), TextureRegion.class);


        // The map preview keys come from BattleEffects.mapNameForId for ids 1 and 2 rather than
        // from literal text, so they match whatever that method returns. If both ids gave the same
        // name, the second add would replace the first.
        skin.add(BattleEffects.mapNameForId(1), textureAtlasMap.findRegions("boat01-O-O").get(0), TextureRegion.class);
        skin.add(BattleEffects.mapNameForId(2), textureAtlasMap.findRegions("littlebattle01-N-N").get(0), TextureRegion.class);

        // The item points panel: a background, three point images, and toggles for skins 1 to 6.
        skin.add("ItemPtsBack", textureAtlasItemPoints.findRegion("background"), TextureRegion.class);
        skin.add("ItemPtsPts1", textureAtlasItemPoints.findRegion("points1"), TextureRegion.class);
        skin.add("ItemPtsPts2", textureAtlasItemPoints.findRegion("points2"), TextureRegion.class);
        skin.add("ItemPtsPts3", textureAtlasItemPoints.findRegion("points3"), TextureRegion.class);
        // Skin 1 has only an On entry, while skins 2 to 6 each have an Off and an On, so skin.get
        // for "ItemPtsSkin1Off" finds nothing.
        skin.add("ItemPtsSkin1On", textureAtlasItemPoints.findRegion("skin1on"), TextureRegion.class);
        skin.add("ItemPtsSkin2Off", textureAtlasItemPoints.findRegion("skin2off"), TextureRegion.class);
        skin.add("ItemPtsSkin2On", textureAtlasItemPoints.findRegion("skin2on"), TextureRegion.class);
        skin.add("ItemPtsSkin3Off", textureAtlasItemPoints.findRegion("skin3off"), TextureRegion.class);
        skin.add("ItemPtsSkin3On", textureAtlasItemPoints.findRegion("skin3on"), TextureRegion.class);
        skin.add("ItemPtsSkin4Off", textureAtlasItemPoints.findRegion("skin4off"), TextureRegion.class);
        skin.add("ItemPtsSkin4On", textureAtlasItemPoints.findRegion("skin4on"), TextureRegion.class);
        skin.add("ItemPtsSkin5Off", textureAtlasItemPoints.findRegion("skin5off"), TextureRegion.class);
        skin.add("ItemPtsSkin5On", textureAtlasItemPoints.findRegion("skin5on"), TextureRegion.class);
        skin.add("ItemPtsSkin6Off", textureAtlasItemPoints.findRegion("skin6off"), TextureRegion.class);
        skin.add("ItemPtsSkin6On", textureAtlasItemPoints.findRegion("skin6on"), TextureRegion.class);

        // The item points icon and button states come from the inventory atlas, not the item
        // points atlas, with off, on and pressed or presed mapped to Up, Over and Down.
        skin.add("ItemPtsIconUp", textureAtlasInventory.findRegion("statpts_iconoff"), TextureRegion.class);
        skin.add("ItemPtsIconOver", textureAtlasInventory.findRegion("statpts_iconon"), TextureRegion.class);
        skin.add("ItemPtsIconDown", textureAtlasInventory.findRegion("statpts_iconpressed"), TextureRegion.class);

        skin.add("ItemPtsButtonUp", textureAtlasInventory.findRegion("statpts_off"), TextureRegion.class);
        skin.add("ItemPtsButtonOver", textureAtlasInventory.findRegion("statpts_on"), TextureRegion.class);
        skin.add("ItemPtsButtonDown", textureAtlasInventory.findRegion("statpts_presed"), TextureRegion.class);

        // The guest registration button. Its down state reads the region "registeraccount_corsed",
        // which must match the atlas name exactly.
        skin.add("RegisterGuestUp", textureAtlasMain.findRegion("registeraccount_off"), TextureRegion.class);
        skin.add("RegisterGuestDown", textureAtlasMain.findRegion("registeraccount_corsed"), TextureRegion.class);
        skin.add("RegisterGuestOver", textureAtlasMain.findRegion("registeraccount_on"), TextureRegion.class);
        
        // The coin display regions are read as "currenntcoins" and "currenntcoinson", spelled as
        // in the atlas, while the keys use "currentcoins".
        skin.add("currentcoinsoff", textureAtlasMain.findRegions("currenntcoins").get(0), TextureRegion.class);
        skin.add("currentcoinson", textureAtlasMain.findRegions("currenntcoinson").get(0), TextureRegion.class);
        skin.add("coins_closeoff", textureAtlasCoinShop.findRegions("closeoff").get(0), TextureRegion.class);
        skin.add("coins_closeon", textureAtlasCoinShop.findRegions("closeon").get(0), TextureRegion.class);
        // The coin shop "container" list supplies two keys by position, 0 for containerSmall and 1
        // for containerLarge, so the atlas must hold at least two such regions.
        skin.add("containerSmall", textureAtlasCoinShop.findRegions("container").get(0), TextureRegion.class);
        skin.add("containerLarge", textureAtlasCoinShop.findRegions("container").get(1), TextureRegion.class);
        // The app and lc button pairs, in off and on states, keyed by their atlas names.
        skin.add("appoff", textureAtlasCoinShop.findRegions("appoff").get(0), TextureRegion.class);
        skin.add("appon", textureAtlasCoinShop.findRegions("appon").get(0), TextureRegion.class);
        skin.add("lcoff", textureAtlasCoinShop.findRegions("lcoff").get(0), TextureRegion.class);
        skin.add("lcon", textureAtlasCoinShop.findRegions("lcon").get(0), TextureRegion.class);

        // The victory region, keyed by its atlas name.
        skin.add("victory", textureAtlasMain.findRegion("victory"), TextureRegion.class);

        
        // Reached only if no lookup above threw. To find it in the log, search for this exact
        // text.
        Logger2.getInstance().log("BaseSkinIntializer:: completed");
    }
}
