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
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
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

  /** Finishes the activity; skips pause and stop when the GL thread died, since pause would wait forever. */
  public static void close(ActivityController<? extends AndroidApplication> c) {
    boolean alive = glAlive(c.get());
    c.get().finish();
    if (alive) c.pause().stop();
    c.destroy();
  }

  public static void await(String what, long timeoutMs, BooleanSupplier cond) throws InterruptedException {
    long end = System.currentTimeMillis() + timeoutMs;
    while (!cond.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
      Thread.sleep(10);
    }
  }
}
