package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.peltanex.littlewarbattles.util.Logger2;

import java.util.Random;

/**
 * Image that draws the current key frame of an Animation; pending restart, duration and end-jump
 * requests are only applied at the start of the next act() call, in that order.
 */
public final class AnimatedImage extends Image {

	/** What the animation will display. */
	private Animation<TextureRegion> animation = null;
	/** Elapsed time. */
	private float stateTime;
	/** Pause indicator. */
	private boolean paused;
	/** Keep visible after end of animation, don't hide this Image. */
	private boolean keepVisible;
	/** If set to true, display the first frame of the animation when looping. */
	private boolean showFirstFrameOnLoop;
	/** Indicates whether we should restart the animation on the next act() tick. */
	private boolean restartRequested;
	/** Indicates whether we should rebuild the animation with a new duration on the next act() tick. */
	private boolean durationRequested;
	/** This will be the new animation duration if we rebuilt it. */
	private float newDuration;
	/** Indicates whether the state time should jump to the end of the animation on the next act() tick. */
	private boolean stateTimeResetRequested;

	/**
	 * Constructor using default settings.
	 * @param animation	the Animation to use
	 */
	public AnimatedImage(Animation animation) {
		this(animation, false, false);
	}
	
	/**
	 * Constructor with more options to control behavior.
	 * @param animation	the Animation to use
	 * @param randomizeStart	use a random starting point in the Animation
	 * @param keepVisibleAtEnd	keep the Image rendering at the end of each animation runthrough; no fading out / hiding
	 */
	public AnimatedImage(Animation<TextureRegion> animation, boolean randomizeStart, boolean keepVisibleAtEnd) {
		// The first key frame gives the Image its initial drawable, so the drawable is a
		// TextureRegionDrawable that act() can cast and update.
		super(animation.getKeyFrame(0.0f));
		this.animation = animation;
		this.keepVisible = keepVisibleAtEnd;
		
		stateTime = 0.0f;
		showFirstFrameOnLoop = true;
		
		// If randomized start requested, begin at a random point of the animation.
		if (randomizeStart)
			stateTime = new Random().nextFloat();
	}

	/**
	 * Rebuild the animation object to use the new duration.  It copies the TextureRegion
	 * array from the original animation and the PlayMode, creates a new Animation with the
	 * updated duration, resets playtime and makes the AnimatedImage visible.
	 * @param duration	the new duration to use
	 */
	private void rebuildAnimation(float duration) {

		// Frames and play mode are read before the field is replaced so the rebuilt animation
		// keeps the same frames and looping behavior.
		TextureRegion[] frames = this.animation.getKeyFrames();
		PlayMode mode = this.animation.getPlayMode();
		this.animation = null;
		
		// Reset state time.
		this.stateTime = 0;
		
		this.animation = new Animation(duration, frames);
		this.animation.setPlayMode(mode);
		
		// A rebuild always makes the image visible again, undoing the hide done when a non-looping
		// animation finished.
		this.setVisible(true);
	}
	
	/**
	 *  Restart the animation from the beginning.
	 */
	public void restart() {
		
		// The change is deferred: set a flag and let the act() routine do the state change.
		this.restartRequested = true;
	}
	
	/**
	 * Takes the total length in seconds, not the per-frame time; a negative value is logged but
	 * still stored and applied.
	 */
	public void setDuration(float duration) {
		
		if (duration < 0.0f) {
			Logger2.getInstance().log("Error Animation Negative, check your stuff");
		}
		
		this.newDuration = duration;
		this.durationRequested = true;
	}
	
	
	/**
	 * Processes the pending requests, advances the state time and updates the Image's
	 * region to the current frame of the animation before processing actor actions.
	 */
	@Override
	public void act(float delta) {
		
		// If a new duration was requested, rebuild the animation with it.
		if (this.durationRequested) {
			// The total duration is split evenly across frames, e.g. 2.0 seconds over 8 frames
			// gives 0.25 seconds per frame.
			this.rebuildAnimation(this.newDuration / this.animation.getKeyFrames().length);
			this.durationRequested = false;
		}
		
		// If the restart flag is set, reset the clock and show it.
		if (this.restartRequested) {
			// Rebuilding with the current frame duration only resets the clock and visibility; the
			// timing stays as it is.
			this.rebuildAnimation(this.animation.getFrameDuration());
			this.restartRequested = false;
		}
		
		// If the state time reset flag is set, reset the clock to the end to just 
		// display the final frame.
		if (this.stateTimeResetRequested) {
			this.stateTimeResetRequested = false;
			// Placing the clock at the total duration makes getKeyFrame return the final frame,
			// unless a later delta moves a looping animation past it.
			this.stateTime = this.animation.getAnimationDuration();
		}
		
		// Normal update if not paused.
		if (!this.paused) {
			
			// Update time and determine region to use.
			this.stateTime += delta;
			
			// If the animation has finished...
			if (this.animation.isAnimationFinished(this.stateTime) && !this.keepVisible) {
				
				// ...if shouldn't loop, then hide.
				if (this.animation.getPlayMode() != PlayMode.LOOP) {
					// Once hidden, the image stays hidden until restart() or setDuration()
					// rebuilds it.
					this.setVisible(false);
				}
				// ...if it loops, then put in to desired state (first frame or continuous).
				else {
					// When looping with this flag set, the first frame stays on screen after the
					// first run instead of continuing to cycle.
					if (this.showFirstFrameOnLoop) { 
						TextureRegionDrawable drawable = (TextureRegionDrawable)this.getDrawable();
						drawable.setRegion(this.animation.getKeyFrame(0.0f));
					}
					else {
						TextureRegionDrawable drawable = (TextureRegionDrawable)this.getDrawable();
						drawable.setRegion(this.animation.getKeyFrame(this.stateTime));
					}
				}
			}
			// ...has not finished, so update normally.
			else {
				TextureRegionDrawable drawable = (TextureRegionDrawable)this.getDrawable();
				drawable.setRegion(this.animation.getKeyFrame(this.stateTime));
			}
			
			// Now process actor actions.
			super.act(delta);
		}
	}
	
	/**
	 *  Reset the state time to the end.  This kind of sets up the Image to display
	 *  the final frame.
	 */
	public void resetStateTime() {
		stateTimeResetRequested = true;
	}
	
	/**
	 * Only has an effect in LOOP mode; it also restarts so the image keeps cycling frames after
	 * each pass.
	 */
	public void enableLoopFromCurrent() {
		
		if (this.animation.getPlayMode() == PlayMode.LOOP) {
			this.showFirstFrameOnLoop = false;
			this.restartRequested = true;
		}
	}
	
	/**
	 * Only has an effect in LOOP mode; unlike enableLoopFromCurrent it does not request a restart.
	 */
	public void enableLoopFromStart() {
		
		if (this.animation.getPlayMode() == PlayMode.LOOP) {
			this.showFirstFrameOnLoop = true;
		}
	}
	
	/**
	 * While paused, act() skips time advance and actor actions, but pending requests are still
	 * applied.
	 */
	public void pause() {
		this.paused = true;
	}
	
	public void resume() {
		this.paused = false;
	}
}
