/*
 * Unlike a device's GL10, every GL call but glGetString does nothing and answers 0, false or null.
 */
package stubs;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's GL context (Robolectric host only): GLSurfaceView's EglHelper gets a GL
 * that implements both the app loader's GL10 and the sandbox's GL, which avoids a loader-constraint
 * LinkageError. It reports OpenGL ES 2.0; drawing goes through GLES20, which Robolectric shadows.
 */
@Implements(className = "android.opengl.GLSurfaceView$EglHelper", isInAndroidSdk = false)
public class ShadowEglHelper {
  @Implementation
  protected GL createGL() {
    return (GL) Proxy.newProxyInstance(ShadowEglHelper.class.getClassLoader(),
        new Class<?>[] {GL10.class, GL.class}, (proxy, m, a) -> {
          switch (m.getName()) {
            case "glGetString": return (int) a[0] == GL10.GL_VERSION ? "OpenGL ES 2.0 robolectric" : "";
            case "hashCode": return System.identityHashCode(proxy);
            case "equals": return proxy == a[0];
            case "toString": return "StandInGL10";
            default: return m.getReturnType() == int.class ? 0 : m.getReturnType() == boolean.class ? false : null;
          }
        });
  }
}
