/*
 * glGetShaderiv and glGetProgramiv fill only the compile and link status and leave other queries'
 * buffers untouched, unlike a GPU.
 */
package stubs;

import android.opengl.GLES20;
import java.nio.IntBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/**
 * Stand-in for the device's GPU status queries (Robolectric host only): libGDX's AndroidGL20 asks
 * through the IntBuffer forms that Robolectric's ShadowGLES20 lacks; shaders compile and link, and
 * the extension string and the info logs are empty.
 */
@Implements(GLES20.class)
public class ShadowGLES20Status extends ShadowGLES20 {
  @Implementation
  protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
    if (pname == GLES20.GL_COMPILE_STATUS) params.put(params.position(), 1);
  }

  @Implementation
  protected static String glGetString(int name) {
    return name == GLES20.GL_EXTENSIONS ? "" : "robolectric";
  }

  @Implementation
  protected static String glGetShaderInfoLog(int shader) {
    return "";
  }

  @Implementation
  protected static String glGetProgramInfoLog(int program) {
    return "";
  }

  @Implementation
  protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
    if (pname == GLES20.GL_LINK_STATUS) params.put(params.position(), 1);
  }
}
