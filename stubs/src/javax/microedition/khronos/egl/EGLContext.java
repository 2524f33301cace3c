/*
 * Hands out one proxy EGL from getEGL, which answers the few calls listed with fixed objects.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for the device's EGL (Robolectric host only, a test source): android-all's EGLContext
 * creates the JNI EGLImpl. This EGL offers one RGB565/D16 config and every call succeeds.
 */
public abstract class EGLContext {
  static final EGLContext NO_CONTEXT = new EGLContext() { @Override public GL getGL() { return null; } };
  private static final EGLDisplay DISPLAY = new EGLDisplay() {};
  private static final EGLConfig CONFIG = new EGLConfig() {};
  private static final EGLSurface SURFACE = new EGLSurface() {};
  private static final EGLContext CONTEXT = new EGLContext() { @Override public GL getGL() { return null; } };

  /**
   * Unlike Android's native EGL, no call can fail here: unlisted boolean calls answer true and all
   * others answer null.
   */
  private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
      new Class<?>[] {EGL10.class}, (proxy, m, a) -> {
        switch (m.getName()) {
          case "eglGetDisplay": return DISPLAY;
          case "eglCreateContext": case "eglGetCurrentContext": return CONTEXT;
          case "eglCreateWindowSurface": return SURFACE;
          case "eglChooseConfig": // (display, attribs, configs, size, num)
            if (a[2] != null && (int) a[3] > 0) ((EGLConfig[]) a[2])[0] = CONFIG;
            if (a[4] != null) ((int[]) a[4])[0] = 1;
            return true;
          case "eglGetConfigAttrib": { // (display, config, attribute, value)
            int attr = (int) a[2];
            ((int[]) a[3])[0] = attr == 0x3024 ? 5 : attr == 0x3023 ? 6 : attr == 0x3022 ? 5 : attr == 0x3025 ? 16 : 0;
            return true;
          }
          case "eglSwapBuffers": Thread.sleep(4); return true; // a frame rate instead of a busy loop
          case "eglGetError": return 0x3000; // EGL_SUCCESS
          case "hashCode": return System.identityHashCode(proxy);
          case "equals": return proxy == a[0];
          case "toString": return "StandInEGL10";
          default: return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
        }
      });

  public static EGL getEGL() { return EGL_INSTANCE; }

  public abstract GL getGL();
}
