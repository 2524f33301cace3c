/*
 * Lets tests and the program runner drive the Android activity as a device would. start builds the
 * activity and fires the surface callbacks by hand, the input methods dispatch MotionEvents and
 * KeyEvents to the libGDX view, and close ends the activity. Reads of the scene go through onGl,
 * which posts to the GL thread and blocks up to 10 s, so texts, regions and find see actors
 * between frames. find and tap share one depth-first search over visible actors that matches text,
 * name or up-region, and they convert the actor's centre to screen pixels. run and await idle the
 * main looper every 10 ms so that posts to it are carried out while they wait.
 */
package stubs;

import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.controllers.Controllers;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.koushikdutta.async.AsyncServer;
import com.peltanex.littlewarbattles.LittleWarGame;
import com.peltanex.littlewarbattles.game.BaseScreen;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device part of the Robolectric host (stand-in): starts an activity as Android would, gives
 * its GL view the surface a device would (Robolectric never makes one), sends taps and keys to the
 * view as a user's input, and closes the activity without hanging on a dead GL thread.
 */
public final class GdxHost {
  public static final int WIDTH = 960;
  public static final int HEIGHT = 540;

  private GdxHost() {}

  /** Builds the activity through its own onCreate, then starts its GL thread on a fake surface. */
  public static <T extends AndroidApplication> ActivityController<T> start(Class<T> activity) {
    // Android has no gamepad backend at libGDX 1.9.13: the host offers libGDX's stub manager.
    Controllers.preferredManager = "com.badlogic.gdx.controllers.ControllerManagerStub";
    // The device's media player: every music file plays as one second of sound, ready at once.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    // AndroidAsync's network thread ends when it has nothing to do, and a connect that starts it
    // again is now and then never carried out (about once in two thousand starts here). The tests
    // start the program many times in one JVM, so the thread is kept waiting on a task a day away.
    AsyncServer.getDefault().postDelayed(() -> { }, 24 * 3600 * 1000L);
    ActivityController<T> c = Robolectric.buildActivity(activity).setup();
    ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(view(c.get()))).getFakeSurfaceHolder();
    for (SurfaceHolder.Callback cb : holder.getCallbacks()) cb.surfaceCreated(holder);
    holder.emitSurfaceChanged(PixelFormat.RGB_565, WIDTH, HEIGHT);
    return c;
  }

  public static View view(AndroidApplication app) {
    return ((AndroidGraphics) app.getGraphics()).getView();
  }

  /** The screen the game shows now, or null before create() ran. */
  public static Screen screen() {
    return Gdx.app == null || !(Gdx.app.getApplicationListener() instanceof Game) ? null
        : ((Game) Gdx.app.getApplicationListener()).getScreen();
  }

  /** A tap at screen pixels (x from the left, y from the top), as a finger gives it. */
  public static void tap(AndroidApplication app, float x, float y) {
    touch(app, MotionEvent.ACTION_DOWN, x, y);
    touch(app, MotionEvent.ACTION_UP, x, y);
  }

  public static void touch(AndroidApplication app, int action, float x, float y) {
    long t = SystemClock.uptimeMillis();
    view(app).dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
  }

  public static void key(AndroidApplication app, int action, int keyCode) {
    view(app).dispatchKeyEvent(new KeyEvent(action, keyCode));
  }

  /** A key pressed and released. */
  public static void press(AndroidApplication app, int keyCode) {
    key(app, KeyEvent.ACTION_DOWN, keyCode);
    key(app, KeyEvent.ACTION_UP, keyCode);
  }

  /** Text typed on the soft keyboard. */
  public static void type(AndroidApplication app, String text) {
    view(app).dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), text, KeyCharacterMap.VIRTUAL_KEYBOARD, 0));
  }

  /** Prints android.util.Log (where Gdx.app.log writes) to standard out. */
  public static void printLog() {
    ShadowLog.stream = System.out;
  }

  public static boolean glAlive(AndroidApplication app) {
    Thread gl = ReflectionHelpers.getField(view(app), "mGLThread");
    return gl != null && gl.isAlive();
  }

  /** True when the GL thread runs frames: it answers a posted call within 3 s. */
  public static boolean glResponds(AndroidApplication app) {
    if (!glAlive(app)) return false;
    CompletableFuture<Boolean> f = new CompletableFuture<>();
    Gdx.app.postRunnable(() -> f.complete(true));
    try {
      return f.get(3, TimeUnit.SECONDS);
    } catch (Exception e) {
      return false;
    }
  }

  /** Finishes the activity; skips pause and stop when the GL thread died or hangs, since pause would wait forever. */
  public static void close(ActivityController<? extends AndroidApplication> c) {
    boolean alive = glResponds(c.get());
    c.get().finish();
    if (alive) c.pause().stop();
    c.destroy();
  }

  /** Closes the activity, then the game's sockets, as the end of the app's process would. */
  public static void closeProgram(ActivityController<? extends AndroidApplication> c) {
    LittleWarGame game = (LittleWarGame) c.get().getApplicationListener();
    close(c);
    game.settings.shutdown();
  }

  /** Closes the program and starts its activity again through its own onCreate, as a user who comes back: the device's preferences stay. */
  @SuppressWarnings("unchecked")
  public static <T extends AndroidApplication> ActivityController<T> restart(ActivityController<T> c) {
    closeProgram(c);
    return start((Class<T>) c.get().getClass());
  }

  /** Runs a call on the GL thread, between frames, and returns its result. */
  public static <V> V onGl(Callable<V> call) throws Exception {
    CompletableFuture<V> f = new CompletableFuture<>();
    Gdx.app.postRunnable(() -> {
      try { f.complete(call.call()); } catch (Throwable t) { f.completeExceptionally(t); }
    });
    return f.get(10, TimeUnit.SECONDS);
  }

  /** The scene2d stage of the screen shown now, or null. */
  public static Stage stage() {
    Screen s = screen();
    return s instanceof BaseScreen && ((BaseScreen) s).stage != null ? ((BaseScreen) s).stage.getStage() : null;
  }

  /** The text an actor shows (labels, text buttons, text fields), or null. */
  public static String text(Actor a) {
    if (a instanceof Label) return ((Label) a).getText().toString();
    if (a instanceof TextButton) return ((TextButton) a).getText().toString();
    if (a instanceof TextField) return ((TextField) a).getText();
    return null;
  }

  /** Every visible actor of the current stage that shows a text, read on the GL thread. */
  public static List<String> texts() throws Exception {
    return collect(false);
  }

  /** The atlas regions that the visible images and buttons of the current stage show. */
  public static List<String> regions() throws Exception {
    return collect(true);
  }

  private static List<String> collect(boolean regions) throws Exception {
    return onGl(() -> {
      List<String> out = new ArrayList<>();
      Stage st = stage();
      if (st != null) collect(st.getRoot(), out, regions);
      return out;
    });
  }

  private static void collect(Actor a, List<String> out, boolean regions) {
    if (!a.isVisible()) return;
    String t = regions ? regionName(a) : text(a);
    if (t != null && !t.trim().isEmpty()) out.add(t.trim().replace('\n', ' '));
    if (a instanceof Group) for (Actor child : ((Group) a).getChildren()) collect(child, out, regions);
  }

  /** The atlas region an image or button shows when up, or null. */
  public static String regionName(Actor a) {
    Drawable d = a instanceof Image ? ((Image) a).getDrawable() : a instanceof Button ? ((Button) a).getStyle().up : null;
    if (d instanceof TextureRegionDrawable && ((TextureRegionDrawable) d).getRegion() instanceof TextureAtlas.AtlasRegion) {
      return ((TextureAtlas.AtlasRegion) ((TextureRegionDrawable) d).getRegion()).name;
    }
    return null;
  }

  /** The screen pixel (from the top left) at the centre of the first visible actor whose text, name or up-region name is the one given. */
  public static Vector2 find(String textOrName) throws Exception {
    return onGl(() -> {
      Stage st = stage();
      Actor a = st == null ? null : find(st.getRoot(), textOrName);
      if (a == null) return null;
      Vector2 p = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
      return st.stageToScreenCoordinates(p);
    });
  }

  private static Actor find(Actor a, String key) {
    if (!a.isVisible()) return null;
    if (key.equals(text(a)) || key.equals(a.getName()) || key.equals(regionName(a))) return a;
    if (a instanceof Group) {
      for (Actor child : ((Group) a).getChildren()) {
        Actor hit = find(child, key);
        if (hit != null) return hit;
      }
    }
    return null;
  }

  /** Taps the actor with that text, name or region, as a finger would; false if no such actor shows. */
  public static boolean tap(AndroidApplication app, String textOrName) throws Exception {
    Vector2 p = find(textOrName);
    if (p == null) return false;
    tap(app, p.x, p.y);
    return true;
  }

  /** Drags a finger from a screen pixel to another in five steps, the time given apart, as a finger does. */
  public static void drag(AndroidApplication app, Vector2 from, float x, float y, long stepMs) throws InterruptedException {
    touch(app, MotionEvent.ACTION_DOWN, from.x, from.y);
    for (int i = 1; i <= 5; i++) {
      run(stepMs);
      touch(app, MotionEvent.ACTION_MOVE, from.x + (x - from.x) * i / 5, from.y + (y - from.y) * i / 5);
    }
    run(stepMs);
    touch(app, MotionEvent.ACTION_UP, x, y);
  }

  /** Waits the time given while the main looper runs what the app posts to it. */
  public static void run(long ms) throws InterruptedException {
    long end = System.currentTimeMillis() + ms;
    do {
      ShadowLooper.idleMainLooper();
      Thread.sleep(10);
    } while (System.currentTimeMillis() < end);
  }

  public static void await(String what, long timeoutMs, BooleanSupplier cond) throws InterruptedException {
    long end = System.currentTimeMillis() + timeoutMs;
    while (!cond.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
      ShadowLooper.idleMainLooper();
      Thread.sleep(10);
    }
  }
}
