package com.peltanex.littlewarbattles;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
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
			return GdxHost.stage().stageToScreenCoordinates(a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2)));
		});
		if (p == null) throw new AssertionError("no such actor shows");
		game.tapAt(p.x, p.y);
	}

	/** Clicks an actor as a tap's touchDown and touchUp reach it; call on the GL thread. */
	public static void click(Actor a) {
		Vector2 p = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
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
			for (Actor l : a.getParent().getChildren().toArray())
				if (label.equals(GdxHost.text(l)) && Math.abs(a.getY() + a.getHeight() / 2 - l.getY() - l.getHeight() / 2) < l.getHeight() / 2) return true;
			return false;
		};
	}

	/**
	 * Selects a character as a tap on it will once the world's selection callbacks are joined
	 * (issue 9): the program asks the server to open what that character offers (op 27).
	 */
	public static void select(TestGame game, int characterId) throws Exception {
		game.onGl(() -> {
			game.game().world.updateScore(characterId);
			return null;
		});
	}

	/** How many times the sound loaded from that file has played on the device so far. */
	public static long played(TestGame game, String soundFile) {
		Object sound = game.game().assets.get(soundFile, Sound.class);
		int id = ReflectionHelpers.getField(sound, "soundId");
		ShadowSoundPoolIds pool = Shadow.extract(ReflectionHelpers.getField(sound, "soundPool"));
		return pool.played().stream().filter(p -> p == id).count();
	}

	/** The id of the world character with that name or class (simple name), or -1. */
	public static int characterId(TestGame game, String name) throws Exception {
		return game.onGl(() -> {
			Object world = ReflectionHelpers.getField(GdxHost.screen(), "world");
			for (Object c : ((Map<?, ?>) ReflectionHelpers.getField(world, "charactersById")).values())
				if (name.equals(((BattleCharacter) c).displayName) || name.equals(c.getClass().getSimpleName())) return ((BattleCharacter) c).teamId;
			return -1;
		});
	}
}
