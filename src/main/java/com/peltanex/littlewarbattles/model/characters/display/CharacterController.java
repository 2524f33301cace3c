/*
 * Drives the visuals of one battle character as five timed layers: a target sprite, a tier
 * particle effect, a status particle effect, a health-bar sprite and a frame source. Game events
 * call the public methods, and each swaps one layer for a new object. Every swap resets the
 * outgoing object first, so pooled particle effects are freed. update advances each layer by delta
 * and replaces any that has finished with that layer's resting default. The controller also sets
 * the shared Meter's speed and tracks the dead flag, the locked flag and the AnimationSource that
 * getAnimations hands out.
 */
package com.peltanex.littlewarbattles.model.characters.display;

import com.peltanex.littlewarbattles.animation.AnimationProvider;
import com.peltanex.littlewarbattles.animation.AnimationSource;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;
import com.peltanex.littlewarbattles.model.characters.Health;
import com.peltanex.littlewarbattles.model.characters.Meter;
import com.peltanex.littlewarbattles.model.characters.players.Player;
import com.peltanex.littlewarbattles.model.geometry.Box;
import com.peltanex.littlewarbattles.util.GameUtils;
import app.battle.BattleEffects;

public final class CharacterController implements AnimationProvider {
    /**
     * Set by lock(). After that, setHealthEffect ignores new frame sources, but resetEffect still
     * installs a fresh AlternateAnimation.
     */
    private boolean locked;
    private boolean dead;
    private TargetRenderer movement;
    private Drawable2 animation;
    private Drawable2 drawable;
    private Renderable sprite;
    private TextureProvider healthEffect;
    /**
     * Restored by onDefaultAnimation. setDefaultAnimation changes it and also makes it current at
     * once.
     */
    private AnimationSource defaultAnimation;
    /**
     * This is what getAnimations returns. showSizedTarget points it at the ultimate animation for
     * the character's range until onDefaultAnimation restores the default.
     */
    private AnimationSource currentAnimation;
    private Box world;
    /**
     * One SpawnParams instance is shared by every target sprite and health-bar sprite this
     * controller builds.
     */
    private SpawnParams spawn;
    private Health health;
    /**
     * Health-bar sprite chosen by setPendingEffect. Whenever the sprite layer resets, resetPending
     * installs this same object.
     */
    private Renderable pendingEffect;
    private Meter meter;
    private BattleCharacter character;

    /**
     * Each layer starts at its resting default: a plain target, a blank health bar, an IdleEffect,
     * an EmptyEffect and AlternateAnimation frames.
     */
    public CharacterController(Health health1,Meter meter1,Box world1,float x,float y,BattleCharacter character1,AnimationSource animationSource) {
        spawn = new SpawnParams(world1, x, y);
        world = world1;
        health = health1;
        meter = meter1;
        character = character1;
        defaultAnimation = animationSource;
        currentAnimation = animationSource;
        movement = new PlainTargetSprite(spawn);
        sprite = new BlankAnimation(spawn, health);
        drawable = new IdleEffect(world);
        animation = new EmptyEffect(world);
        healthEffect = new AlternateAnimation(character,this);
        // On revive, Health runs ControllerCallback, which calls onPendingEnded and so rebuilds
        // the health-bar layer.
        health.setOnRevive(new ControllerCallback(this));
    }

    private void resetMovement() {
        movement.reset();
        movement = new PlainTargetSprite(spawn);
    }

    private void resetDrawable() {
        drawable.reset();
        drawable = new IdleEffect(world);
    }

    private void resetPending() {
        sprite.reset();
        // pendingEffect may still be null if setPendingEffect was never called, in which case the
        // blank default is used.
        sprite = pendingEffect != null ? pendingEffect : new BlankAnimation(spawn, health);
    }

    private void resetEffect() {
        healthEffect.reset();
        healthEffect = new AlternateAnimation(character,this);
    }

    // Setters
    private void setAnimation(Drawable2 animation) {
        // The old object is reset before it is replaced, so a pooled effect it holds is freed
        // rather than lost.
        this.animation.reset();
        this.animation = animation;
    }
    private void setHealthEffect(TextureProvider healthEffect) {
        if (!locked) {
            this.healthEffect.reset();
            this.healthEffect = healthEffect;
        }
    }
    private void setSprite(Renderable sprite) {
        this.sprite.reset();
        this.sprite = sprite;
    }
    private void setMovement(TargetRenderer movement) {
        this.movement.reset();
        this.movement = movement;
    }
    private void setDrawable(Drawable2 drawable) {
        this.drawable.reset();
        this.drawable = drawable;
    }

    /**
     * Returns the live health-bar layer, which is pendingEffect only after a reset has installed
     * it.
     */
    public final Renderable getPendingEffect() {
        return sprite;
    }
    public final TextureProvider getHealthEffect() {
        return healthEffect;
    }
    public final boolean isDead() {
        return dead;
    }

    @Override
    public final AnimationSource getAnimations() {
        return currentAnimation;
    }

    /**
     * Each layer is advanced and, if it has finished, swapped for its default in the same call, so
     * a finished object is never drawn again.
     */
    public final void update(float delta) {

        movement.update(delta);
        if (movement.isFinished()) {
            resetMovement();
        }

        animation.update(delta);
        if (animation.isFinished()) {
            // Reset inline rather than through setAnimation, ending the tier effect and leaving an
            // EmptyEffect that draws nothing.
            animation.reset();

            animation = new EmptyEffect(world);
        }

        drawable.update(delta);
        if (drawable.isFinished()) {
            resetDrawable();
        }

        sprite.update(delta);
        if (sprite.isFinished()) {
            resetPending();
        }

        healthEffect.update(delta);
        if (healthEffect.isFinished()) {
            resetEffect();
        }
    }

    /**
     * Maps TIER_ONE to TIER_FOUR to the smoke, flame, blast and spark effects. Any other tier
     * keeps the current effect.
     */
    public final void setTierEffect(int tier) {
        if (tier == Player.TIER_ONE) {
            setAnimation(new SmokeEffect(world));
        }
        else if (tier == Player.TIER_TWO) {
            setAnimation(new FlameEffect(world));
        }
        else if (tier == Player.TIER_THREE) {
            setAnimation(new BlastEffect(world));
        }
        else if (tier == Player.TIER_FOUR) {
            setAnimation(new SparkEffect(world));
        }
    }
    public final void setDefaultAnimation(AnimationSource source) {
        defaultAnimation = source;
        currentAnimation = defaultAnimation;
    }
    public final void setPendingEffect(boolean flip) {
        if (flip) {
            pendingEffect = new MirroredSprite(spawn, health);
        }
        else {
            pendingEffect = new MirroredAnimation(spawn, health);
        }
        // Applies the choice at once, resetting the current health bar and replacing it.
        resetPending();
    }
    public final void lock() {
        // The frame source is installed before locked is set, because setHealthEffect ignores the
        // call once locked is true.
        setHealthEffect(new DefaultAnimation(character,this));
        locked = true;
    }
    public final void startCooldown(int duration) {
        // The CooldownEffect constructor sets the meter speed to 90, and its reset calls
        // Meter.reset.
        setDrawable(new CooldownEffect(world,meter, (float)duration));
    }
    public final void useFallback() {
        setHealthEffect(new FallbackAnimation(character,this));
    }
    public final void startCharging(int duration) {
        setDrawable(new ChargingEffect(world, meter, (float)duration));
        // Charging also swaps the health bar to DoubleSprite, whose front bar follows livesRatio.
        setSprite(new DoubleSprite(spawn, health));
    }
    public final void die() {
        setDrawable(new EffectAnimation(world));
        dead = true;
        // Sets the meter speed to 0. revive later calls meter.reset.
        meter.setSpeed(0);
    }
    public final void showGreenTarget() {
        setMovement(new GreenTargetSprite(spawn));
    }
    public final void showLargeTarget() {
        setMovement(new LargeTargetSprite(spawn));
    }
    public final void showSizedTarget() {
        resetEffect();
        float[] sizes;
        try {
            // Any failure here, including one in getTransformSizes, is rethrown as an unchecked
            // exception. currentAnimation may already have changed when that happens.
            currentAnimation = BattleEffects.getUltimateAnimation(character.getRange(),1);

            sizes = GameUtils.getTransformSizes(character.getRange());
            setMovement(new SizedTargetSprite(spawn,sizes));
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public final void showPinkTarget() {
        setMovement(new PinkTargetSprite(spawn));
        setDrawable(new ImpactEffect(world));
    }
    public final void showCyanTarget() {
        setMovement(new CyanTargetSprite(spawn));
        // Of the target methods, only this one also changes the meter speed, setting it to 17.
        meter.setSpeed(17f);
    }
    public final void showShield() {
        setDrawable(new ShieldEffect(world));
    }
    public final void showDoubleSprite() {
        setSprite(new DoubleSprite(spawn,health));
    }

    public final void onEffectReset()
    {
        resetEffect();
    }
    public final void onEffectEnded()
    {
        resetEffect();
    }

    public final void revive() {
        // Drops the EffectAnimation installed by die(), clears dead and restarts the meter from
        // reset.
        resetDrawable();
        dead = false;
        meter.reset();
    }

    public final void onMoveStopped() {
        resetMovement();
    }
    public final void onMoveReset() {
        resetMovement();
        meter.reset();
    }
    public final void onMoveEnded() {
        resetMovement();
    }

    public final void onDefaultAnimation() {
        currentAnimation = defaultAnimation;
        resetMovement();
    }
    public final void onStop() {
        resetMovement();
        resetDrawable();
    }

    public final void onDrawableReset() {
        resetDrawable();
    }
    public final void onDrawableEnded() {
        resetDrawable();
    }
    public final void onDrawableAndPending() {
        resetDrawable();
        resetPending();
    }
    public final void onPendingEnded() {
        resetPending();
    }

    // getters
    public final TargetRenderer getMovement() {
        return movement;
    }
    public final Drawable2 getAnimation() {
        return animation;
    }
    public final Drawable2 getDrawable() {
        return drawable;
    }
    // getters
}
