/*
 * Supplies the Android variant of the login screen hooks. It names the platform, loads and unloads
 * the mobile paladin atlas, scales effects from screen height, and loads atlases in their mobile
 * variant. onSkinCreated builds the touch-oriented panels from the skin. The getters and setState
 * read those panel fields, so they see null until that hook has run.
 */
package com.peltanex.littlewarbattles.resolver;

import app.battle.BattleEffects;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.peltanex.littlewarbattles.controllers.InputController;
import com.peltanex.littlewarbattles.championselect.LoginScreen;
import com.peltanex.littlewarbattles.championselect.TouchpadController;
import com.peltanex.littlewarbattles.hud.interaction.HintOverlay;
import com.peltanex.littlewarbattles.ui.sidebar.SidebarFactory;
import com.peltanex.littlewarbattles.assets.TouchTextureLoader;
import com.peltanex.littlewarbattles.battlehud.BottomChatPanel;
import com.peltanex.littlewarbattles.battlehud.ChatOutput;
import com.peltanex.littlewarbattles.battlehud.SkillButtonPanel;
import com.peltanex.littlewarbattles.battlehud.SkillPanel;

public final class AndroidLoadingScreen extends LoginScreenBase implements LoginScreenApi {

    private TouchTextureLoader touchTextureLoader;
    private SkillButtonPanel skillButtonPanel;
    private BottomChatPanel bottomChatPanel;

    public String getPlatformName() { return "android"; }

    public void loadAtlas()
    {
        // AssetManager.get throws if the atlas is not loaded yet. onLoadComplete only queues it
        // with load, so the manager must finish loading before this call.
        this.jungleAtlas = game.assets.get("loadingscreenMobile/paladin_black.atlas",TextureAtlas.class);
    }

    public SkillPanel getSkillPanel() { return skillButtonPanel; }

    public ChatOutput getStatsPanel() { return bottomChatPanel; }

    public TouchpadController createHudActor(float width, float height, InputController inputController)
    {
        return new TouchpadController(width, height, inputController, this.skin);
    }

    protected void onCreate()
    {
        // Releases the atlas by path. AssetManager counts references, so the atlas is disposed
        // only when that count reaches zero.
        game.assets.unload("loadingscreenMobile/paladin_black.atlas");
    }

    public void resize(float height)
    {
        // Scale is linear in height: a height of 1092 gives 1092 / 21.84 = 50.
        BattleEffects.setScale(1f / 21.84f * height);
    }

    public void setPhase(int phase)
    {
        loadAtlases(phase, "mobile");
    }

    /**
     * Argument order matters to the loader: the main atlas first, then the inherited atlases with
     * the class and item-points parameters in their places, with the coins atlas last.
     */
    protected void layoutSlots(TextureAtlas loadscreenAtlasSpare, TextureAtlas buttonbgAtlas, TextureAtlas iconbg4sAtlas, TextureAtlas newfonsAtlas)
    {
        touchTextureLoader.loadTextures(
                loadscreenAtlasSpare,
                inventoryAtlas,
                menuAtlas,
                popupAtlas,
                popupsAtlas,
                statsAtlas,
                claimAtlas,
                pvpAtlas,
                rankListAtlas,
                buttonbgAtlas,
                minimapAtlas,
                itemsLargeAtlas,
                newfonsAtlas,
                coinsAtlas);
    }

    public void refresh(LoginScreen oldState)
    {
        // Lays out the given screen again; this instance's own state plays no part.
        oldState.layoutUi();
    }
    protected void onLoadComplete()
    {
        game.assets.load("loadingscreenMobile/paladin_black.atlas", TextureAtlas.class);
    }
    public void setState(int state)
    {
        // Needs onSkinCreated to have run, since skillButtonPanel is created there.
        skillButtonPanel.setSelectedIndex(state);
    }

    @Override
    protected void addExtraRegions(Skin ui, TextureAtlas loadscreenAtlas)
    {
        // Both keys map to the first region named loginserver02, and get(0) throws if the atlas
        // has no region by that name.
        ui.add("MenuLogin", loadscreenAtlas.findRegions("loginserver02").get(0), TextureRegion.class);
        ui.add("ServerPanel", loadscreenAtlas.findRegions("loginserver02").get(0), TextureRegion.class);
    }

    protected void onSkinCreated()
    {
        // All five objects are built from this.skin, so each reads its drawables from the same
        // skin.
        chatControls =    new SidebarFactory(this.skin);
        touchTextureLoader =   new TouchTextureLoader(this.skin);
        skillButtonPanel =     new SkillButtonPanel(this.skin);
        bottomChatPanel =      new BottomChatPanel(this.skin);
        chatScreen =         new HintOverlay(this.skin);
    }

}
