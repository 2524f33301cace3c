/*
 * Declares the EGL10 calls and no-object constants without the EGL_ int constants.
 */
package javax.microedition.khronos.egl;

/**
 * Stand-in for the device's EGL10 (Robolectric host only, a test source): android-all's EGL10 builds
 * JNI EGL objects in its static init, which a JVM can't load. Callers inline the int constants.
 */
public interface EGL10 extends EGL {
  Object EGL_DEFAULT_DISPLAY = null;
  /**
   * These no-objects are bare Java instances compared by identity, unlike Android's EGL10, whose
   * constants wrap a native handle of 0.
   */
  EGLDisplay EGL_NO_DISPLAY = new EGLDisplay() {};
  EGLContext EGL_NO_CONTEXT = EGLContext.NO_CONTEXT;
  EGLSurface EGL_NO_SURFACE = new EGLSurface() {};
  boolean eglChooseConfig(EGLDisplay d, int[] attribs, EGLConfig[] configs, int size, int[] num);
  boolean eglCopyBuffers(EGLDisplay d, EGLSurface s, Object pixmap);
  EGLContext eglCreateContext(EGLDisplay d, EGLConfig c, EGLContext share, int[] attribs);
  EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig c, int[] attribs);
  EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig c, Object pixmap, int[] attribs);
  EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig c, Object win, int[] attribs);
  boolean eglDestroyContext(EGLDisplay d, EGLContext ctx);
  boolean eglDestroySurface(EGLDisplay d, EGLSurface s);
  boolean eglGetConfigAttrib(EGLDisplay d, EGLConfig c, int attr, int[] value);
  boolean eglGetConfigs(EGLDisplay d, EGLConfig[] configs, int size, int[] num);
  EGLContext eglGetCurrentContext();
  EGLDisplay eglGetCurrentDisplay();
  EGLSurface eglGetCurrentSurface(int readdraw);
  EGLDisplay eglGetDisplay(Object nativeDisplay);
  int eglGetError();
  boolean eglInitialize(EGLDisplay d, int[] version);
  boolean eglMakeCurrent(EGLDisplay d, EGLSurface draw, EGLSurface read, EGLContext ctx);
  boolean eglQueryContext(EGLDisplay d, EGLContext ctx, int attr, int[] value);
  String eglQueryString(EGLDisplay d, int name);
  boolean eglQuerySurface(EGLDisplay d, EGLSurface s, int attr, int[] value);
  boolean eglReleaseThread();
  boolean eglSwapBuffers(EGLDisplay d, EGLSurface s);
  boolean eglTerminate(EGLDisplay d);
  boolean eglWaitGL();
  boolean eglWaitNative(int engine, Object bindTarget);
}
