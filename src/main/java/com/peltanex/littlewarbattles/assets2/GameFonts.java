/*
 * Owns the game's bitmap fonts through a lazily created singleton whose constructor queues the
 * shared font atlas and blocks until the asset manager has finished. loadFonts then builds
 * fourteen separate BitmapFont objects from three .fnt files using regions of a given atlas and
 * colors some of them, and rescale gives each a scale derived from the screen size. Both steps run
 * once per instance, guarded by flags, and rescale needs loadFonts first. dispose unloads the
 * atlas and drops the instance so the next getInstance starts over.
 */
package com.peltanex.littlewarbattles.assets2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.peltanex.littlewarbattles.LittleWarGame;
import com.peltanex.littlewarbattles.util.Logger2;

public final class GameFonts {

    private static GameFonts instance = null;

    public BitmapFont plainFont1;
    public BitmapFont plainFont2;
    public BitmapFont plainFont3;
    public BitmapFont plainFont4;
    public BitmapFont plainFont5;
    public BitmapFont outlineFont1;
    public BitmapFont outlineFont2;
    public BitmapFont plainFont6;
    public BitmapFont outlineFont3;
    public BitmapFont plainFont7;
    public BitmapFont plainFont8;

    public BitmapFont titleFont1;
    public BitmapFont titleFont2;
    public BitmapFont titleFont3;

    /**
     * Guards that make loadFonts and rescale run only once per instance.
     */
    private boolean fontsLoaded;
    private boolean fontsScaled;

    /**
     * The update loop drains the whole shared queue, so any other assets already queued on
     * sharedAssets are loaded here too.
     */
    private GameFonts() {
        Logger2.getInstance().log("Instanciating font game holder");
        fontsLoaded = false;
        fontsScaled = false;
        LittleWarGame.sharedAssets.load("ui/uigamefonts.atlas", TextureAtlas.class);
        // Block until the font atlas has finished loading
        while (!LittleWarGame.sharedAssets.update()) {}
    }

    public static GameFonts getInstance() {
        if (GameFonts.instance == null) {
            GameFonts.instance = new GameFonts();
        }
        return GameFonts.instance;
    }

    /**
     * Only valid while the atlas is loaded; after dispose the AssetManager get call throws.
     */
    public static TextureAtlas getAtlas() {
        return LittleWarGame.sharedAssets.get("ui/uigamefonts.atlas", TextureAtlas.class);
    }

    /**
     * The next getInstance builds a fresh object with both flags false, so fonts must be loaded
     * and scaled again.
     */
    public static void dispose() {
        LittleWarGame.sharedAssets.unload("ui/uigamefonts.atlas");
        GameFonts.instance = null;
    }

    /**
     * n and n2 are a width and height measured against a 1366 by 768 reference; only the first
     * call has effect, and every font must already exist.
     */
    public final void rescale(final float n, final float n2) {
        if (fontsScaled) {
            return;
        }
        
        // The smaller ratio is used so text fits both axes. Example: 1920 by 1080 gives 1920/1366
        // ≈ 1.4056 and 1080/768 = 1.40625, so min ≈ 1.4056, default1 ≈ 0.155 and default2 ≈ 0.070.
        float min = Math.min(n / 1366, n2 / 768);
        float default1 = 0.11f * min;
        float default2 = 0.05f * min;
        (plainFont1.getData()).setScale(default1);
        (plainFont2.getData()).setScale(default1);
        (plainFont3.getData()).setScale(default1);
        (plainFont4.getData()).setScale(default1);
        (plainFont5.getData()).setScale(default1);
        (outlineFont1.getData()).setScale(default2);
        (outlineFont2.getData()).setScale(default2);
        (outlineFont3.getData()).setScale(default2);
        (plainFont6.getData()).setScale(min * 0.15f);
        (plainFont7.getData()).setScale(min * 0.8f);
        (plainFont8.getData()).setScale(min * 1.4f);
        (titleFont1.getData()).setScale(min * 0.4f);
        (titleFont2.getData()).setScale(min * 0.285f);
        (titleFont3.getData()).setScale(min * 0.17f);
        // Glyphs are placed at fractional coordinates instead of being snapped to whole units,
        // which matters at these fractional scales.
        plainFont1.setUseIntegerPositions(false);
        plainFont2.setUseIntegerPositions(false);
        plainFont3.setUseIntegerPositions(false);
        plainFont4.setUseIntegerPositions(false);
        plainFont5.setUseIntegerPositions(false);
        outlineFont1.setUseIntegerPositions(false);
        outlineFont2.setUseIntegerPositions(false);
        outlineFont3.setUseIntegerPositions(false);
        plainFont6.setUseIntegerPositions(false);
        plainFont7.setUseIntegerPositions(false);
        titleFont1.setUseIntegerPositions(false);
        titleFont2.setUseIntegerPositions(false);
        titleFont3.setUseIntegerPositions(false);
        // Set only after every scale is applied, so later calls keep the first sizes.
        fontsScaled = true;
    }

    /**
     * The atlas must contain the regions font-game-no-outline, font-game-outline and
     * font-game-ui-title. Each font is its own object with its own data, so a scale or color set
     * on one does not change the others.
     */
    public final void loadFonts(TextureAtlas atlas) {
        if (fontsLoaded) {
            return;
        }
        
        Logger2.getInstance().log("Loading fonts");
        plainFont1 = new BitmapFont(Gdx.files.internal("fnt/font-game-no-outline.fnt"), atlas.findRegion("font-game-no-outline"));
        plainFont2 = new BitmapFont(Gdx.files.internal("fnt/font-game-no-outline.fnt"), atlas.findRegion("font-game-no-outline"));
        plainFont3 = new BitmapFont(Gdx.files.internal("fnt/font-game-no-outline.fnt"), atlas.findRegion("font-game-no-outline"));
        plainFont4 = new BitmapFont(Gdx.files.internal("fnt/font-game-no-outline.fnt"), atlas.findRegion("font-game-no-outline"));
        plainFont5 = new BitmapFont(Gdx.files.internal("fnt/font-game-no-outline.fnt"), atlas.findRegion("font-game-no-outline"));
        outlineFont1 = new BitmapFont(Gdx.files.internal("fnt/font-game-outline.fnt"), atlas.findRegion("font-game-outline"));
        outlineFont2 = new BitmapFont(Gdx.files.internal("fnt/font-game-outline.fnt"), atlas.findRegion("font-game-outline"));
        outlineFont3 = new BitmapFont(Gdx.files.internal("fnt/font-game-outline.fnt"), atlas.findRegion("font-game-outline"));
        plainFont6 = new BitmapFont(Gdx.files.internal("fnt/font-game-no-outline.fnt"), atlas.findRegion("font-game-no-outline"));
        plainFont7 = new BitmapFont(Gdx.files.internal("fnt/font-game-no-outline.fnt"), atlas.findRegion("font-game-no-outline"));
        plainFont8 = new BitmapFont(Gdx.files.internal("fnt/font-game-no-outline.fnt"), atlas.findRegion("font-game-no-outline"));
        titleFont1 = new BitmapFont(Gdx.files.internal("fnt/font-game-ui-title.fnt"), atlas.findRegion("font-game-ui-title"));
        titleFont2 = new BitmapFont(Gdx.files.internal("fnt/font-game-ui-title.fnt"), atlas.findRegion("font-game-ui-title"));
        titleFont3 = new BitmapFont(Gdx.files.internal("fnt/font-game-ui-title.fnt"), atlas.findRegion("font-game-ui-title"));
        // Color(int) reads the value as packed RGBA8888; fonts with no call here keep BitmapFont's
        // default white.
        plainFont2.setColor(new Color(-858993409));
        plainFont3.setColor(new Color(16727551));
        plainFont4.setColor(new Color(8388095));
        plainFont5.setColor(new Color(-8453889));
        outlineFont2.setColor(new Color(10027263));
        outlineFont1.setColor(new Color(-872401921));
        outlineFont3.setColor(new Color(-859045633));
        // Set only after all fonts exist, so a failed load is retried on the next call.
        fontsLoaded = true;
    }

}
