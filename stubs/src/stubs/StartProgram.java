/*
 * Turns command lines into input on the running launcher and prints what it sees. Commands come
 * from run.script and then from run.input, with blank and # lines dropped. Before each command,
 * watch runs the app for 200 ms and prints the screen's class name when it changes, then prints
 * its texts after 500 ms if that screen still shows. The screen command waits up to 30 s on that
 * same name. After the commands, it keeps watching until run.seconds end or the GL thread dies,
 * then prints the texts, the server's last position and the counts of some ops.
 */
package stubs;

import android.view.KeyEvent;
import android.view.MotionEvent;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.peltanex.littlewarbattles.android.AndroidLauncher;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import stubs.server.GameServer;

/**
 * The program's start on this machine (README): Robolectric stands for the Android device, the
 * game server stand-in runs beside it, and AndroidLauncher starts through its own onCreate. It runs
 * for run.seconds, prints each screen it reaches with the texts it shows, and the log. Input comes
 * as a user's does (taps and keys on the game's view), from the commands in run.input (separated by
 * ';') or in the file run.script: "wait S", "screen Name" (wait for it), "tap Text" (the actor that
 * shows it), "tapat X Y", "hold S X Y" or "hold S Text" (a touch held S seconds), "drag Text X Y",
 * "swipe X Y X2 Y2 S" (a finger moved and held S seconds), "key NAME" (a KeyEvent.KEYCODE_ name),
 * "press NAME S" (a key held S seconds), "type Text", "show", "regions", "restart" (the app closed
 * and opened again, on the same server, with the device's preferences kept).
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

  private String last = "";
  private ActivityController<AndroidLauncher> c;

  @Test
  public void run() throws Exception {
    GdxHost.printLog();
    Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
      System.out.println("[error on " + t.getName() + "]");
      e.printStackTrace(System.out);
    });
    GameServer server = GameServer.start();
    long end = System.currentTimeMillis() + 1000L * Integer.getInteger("run.seconds", 60);
    c = GdxHost.start(AndroidLauncher.class);
    try {
      for (String command : commands()) {
        if (System.currentTimeMillis() > end) break;
        watch(200);
        System.out.println("[input] " + command);
        perform(c.get(), command.trim());
      }
      while (System.currentTimeMillis() < end && GdxHost.glAlive(c.get())) watch(200);
      show();
      int[] p = server.lastPosition();
      if (p != null) System.out.println("[server] last position of " + p[0] + ": " + p[1] + "," + p[2]);
      for (int op : new int[] {2, 4, 6, 9, 16, 44})
        System.out.println("[server] received op " + op + ": " + server.received(op).size() + " times");
    } finally {
      GdxHost.close(c);
      server.stop();
    }
  }

  private List<String> commands() throws Exception {
    String file = System.getProperty("run.script");
    List<String> out = new ArrayList<>();
    if (file != null) out.addAll(Files.readAllLines(Paths.get(file)));
    String inline = System.getProperty("run.input");
    if (inline != null) out.addAll(Arrays.asList(inline.split(";")));
    out.removeIf(l -> l.trim().isEmpty() || l.trim().startsWith("#"));
    return out;
  }

  private void perform(AndroidLauncher app, String command) throws Exception {
    String[] w = command.split(" ", 2);
    String arg = w.length > 1 ? w[1] : "";
    switch (w[0]) {
      case "wait": watch((long) (Double.parseDouble(arg) * 1000)); break;
      case "screen":
        long until = System.currentTimeMillis() + 30000;
        while (!last.equals(arg) && System.currentTimeMillis() < until) watch(50);
        if (!last.equals(arg)) System.out.println("[not reached] " + arg);
        break;
      case "tap": if (!GdxHost.tap(app, arg)) System.out.println("[not shown] " + arg); break;
      case "tapat": String[] xy = arg.split(" "); GdxHost.tap(app, Float.parseFloat(xy[0]), Float.parseFloat(xy[1])); break;
      case "hold":
        String[] h = arg.split(" ", 2);
        Vector2 at = GdxHost.find(h[1]);
        if (at == null) at = new Vector2(Float.parseFloat(h[1].split(" ")[0]), Float.parseFloat(h[1].split(" ")[1]));
        GdxHost.touch(app, MotionEvent.ACTION_DOWN, at.x, at.y);
        watch((long) (Double.parseDouble(h[0]) * 1000));
        GdxHost.touch(app, MotionEvent.ACTION_UP, at.x, at.y);
        break;
      case "drag":
        String[] d = arg.split(" ");
        Vector2 from = GdxHost.find(String.join(" ", Arrays.copyOf(d, d.length - 2)));
        if (from == null) { System.out.println("[not shown] " + arg); break; }
        float toX = Float.parseFloat(d[d.length - 2]), toY = Float.parseFloat(d[d.length - 1]);
        GdxHost.drag(app, from, toX, toY, 100);
        break;
      case "key": GdxHost.press(app, KeyEvent.keyCodeFromString("KEYCODE_" + arg)); break;
      case "press": // press NAME S: the key held down for S seconds
        int key = KeyEvent.keyCodeFromString("KEYCODE_" + arg.split(" ")[0]);
        GdxHost.key(app, KeyEvent.ACTION_DOWN, key);
        watch((long) (Double.parseDouble(arg.split(" ")[1]) * 1000));
        GdxHost.key(app, KeyEvent.ACTION_UP, key);
        break;
      case "swipe": // swipe X Y X2 Y2 S: a finger put down at X Y, moved to X2 Y2 and held there for S seconds
        float[] sw = new float[5];
        for (int i = 0; i < 5; i++) sw[i] = Float.parseFloat(arg.split(" ")[i]);
        GdxHost.touch(app, MotionEvent.ACTION_DOWN, sw[0], sw[1]);
        GdxHost.touch(app, MotionEvent.ACTION_MOVE, sw[2], sw[3]);
        watch((long) (sw[4] * 1000));
        GdxHost.touch(app, MotionEvent.ACTION_UP, sw[2], sw[3]);
        break;
      case "type": GdxHost.type(app, arg); break;
      case "restart": c = GdxHost.restart(c); break; // the app closed and opened again on the same server and device
      case "show": show(); break;
      case "regions": System.out.println("[regions] " + GdxHost.regions()); break;
      default: System.out.println("[unknown command] " + command);
    }
  }

  private void show() {
    try {
      System.out.println("[shows] " + GdxHost.texts());
    } catch (Exception e) {
      System.out.println("[shows] nothing: the GL thread does not answer");
    }
  }

  /** Runs the app for the time given and prints the screen each time it changes. */
  private void watch(long ms) throws Exception {
    long end = System.currentTimeMillis() + ms;
    do {
      GdxHost.run(20);
      Screen s = GdxHost.screen();
      String name = s == null ? "" : s.getClass().getSimpleName();
      if (!name.equals(last)) {
        last = name;
        System.out.println("[screen] " + name);
        GdxHost.run(500);
        if (GdxHost.screen() == s) show();
      }
    } while (System.currentTimeMillis() < end);
  }
}
