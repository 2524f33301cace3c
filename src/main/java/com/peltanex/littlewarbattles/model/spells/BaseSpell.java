/*
 * Shared core of every spell: it holds the mana cost, the caster and the pooled particle body, and
 * drives the spell's lifecycle. Subclass constructors call initBehaviours and then attach. After
 * that, each update advances the timer, moves the light control and hands off to the subclass's
 * updateEffect. The finished flag turns true once elapsed time passes getDuration. Subclasses
 * raise disposed when their completion or dispose behaviour says so, and dispose() frees the
 * pooled resources and then calls onRelease.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.BattleEffects;
import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.peltanex.littlewarbattles.model.GridCell;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;
import com.peltanex.littlewarbattles.model.effects.EffectAttachable;
import com.peltanex.littlewarbattles.model.effects.ParticleControl;

import java.util.ArrayList;

/**
 * Root class for all spells.
 * Subclasses exist per character per tier, e.g. SpellArcherTier0.
 */
public abstract class BaseSpell implements EffectAttachable, GridCell {
	
	/**
	 * Copied from SpellData.range, which the melee and range data wrappers fill with the spell's
	 * cost.
	 */
	public int manaCost;
	public BattleCharacter caster;
	/**
	 * Sum of every dt passed to update, compared against getDuration.
	 */
	private float elapsedTime = 0;
	/**
	 * Particle effect rendered as the body of the spell.
	 */
	protected ParticleEffectPool.PooledEffect effect;
	/**
	 * Raised by dispose() and by subclasses once the spell should go away; read through
	 * isDisposed.
	 */
	protected boolean disposed;	
	protected boolean finished = false;
	/**
	 * This field and completionBehaviour are built in initBehaviours and stay null until it runs.
	 */
	protected IDisposeBehaviour disposeBehaviour;
	protected ICompletionBehaviour completionBehaviour;
	/**
	 * Created by attach through BattleEffects.createLight. update and dispose dereference it, so
	 * attach must run before either.
	 */
	private ParticleControl motion;
	/**
	 * Raw list of IInteractEffect from createInteractEffects; applyInteractions casts it back.
	 */
	private ArrayList interactEffects;	
	private String spellName;
	private int animationId;
	
	public abstract float getX();
	public abstract float getY();
	public abstract float getWidth();
	public abstract float getHeight();
	
	public enum SOUNDGROUP { RANGE, MELEE };
	
	protected abstract int getAnimationId();
	
	protected abstract ArrayList createInteractEffects();
	
	protected abstract IDisposeBehaviour createDisposeBehaviour();
	
	protected abstract ICompletionBehaviour createCompletionBehaviour();
	
	protected abstract void onRelease();	
	
	public abstract SOUNDGROUP getSoundGroup();
	
	protected abstract float getDuration();	
	
	protected abstract void updateEffect(float dt);
	
	public abstract void onCollide(BattleCharacter target);
	
	public void onInteractTriggered() {}
	
	@Override
	public final boolean isBlocking() { return true; }
	
	/**
	 * Returns the same flag as isFinished. CompleteWithInteractTime polls this, so such spells
	 * complete once the duration has been exceeded.
	 */
	public final boolean isInteractionDone() {
		return finished;
	}
	
	public final boolean isFinished() {
		return finished;
	}	
	
	/**
	 * Runs every interaction effect in list order for the given pair. It throws
	 * NullPointerException if called before initBehaviours fills the list.
	 */
	public final void applyInteractions(BattleCharacter caster, BattleCharacter target) {
		for(IInteractEffect  fx : (ArrayList<IInteractEffect>)interactEffects) {
			fx.apply(caster, target);
		}
	}
	
	/**
	 * Must run after the subclass has set every field its factory methods read (BaseSpellRange
	 * stores rangeEffect first). It must also run before attach, which passes animationId to
	 * createLight.
	 */
	protected final void initBehaviours() {
		this.interactEffects = createInteractEffects();
		this.disposeBehaviour = createDisposeBehaviour();
		this.completionBehaviour = createCompletionBehaviour();	
		this.animationId = getAnimationId();
	}
	
	/**
	 * Turns the light control off, parks the body effect at the origin and hands it back to the
	 * spell pool. It then lets the subclass release its own effects through onRelease.
	 */
	public final void dispose() {
		disposed = true;		
		
		motion.disable();
		motion.dispose();

		effect.setPosition(0, 0);
		BattleEffects.freeSpellEffect(effect);
		
		onRelease();
	}
	
	public final boolean isDisposed() {		
		return disposed;
	}
	
    public final void update(float dt) {
    	
    	this.elapsedTime += dt;
    	// The comparison is strict. With a 0.35 duration and 0.1 steps, finished turns true on the
    	// fourth call (0.4 > 0.35), not the third.
    	if (elapsedTime > getDuration()) {
    		finished = true;
    	}    	
    	// The light is moved before updateEffect runs. For a spell that moves inside updateEffect,
    	// the light therefore uses the position from before this frame's move.
    	this.motion.move(dt, getX(), getY());    	
    	this.updateEffect(dt);    	
    }  
    
    @Override
    public final void attach(GameContext context) {
    	
    	// The light is sized from the subclass's getX, getY, getWidth and getHeight, so that
    	// geometry must already exist when this is called.
    	this.motion = BattleEffects.createLight(context,
    											getX(),
    											getY(),
    											getWidth(),
    											getHeight(),
    											this.animationId);
    	motion.enable();    	
    }
	
	public final String getSpellName() {
		return this.spellName;
	}
    
    public BaseSpell(SpellData data, ParticleEffectPool.PooledEffect effect) {
    	manaCost = data.range;
    	caster = data.primaryModel;
    	this.effect = effect;
    	this.disposed = false;    	
    	    	
    	// Example: for class SpellArcherTier0 and a subtitle of "Archer", removing "Spell" and
    	// then "Archer" leaves "Tier0". replace removes every occurrence, and a null caster fails
    	// at the next line.
    	String className = this.getClass().getSimpleName();
    	String subtitle = caster.getSubtitle();
    	spellName = className.replace("Spell", "").replace(subtitle, "");
    }    
}
