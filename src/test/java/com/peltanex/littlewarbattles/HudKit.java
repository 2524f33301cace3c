/*
 * Works the battle HUD as a user would. inWorld brings a new guest knight onto the map, and find
 * walks the shown stage's actor tree. tap and click deliver input at an actor's centre, and select
 * steers the touchpad toward a named character before holding the attack button. Reads of actors
 * and characters happen on the GL thread, and touches are sent from the test thread after those
 * reads return.
 */
package com.peltanex.littlewarbattles;

import android.view.MotionEvent;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;
import java.util.Map;
import java.util.function.Predicate;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import stubs.GdxHost;
import stubs.ShadowSoundPoolIds;

/** Finds HUD actors and world characters for the tests of the HUD's jobs, and taps actors as a finger would. */
public final class HudKit {

	private HudKit() {}

	/** Starts the program, logs in as a guest, creates a knight with that name (unique per run of the stand-in) and claims the daily reward. */
	public static TestGame inWorld(String name) throws Exception {
		TestGame game = TestGame.start().guestLogin();
		game.await("the create button", () -> game.shows("Create New Character"));
		game.run(500);
		game.create("knight_tier3_idle_b", name);
		// the server offers a new hero the daily reward, which covers the middle of the HUD: claim it, as a user would
		game.await("the daily reward", () -> game.shows("DAILY REWARD"));
		game.tap("claimbottonoff");
		game.await("the reward to close", () -> !game.shows("DAILY REWARD"));
		return game;
	}

	/** The first visible actor of the shown stage that matches, or null; call on the GL thread. */
	public static Actor find(Predicate<Actor> match) {
		Stage st = GdxHost.stage();
		return st == null ? null : find(st.getRoot(), match);
	}

	/**
	 * Searches depth-first in child order. A hidden actor is skipped together with all its
	 * children, even visible ones, and the first match ends the whole search.
	 */
	private static Actor find(Actor a, Predicate<Actor> match) {
		if (!a.isVisible()) return null;
		if (match.test(a)) return a;
		if (a instanceof Group) {
			for (Actor c : ((Group) a).getChildren().toArray()) {
				Actor hit = find(c, match);
				if (hit != null) return hit;
			}
		}
		return null;
	}

	/** Taps the centre of the first visible actor that matches. */
	public static void tap(TestGame game, Predicate<Actor> match) throws Exception {
		Vector2 p = game.onGl(() -> {
			Actor a = find(match);
			if (a == null) return null;
			// The centre is taken in local coordinates (a 100×40 button gives 50,20), moved to
			// stage coordinates, then to screen pixels, whose y axis points down.
			return GdxHost.stage().stageToScreenCoordinates(a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2)));
		});
		if (p == null) throw new AssertionError("no such actor shows");
		game.tapAt(p.x, p.y);
	}

	/** Clicks an actor as a tap's touchDown and touchUp reach it; call on the GL thread. */
	public static void click(Actor a) {
		Vector2 p = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
		// Firing on the actor itself skips the stage's hit test, so the click lands even when
		// another actor covers this one. touchDown goes first so that a ClickListener counts the
		// touchUp as a click.
		for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
			InputEvent e = new InputEvent();
			e.setType(type);
			e.setStage(a.getStage());
			e.setStageX(p.x);
			e.setStageY(p.y);
			a.fire(e);
		}
	}

	/** Taps the button that sits in the same row as the label showing that text (a settings row). */
	public static void tapBeside(TestGame game, String label) throws Exception {
		tap(game, beside(label));
	}

	/** Matches the button in the same row as the label showing that text, under the same parent. */
	public static Predicate<Actor> beside(String label) {
		return a -> {
			if (!(a instanceof Button) || a.getParent() == null) return false;
			// A sibling (the button itself included) counts when its text equals the label and its
			// vertical centre lies within half its own height of the button's centre. For example,
			// a label at y 100 with height 20 has centre 110; a button at y 95 with height 40 has
			// centre 115. They differ by 5, which is under 10.
			for (Actor l : a.getParent().getChildren().toArray())
				if (label.equals(GdxHost.text(l)) && Math.abs(a.getY() + a.getHeight() / 2 - l.getY() - l.getHeight() / 2) < l.getHeight() / 2) return true;
			return false;
		};
	}

	/**
	 * Selects a world character as a user does: walks next to it with the on-screen touchpad, then
	 * holds the attack button until the hold completes (3.5 s), which runs what its record's variant
	 * hands it to (an NPC's offer: op 27).
	 */
	public static void select(TestGame game, String name) throws Exception {
		// pad holds the touchpad's centre in screen pixels and its radius, measured from the
		// centre to the right edge.
		float[] pad = game.onGl(() -> {
			Actor a = find(x -> x instanceof Touchpad);
			Vector2 c = GdxHost.stage().stageToScreenCoordinates(a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2)));
			Vector2 edge = GdxHost.stage().stageToScreenCoordinates(a.localToStageCoordinates(new Vector2(a.getWidth(), a.getHeight() / 2)));
			return new float[] {c.x, c.y, edge.x - c.x};
		});
		float x = pad[0], y = pad[1];
		// The finger goes down at the centre and stays down through the loop; each MOVE below
		// repositions it.
		GdxHost.touch(game.app, MotionEvent.ACTION_DOWN, x, y);
		long end = System.currentTimeMillis() + 20000;
		for (;;) {
			float[] d = game.onGl(() -> {
				BattleCharacter c = character(name), me = (BattleCharacter) ReflectionHelpers.callInstanceMethod(world(), "getLocalPlayer");
				return new float[] {c.position.getX() - me.position.getX(), c.position.getY() - me.position.getY()};
			});
			// the knob 0.7 of the radius out on each axis still off by more than 4 units (a hold reaches 15)
			float kx = Math.abs(d[0]) > 4 ? Math.signum(d[0]) * 0.7f : 0, ky = Math.abs(d[1]) > 4 ? Math.signum(d[1]) * 0.7f : 0;
			// Each axis stops steering on its own once it is within 4 units; the walk ends when
			// both axes have stopped.
			if (kx == 0 && ky == 0) break;
			if (System.currentTimeMillis() > end) throw new AssertionError("could not walk to " + name);
			// Take the pad at 126,366 with radius 60 and an offset of (20,-10): kx is 0.7 and ky
			// is -0.7, which puts the finger at 168,408. y is subtracted because screen y grows
			// downward.
			x = pad[0] + kx * pad[2];
			y = pad[1] - ky * pad[2];
			GdxHost.touch(game.app, MotionEvent.ACTION_MOVE, x, y);
			game.run(30);
		}
		// The finger lifts where it last was. The 4000 ms press on button_skill01 outlasts the 3.5
		// s hold.
		GdxHost.touch(game.app, MotionEvent.ACTION_UP, x, y);
		game.press("button_skill01", 4000);
	}

	/**
	 * Runs what a completed hold on that world character runs (the callback its record's variant
	 * picks) without the walk and the 3.5 s hold: for a character a test selects again after
	 * {@link #select}, or one that only leads to the job a test is about.
	 */
	public static void completeHold(TestGame game, String name) throws Exception {
		game.onGl(() -> {
			// Called directly on the GL thread; the null return only satisfies Callable.
			character(name).onHoldComplete();
			return null;
		});
	}

	/** How many times the sound loaded from that file has played on the device so far. */
	public static long played(TestGame game, String soundFile) {
		// The sound must already be loaded in the game's AssetManager, whose get throws otherwise.
		// The device-side id and pool come from the Sound's private fields.
		Object sound = game.game().assets.get(soundFile, Sound.class);
		int id = ReflectionHelpers.getField(sound, "soundId");
		ShadowSoundPoolIds pool = Shadow.extract(ReflectionHelpers.getField(sound, "soundPool"));
		// The shadow pool logs every play of every sound; counting the entries equal to this id
		// gives this sound's plays alone.
		return pool.played().stream().filter(p -> p == id).count();
	}

	/** The world character with that name; call on the GL thread. */
	private static BattleCharacter character(String name) {
		// Unlike Battle.character, this matches on displayName across charactersById and fails the
		// test instead of returning null. With duplicate names, the map's iteration order decides
		// which one is found.
		for (Object c : ((Map<?, ?>) ReflectionHelpers.getField(world(), "charactersById")).values())
			if (name.equals(((BattleCharacter) c).displayName)) return (BattleCharacter) c;
		throw new AssertionError("no character " + name);
	}

	private static Object world() {
		return ReflectionHelpers.getField(GdxHost.screen(), "world");
	}
}
