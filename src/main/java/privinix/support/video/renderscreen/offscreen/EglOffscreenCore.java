/*
 * Sets up an EGL display, config, context and pbuffer surface, then draws each frame that reaches
 * a SurfaceTexture into a list of registered window surfaces and into the pbuffer. initialize must
 * run first: it makes the pbuffer current, has GlTextureRenderer build its shader program,
 * external texture and SurfaceTexture in that context, and then registers this class as the frame
 * listener. onFrameAvailable only forwards to the FrameCallback. renderFrame, called separately,
 * latches the image and draws it. addSurface, removeSurface and updateSurfaceSize edit the
 * EglSurfaceInfo records that renderFrame walks, and release tears down the renderer and then the
 * EGL objects.
 */
package privinix.support.video.renderscreen.offscreen;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.Matrix;
import android.os.Build;
import android.view.Surface;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.GlUtil;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * rendererType picks the setup: 1 gets no pbuffer (EGL_NO_SURFACE) and a non-recordable config, 0
 * gets a plain ES 2 context, any other value gets a protected-content context, and 2 also gets a
 * protected pbuffer.
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
public final class EglOffscreenCore implements SurfaceTexture.OnFrameAvailableListener {

  /**
   * Called from onFrameAvailable each time the SurfaceTexture reports a new frame; nothing is
   * drawn as part of that call.
   */
  public interface FrameCallback {
    void onRendered();
  }

  /**
   * Static, so it is shared by every instance; createContext sets it to 2 on both of its branches.
   */
  private static int glVersion = -1;
  @Nullable
  private EGLDisplay eglDisplay;
  @Nullable
  private EGLContext eglContext;
  @Nullable
  private EGLSurface eglSurface;

  private final String tag = "EGLSurfaceTexture";
  /**
   * One record per distinct Surface object, compared by identity; addSurface skips a Surface that
   * is already present.
   */
  private final List<EglSurfaceInfo> surfaceRecords = new ArrayList<>();

  /**
   * Added to the context and pbuffer attribute lists when a renderer type asks for protected
   * content.
   */
  private static final int EGL_PROTECTED_CONTENT_EXT = 0x32C0;
  private static final int EGL_RECORDABLE_ANDROID = 0x3142;
  /**
   * Chosen once in initialize and reused by createWindowSurface, so window surfaces and the
   * pbuffer share one pixel format and can use the same context.
   */
  private EGLConfig eglConfig;

  /**
   * Asks for RGBA 8888 with no depth buffer, usable for both window and pbuffer surfaces because
   * both kinds are built from this one config.
   */
  private static final int[] configAttribs =
    {
      EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
      EGL14.EGL_BUFFER_SIZE, 32,
      EGL14.EGL_RED_SIZE, 8,
      EGL14.EGL_GREEN_SIZE, 8,
      EGL14.EGL_BLUE_SIZE, 8,
      EGL14.EGL_ALPHA_SIZE, 8,
      EGL14.EGL_DEPTH_SIZE, 0,
      EGL14.EGL_CONFIG_CAVEAT, EGL14.EGL_NONE,
      EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT | EGL14.EGL_PBUFFER_BIT,
      // Slot overwritten by chooseConfig with EGL_RECORDABLE_ANDROID for renderer types other than 1.
      EGL14.EGL_NONE, 0,
      EGL14.EGL_NONE
    };

  /**
   * Asks EGL for at most one matching config and returns it, throwing GlException when none comes
   * back.
   */
  private static EGLConfig chooseConfig(
    EGLDisplay eglDisplay, int rendererType) throws GlUtil.GlException {

    // This writes into a per-call copy of the static array, so type-1 calls never request a
    // recordable config. The array has 21 entries, so the last index is 20. Indices 18 and 19
    // become the EGL_RECORDABLE_ANDROID/1 pair, and index 20 stays the EGL_NONE terminator.
    int[] attribs = configAttribs.clone();
    if (rendererType != 1) {
      int attribsLastIndex = attribs.length - 1;

      attribs[attribsLastIndex - 2] = EGL_RECORDABLE_ANDROID;
      attribs[attribsLastIndex - 1] = 1;
    }

    // One-element arrays serve as the out parameters of eglChooseConfig.
    EGLConfig[] eglConfigs = new EGLConfig[1];
    int[] numConfig = new int[1];
    boolean result =
      EGL14.eglChooseConfig(
        eglDisplay, attribs, 0, eglConfigs, 0, 1, numConfig, 0);

    // All three conditions are checked because eglChooseConfig can report success while matching
    // zero configs.
    GlUtil.checkGlException(
      result && numConfig[0] > 0 && eglConfigs[0] != null,
      Util.formatInvariant(
        "eglChooseConfig failed: success=%b, numConfigs[0]=%d, configs[0]=%s",
        result, numConfig[0], eglConfigs[0]));
    return eglConfigs[0];
  }

  /**
   * Builds an ES 2 context that shares no objects with any other context, so the renderer's
   * program and texture exist only here; every type except 0 also requests protected content.
   */
  private static EGLContext createContext(
    EGLDisplay eglDisplay, EGLConfig eglConfig, int rendererType) throws GlUtil.GlException {
    int[] attribList = null;
    if (rendererType == 0) {
      glVersion = 2;
      attribList = new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, glVersion,
        EGL14.EGL_NONE};
    } else {
      glVersion = 2;
      attribList = new int[]{
        EGL14.EGL_CONTEXT_CLIENT_VERSION, glVersion,
        EGL_PROTECTED_CONTENT_EXT, EGL14.EGL_TRUE,
        EGL14.EGL_NONE
      };
    }

    EGLContext eglContext =
      EGL14.eglCreateContext(
        eglDisplay,
        eglConfig,
        /* share_context= */ EGL14.EGL_NO_CONTEXT,
        attribList,
        /* offset= */ 0);

    GlUtil.checkGlException(eglContext != null, "eglCreateContext failed");

    return eglContext;
  }

  /**
   * Example: width 1280, height 720 and type 0 give a plain 1280x720 pbuffer, type 2 gives the
   * same size with protected content, and type 1 creates nothing and returns EGL_NO_SURFACE.
   */
  private static EGLSurface createPbufferSurface(
    EGLDisplay eglDisplay,
    EGLConfig eglConfig,
    int width,
    int height,
    int rendererType)
    throws GlUtil.GlException {
    EGLSurface eglSurface = null;
    if (rendererType == 1) {
      eglSurface = EGL14.EGL_NO_SURFACE;
    } else {
      int[] surfaceAttribs;
      if (rendererType != 2) {
        surfaceAttribs =
          new int[]{EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE};
      } else {
        surfaceAttribs =
          new int[]{EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height,
            EGL_PROTECTED_CONTENT_EXT, EGL14.EGL_TRUE,
            EGL14.EGL_NONE};
      }
      eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay,
        eglConfig, surfaceAttribs, 0);
      GlUtil.checkGlException(eglSurface != null, "eglCreatePbufferSurface failed");
    }
    return eglSurface;
  }

  /**
   * Builds a texture-space matrix that rotates around the centre (0.5, 0.5). The calls
   * post-multiply, so a point is shifted by -0.5, rotated about Z, then -Y, then X, and shifted
   * back. With (0, 180, 180) as renderFrame uses, (0.25, 0.1) becomes (-0.25, -0.4), then (0.25,
   * 0.4), then (-0.25, 0.4), and ends at (0.25, 0.9): a vertical flip.
   */
  private float[] createTransformMatrix(float anX, float anY, float anZ) {
    float[] transformMatrix = new float[16];
    Matrix.setIdentityM(transformMatrix, 0);
    Matrix.translateM(transformMatrix, 0, 0.5f, 0.5f, 0f);
    Matrix.rotateM(transformMatrix, 0, anX, 1, 0, 0);
    Matrix.rotateM(transformMatrix, 0, anY, 0, -1, 0);
    Matrix.rotateM(transformMatrix, 0, anZ, 0, 0, 1);
    Matrix.translateM(transformMatrix, 0, -0.5f, -0.5f, 0f);
    return transformMatrix;
  }

  /**
   * Uses the shared display and config with an empty attribute list; the surface takes its size
   * from the Surface itself.
   */
  private EGLSurface createWindowSurface(Surface mSurface) {
    int[] surfaceAttribs = {
      EGL14.EGL_NONE
    };

    return EGL14.eglCreateWindowSurface(eglDisplay, eglConfig, mSurface, surfaceAttribs, 0);
  }

  /**
   * Returns false without touching EGL before initialize or after release. Otherwise it binds the
   * surface for both drawing and reading with the single context and throws GlException if that
   * fails.
   */
  private boolean makeCurrent(EGLSurface eglSurface) throws GlUtil.GlException {
    if (eglDisplay == null || eglDisplay.equals(EGL14.EGL_NO_DISPLAY)) {
      return false;
    }
    boolean result =
      EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);

    GlUtil.checkGlException(result, "eglMakeCurrent failed");
    return result;
  }

  /**
   * A null surface is skipped. After the swap, pending GL errors are drained and turned into a
   * GlException.
   */
  private void swapBuffers(EGLSurface eglSurface) throws GlUtil.GlException {
    if (eglSurface == null) return;
    EGL14.eglSwapBuffers(eglDisplay, eglSurface);
    GlTextureRenderer.checkGlError();
  }

  @Nullable
  private final FrameCallback frameCallback;
  private GlTextureRenderer renderer;

  /**
   * Only builds the renderer object; no GL work happens until initialize has a context current.
   */
  public EglOffscreenCore(@Nullable FrameCallback frameCallback) {
    this.frameCallback = frameCallback;
    renderer = new GlTextureRenderer();
  }

  private void notifyFrameCallback() {
    if (frameCallback != null) {
      frameCallback.onRendered();
    }
  }

  @Nullable
  public EGLSurface getEglSurface() {
    return eglSurface;
  }

  /**
   * Initializes the default display; the major and minor version go into the two slots of one
   * array and are not read.
   */
  private static EGLDisplay getDisplay() throws GlUtil.GlException {

    EGLDisplay eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
    GlUtil.checkGlException(eglDisplay != null, "eglGetDisplay failed");
    int[] major = new int[2];
    GlUtil.checkGlException(
      EGL14.eglInitialize(eglDisplay, major, 0, major, 1), "eglInitialize failed");

    return eglDisplay;
  }

  /**
   * Built lazily by the first renderFrame and applied only to the pbuffer draw.
   */
  private float[] transformMatrix = null;
  /**
   * Size passed to initialize; renderFrame uses it as the pbuffer viewport.
   */
  private int offscreenWidth;
  private int offscreenHeight;
  /**
   * Reads one EGL attribute, such as EGL_WIDTH, of the given surface through the current display.
   */
  public int querySurface(EGLSurface eglSurface, int what) {
    int[] value = new int[1];
    EGL14.eglQuerySurface(eglDisplay, eglSurface, what, value, 0);
    return value[0];
  }

  /**
   * Each record is removed before its EGL surface is destroyed; the Android Surfaces themselves
   * are left alone.
   */
  public void releaseSurfaces() {
    for (Iterator<EglSurfaceInfo> iterator = surfaceRecords.iterator();
         iterator.hasNext(); ) {
      EglSurfaceInfo info = iterator.next();
      iterator.remove();
      destroySurface(info.eglSurface);
    }
  }

  /**
   * The order matters: the context must exist and be current before renderer.initialize issues GL
   * calls, and the listener can only be attached after the renderer has created its
   * SurfaceTexture. With type 1 the context is made current with no surface.
   */
  public void initialize(Context context,
                         int width,
                         int height, int rendererType)
    throws GlUtil.GlException {
    this.eglDisplay = getDisplay();
    offscreenWidth = width;
    offscreenHeight = height;
    eglConfig = chooseConfig(eglDisplay, rendererType);
    eglContext = createContext(eglDisplay, eglConfig, rendererType);
    eglSurface = createPbufferSurface(
      eglDisplay, eglConfig, width, height, rendererType);
    makeCurrent(eglSurface);
    renderer.initialize(context, width, height);
    renderer.setFrameListener(this);
  }

  /**
   * Ignores null and EGL_NO_SURFACE, so passing the type-1 pbuffer placeholder does nothing.
   */
  public void destroySurface(EGLSurface eglSurface) {
    if (eglSurface != null &&
      !eglSurface.equals(EGL14.EGL_NO_SURFACE)) {
      EGL14.eglDestroySurface(eglDisplay, eglSurface);
    }
  }

  /**
   * Matches by object identity and drops every matching record, destroying each one's EGL surface.
   */
  public void removeSurface(Surface surface) {
    for (Iterator<EglSurfaceInfo> iterator = surfaceRecords.iterator();
         iterator.hasNext(); ) {
      EglSurfaceInfo info = iterator.next();
      if (info.surface == surface) {
        iterator.remove();
        destroySurface(info.eglSurface);
      }
    }
  }

  /**
   * A Surface already listed is left unchanged even if the new size differs; updateSurfaceSize
   * changes sizes. A null or invalid Surface is ignored.
   */
  public void addSurface(Surface surface, int width, int height) {
    for (int i = 0; i < surfaceRecords.size(); i++) {
      EglSurfaceInfo info = surfaceRecords.get(i);
      if (info.surface == surface) {
        return;
      }
    }

    if (surface != null && surface.isValid()) {
      EglSurfaceInfo info = new EglSurfaceInfo();
      info.surface = surface;
      info.width = width;
      info.height = height;
      info.tag = surface + "[" + width + "x" + height + "]";
      info.eglSurface = createWindowSurface(surface);
      surfaceRecords.add(info);
    }
  }

  /**
   * Binds the target, draws and swaps. Any failure is printed and swallowed, so one bad target
   * does not stop renderFrame from drawing the others. A null matrix means only the SurfaceTexture
   * transform is applied.
   */
  public void drawFrame(GlTextureRenderer textureRenderer, EGLSurface eglSurface,
                        int width, int height, float[] transformMatrix) {
    try {
      makeCurrent(eglSurface);
      textureRenderer.draw(width, height, transformMatrix);
      swapBuffers(eglSurface);
    } catch (RuntimeException e) {
      e.printStackTrace();
    } catch (GlUtil.GlException e) {
      e.printStackTrace();
    }
  }

  /**
   * Stores the matrix the renderer uploads to its colour-matrix uniform on each draw; null brings
   * back the identity.
   */
  public void setTransform(float[] transformMatrix) {
    renderer.setTextureMatrix(transformMatrix);
  }

  /**
   * The renderer is released inside try so the EGL teardown in finally still runs if it throws.
   * The context is unbound before the surface and context are destroyed. Clearing the fields makes
   * isInitialized return false, makeCurrent return false and renderFrame return at once.
   */
  public void release() {
    try {
      if (renderer != null) {
        renderer.release();
      }
    } finally {
      if (eglDisplay != null && !eglDisplay.equals(EGL14.EGL_NO_DISPLAY)) {
        EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE,
          EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
      }
      if (eglSurface != null && !eglSurface.equals(EGL14.EGL_NO_SURFACE)) {
        EGL14.eglDestroySurface(eglDisplay, eglSurface);
      }
      if (eglContext != null) {
        EGL14.eglDestroyContext(eglDisplay, eglContext);
      }
      // eglReleaseThread is only called on API 19 and above.
      if (Util.SDK_INT >= 19) {
        EGL14.eglReleaseThread();
      }
      if (eglDisplay != null && !eglDisplay.equals(EGL14.EGL_NO_DISPLAY)) {
        EGL14.eglTerminate(eglDisplay);
      }
      eglDisplay = null;
      eglContext = null;
      eglSurface = null;
      renderer = null;
    }
  }

  /**
   * Only the first matching record is changed and an unknown Surface is ignored; the new size
   * becomes the viewport on the next renderFrame.
   */
  public void updateSurfaceSize(Surface surface, int width, int height) {
    for (int i = 0; i < surfaceRecords.size(); i++) {
      EglSurfaceInfo info = surfaceRecords.get(i);
      if (info.surface == surface) {
        info.width = width;
        info.height = height;
        return;
      }
    }
  }

  /**
   * With type 1 eglSurface holds EGL_NO_SURFACE, which is not null, so this still reports true.
   */
  public boolean isInitialized() {
    return eglDisplay != null && eglContext != null && eglSurface != null;
  }

  /**
   * Producers write frames into this texture; Assertions.checkNotNull covers the case where the
   * renderer failed to create it.
   */
  public SurfaceTexture getSurfaceTexture() {
    return Assertions.checkNotNull(renderer.getSurfaceTexture());
  }

  /**
   * Latches the newest frame once, then draws it to every valid window surface using only the
   * SurfaceTexture transform. Last, it draws to the pbuffer at its initialized size with the flip
   * matrix. Invalid surfaces are skipped but kept in the list.
   */
  public void renderFrame() {
    // renderer is null after release.
    if (renderer == null) return;
    // updateTexImage needs this core's context current on the calling thread, which initialize and
    // every drawFrame leave in place.
    renderer.updateTexture();
    final List<EglSurfaceInfo> records = this.surfaceRecords;
    if (records != null) {

      for (int i = 0, size = records.size(); i < size; i++) {
        EglSurfaceInfo sp = records.get(i);
        if (!sp.surface.isValid()) {
          continue;
        }

        drawFrame(renderer, sp.eglSurface, sp.width, sp.height, null);
      }
    }

    // The vertical flip traced in createTransformMatrix, applied on top of the SurfaceTexture
    // transform.
    if (transformMatrix == null) {

      transformMatrix = createTransformMatrix(0, 180, 180);
    }

    // Drawn last, so the pbuffer is the surface left current when renderFrame returns.
    drawFrame(renderer, getEglSurface(),
      offscreenWidth, offscreenHeight, transformMatrix);
  }

  /**
   * Only forwards the event; it does no drawing.
   */
  @Override
  public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    notifyFrameCallback();
  }
}
