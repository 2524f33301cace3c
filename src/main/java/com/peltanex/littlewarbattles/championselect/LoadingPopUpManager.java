/*
 * Shows loading feedback on the layer's inherited stage. show passes a message to the registered
 * popup listener. build adds a loading panel and a looping spinner centred on the stage origin,
 * and hide schedules both for removal. setAtlases must come before build, and setListener before
 * show.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.peltanex.littlewarbattles.battlehud.MessagePopupShower;
import com.peltanex.littlewarbattles.util.Logger2;

public final class LoadingPopUpManager extends StageLayer {

	private static LoadingPopUpManager instance = null;

    private AnimatedImage spinner;
    private Image loadingImage;

    private MessagePopupShower listener;
    
    private TextureAtlas uiAtlas;
    private TextureAtlas animAtlas;


    public static LoadingPopUpManager getInstance() {
        // Created lazily on first access; later calls return the same instance.
        if (instance == null) {
            instance = new LoadingPopUpManager();
        }
        return instance;
    }

    protected LoadingPopUpManager() {
    	Logger2.getInstance().log("MenuPopUpManager::Instanciating ");
    }
    
    public final void setAtlases(TextureAtlas uiAtlas, TextureAtlas animAtlas, BitmapFont font) {
	    this.uiAtlas = uiAtlas;
		this.animAtlas = animAtlas;
    }
	
	public final void setListener(MessagePopupShower listener) {
		this.listener = listener;
	}
    
    public final void show(String message) {
    	// Needs setListener to have been called first.
    	this.listener.showPopup(this.stage, this.originX, this.originY, message);
    }

    //	*******************************************************************************************
    //	Builds
    //	*******************************************************************************************

    public final void build() {
		// Needs setAtlases to have been called and the stage set, since every lookup below reads
		// uiAtlas or animAtlas.
		Skin skin = new Skin();
		skin.add("popup04loading", uiAtlas.findRegions("popup04loading").get(0), TextureRegion.class);
		// The region's pixel size is stored so the panel can keep its aspect ratio.
		skin.add("popup04loadingW", ((AtlasRegion) uiAtlas.findRegions("popup04loading").get(0)).getRegionWidth(), Integer.class);
		skin.add("popup04loadingH", ((AtlasRegion) uiAtlas.findRegions("popup04loading").get(0)).getRegionHeight(), Integer.class);
		// Width over height: a 200 by 100 region gives 2.0.
		float loadingImageWidthHeightRatio = (float) (int) skin.get("popup04loadingW", Integer.class) / (float) (int) skin.get("popup04loadingH", Integer.class);
		// Panel width is a sixth of originX, and its height follows from the ratio: with originX
		// 1200 and ratio 2.0, the panel is 200 by 100.
		float loadingImageWidth = originX / 6.0f;
		float loadingImageHeight = loadingImageWidth / loadingImageWidthHeightRatio;
		
		Image loadingImage = new Image(skin.getDrawable("popup04loading"));
		// Centred on the point (originX / 2, originY / 2).
		loadingImage.setBounds(
				originX / 2.0f - (loadingImageWidth / 2.0f),
				originY / 2.0f - (loadingImageHeight / 2.0f),
				loadingImageWidth,
				loadingImageHeight);
		
		this.loadingImage = loadingImage;
		
		// Spinner side is half the panel width, so it stays square whatever the panel's ratio.
		float loadingWidth = loadingImage.getWidth() / 2.0f;
    	float widthPercentage = 0.9041916f;
    	float heightPercentage = 0.89880955f;
    	
		// The spinner is centred in a sub-rectangle covering these fractions of the panel,
		// anchored to the panel's left and top edges.
		float widthOfCircle = loadingImage.getWidth() * widthPercentage;
		float heightOfCircle = loadingImage.getHeight() * heightPercentage;
		
		float xCircleStart = loadingImage.getX();
		// Anchored to the top edge: a panel at y 300 with height 100 gives a sub-rectangle of
		// height 89.88 starting at 310.12.
		float yCircleStart = loadingImage.getY() + loadingImage.getHeight() - heightOfCircle;
		         

		// Loops through the atlas regions named Animation at 0.025 seconds per frame.
		AnimatedImage spinner = new AnimatedImage(new com.badlogic.gdx.graphics.g2d.Animation(0.025f, animAtlas.findRegions("Animation"), com.badlogic.gdx.graphics.g2d.Animation.PlayMode.LOOP), true, true);
		// With a 200 by 100 panel at (500, 300), the spinner is 100 by 100 at (540.4, 305.06).
		spinner.setBounds(
				xCircleStart + (widthOfCircle / 2.0f - loadingWidth / 2.0f), 
				yCircleStart + (heightOfCircle / 2.0f - loadingWidth / 2.0f), 
				loadingWidth, 
				loadingWidth);
		
		this.spinner = spinner;
		
		// Each build adds new actors, so calling it again without hide leaves the earlier ones on
		// the stage.
		stage.addActor(this.loadingImage);
		stage.addActor(this.spinner);
    }
    
    public final void hide() {
		// Only the panel reference is cleared, so a second hide does nothing.
		if (this.loadingImage != null) {
			// Removal is queued as stage actions, so the actors disappear on the next stage act
			// rather than at once.
			stage.addAction(Actions.removeActor(this.loadingImage));
			stage.addAction(Actions.removeActor(this.spinner));
			loadingImage = null;
		}
    }
}
