/*
 * Draws the image held in a SurfaceTexture's external OES texture as a full-viewport quad, using a
 * shader program loaded from app assets. initialize, run with an EGL context current, links the
 * program, sets the vertex attribute pointers once, and creates the texture and its
 * SurfaceTexture. updateTexture latches the newest frame and copies its transform. draw sets the
 * viewport, uploads that transform, optionally premultiplied by the caller's matrix, plus a colour
 * matrix, and draws two triangles. draw never rebinds the program or attributes, so it relies on
 * the state initialize left in that same context.
 */
package privinix.support.video.renderscreen.offscreen;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.opengl.Matrix;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.GlUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

import privinix.support.video.renderscreen.offscreen.util.BufferUtil;

public class GlTextureRenderer {
  /**
   * Clip-space corners, two floats per vertex, listed in the same order as textureCoords.
   */
  private static final float vertexCoords[] = {
    -1.0f, 1.0f,  // top left
    -1.0f, -1.0f,  // bottom left
    1.0f, -1.0f,  // bottom right
    1.0f, 1.0f}; // top right

  /**
   * Two triangles that share the 0-2 diagonal and cover the whole quad.
   */
  private static final short drawOrder[] = {0, 1, 2, 2, 3, 0}; // order to draw vertices

  /**
   * Maps the top-left vertex to texture (0, 1), so texture v rises toward the top of the viewport.
   */
  private static float textureCoords[] = {
    0.0f, 1.0f,  // top left
    0.0f, 0.0f,  // bottom left
    1.0f, 0.0f,  // bottom right
    1.0f, 1.0f}; // top right


  /**
   * Identity colour matrix, used whenever userMatrix is null.
   */
  private static float[] defaultColorMatrix = {
    1.0f, 0.0f, 0.0f, 0.0f,
    0.0f, 1.0f, 0.0f, 0.0f,
    0.0f, 0.0f, 1.0f, 0.0f,
    0.0f, 0.0f, 0.0f, 1.0f
  };

  private int program;
  private int positionHandle;
  private int texCoordHandle;
  private int colorMatrixHandle;
  private int transformHandle;
  private int samplerHandle;
  private ShortBuffer indexBuffer;
  private FloatBuffer vertexBuffer;
  private FloatBuffer texCoordBuffer;

  /**
   * Allocated and filled once by ensureTexture.
   */
  private int textureIds[];

  @Nullable
  private SurfaceTexture surfaceTexture;
  /**
   * Filled by updateTexture from the SurfaceTexture and uploaded by every draw.
   */
  private final float[] transformMatrix = new float[16];
  /**
   * Scratch buffer reused by each draw that gets a caller matrix, so no allocation happens per
   * frame.
   */
  private final float[] combinedMatrix = new float[16];

  /**
   * Colour matrix set through setTextureMatrix; null selects defaultColorMatrix.
   */
  private float[] userMatrix;


  /**
   * glGetError returns one flag per call, so the loop drains every pending flag and joins them
   * with newlines into a single exception. Example: two errors give "glError: A\nglError: B".
   */
  public static void checkGlError() throws GlUtil.GlException {
    String errorMessage = null;

    for (int error; (error = GLES20.glGetError()) != GLES20.GL_NO_ERROR;) {
      if (errorMessage == null) {
        errorMessage = "";
      } else {
        errorMessage += '\n';
      }
      errorMessage += "glError: " + GLU.gluErrorString(error);
    }

    if (errorMessage != null) {
      throw new GlUtil.GlException(errorMessage);
    }
  }

  /**
   * Creates the texture on the first call and returns the same id afterwards; sampling uses
   * nearest for minification, linear for magnification, and clamps to the edge.
   */
  private int ensureTexture() throws GlUtil.GlException {
    if (textureIds == null) {
      textureIds = new int[1];
      GLES20.glGenTextures(1, textureIds, 0);
      checkGlError();
      GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0]);
      GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
        GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
      GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
        GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
      GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
      GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
      checkGlError();
    }
    return textureIds[0];
  }

  /**
   * Reads the stream as text and compiles it. A read failure or a compile failure throws
   * RuntimeException; on a compile failure the shader is deleted first and its info log goes into
   * the message.
   */
  public int compileShader(int shaderType, InputStream inputStream) {
    String source = null;
    try {
      source = readStream(inputStream);
    } catch (IOException e) {
      RuntimeException ex = new RuntimeException("read shaderType " + shaderType + " source failed", e);
      throw ex;
    }
    int shader = GLES20.glCreateShader(shaderType);
    GLES20.glShaderSource(shader, source);
    GLES20.glCompileShader(shader);
    int[] status = new int[1];
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
    if (status[0] == 0) {
      String error = GLES20.glGetShaderInfoLog(shader);
      GLES20.glDeleteShader(shader);
      RuntimeException ex = new RuntimeException("create shaderType " + shaderType + " failed : " + error);
      throw ex;
    }
    return shader;
  }

  /**
   * The shaders are deleted right after linking; GL keeps attached shaders until the program
   * itself is deleted, so this only marks them. A failed link deletes the program and throws with
   * the program log.
   */
  public int linkProgram(InputStream vs, InputStream fs) {
    int program = GLES20.glCreateProgram();
    int shaderv = compileShader(GLES20.GL_VERTEX_SHADER, vs);
    GLES20.glAttachShader(program, shaderv);
    int shaderf;
    try {
      shaderf = compileShader(GLES20.GL_FRAGMENT_SHADER, fs);
    } catch (RuntimeException e) {
      GLES20.glDeleteShader(shaderv);
      GLES20.glDeleteProgram(program);
      throw e;
    }
    GLES20.glAttachShader(program, shaderf);
    GLES20.glLinkProgram(program);
    int[] status = new int[1];
    GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
    GLES20.glDeleteShader(shaderv);
    GLES20.glDeleteShader(shaderf);
    int ret = status[0];
    if (ret == 0) {
      String error = GLES20.glGetProgramInfoLog(program);
      GLES20.glDeleteProgram(program);
      RuntimeException ex = new RuntimeException("link program failed : " + error);
      throw ex;
    }
    return program;
  }

  public SurfaceTexture getSurfaceTexture() {
    return surfaceTexture;
  }

  /**
   * Lines are rejoined with "\n", so the result always ends with a newline and CRLF input becomes
   * LF. The stream is not closed here; initialize closes it with try-with-resources.
   */
  public String readStream(InputStream in) throws IOException {
    StringBuilder sb = new StringBuilder();
    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

    String line = null;
    while ((line = reader.readLine()) != null) {
      sb.append(line).append("\n");
    }
    return sb.toString();
  }

  /**
   * The caller's matrix is multiplied on the left, giving M times the SurfaceTexture transform, so
   * texture coordinates get the SurfaceTexture transform first and M after it.
   */
  public void draw(int width, int height, float[] transformMatrix) throws GlUtil.GlException {
    GLES20.glViewport(0, 0, width, height);

    // Clears to the opaque black set in initialize.
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0]);
    checkGlError();

    if (transformMatrix == null) {
      GLES20.glUniformMatrix4fv(transformHandle, 1, false, this.transformMatrix, 0);
    } else {
      Matrix.multiplyMM(combinedMatrix, 0, transformMatrix, 0, this.transformMatrix, 0);
      GLES20.glUniformMatrix4fv(transformHandle, 1, false, combinedMatrix, 0);
    }
    checkGlError();

    if (userMatrix != null) {
      GLES20.glUniformMatrix4fv(colorMatrixHandle, 1, false, userMatrix, 0);
    } else {
      GLES20.glUniformMatrix4fv(colorMatrixHandle, 1, false, defaultColorMatrix, 0);
    }
    checkGlError();

    GLES20.glUniform1i(samplerHandle, 0);
    checkGlError();

    // Six indices read from the client-side index buffer, forming the two triangles of drawOrder.
    GLES20.glDrawElements(
      GLES20.GL_TRIANGLES, drawOrder.length, GLES20.GL_UNSIGNED_SHORT, indexBuffer);

    // Unbinds the texture so later GL work in this context does not sample it by accident.
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
    checkGlError();
  }

  /**
   * Needs an EGL context current on this thread; every object created here belongs to it.
   */
  public void initialize(Context context, int width, int height) {
    // Set the clear color
    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);

    GLES20.glViewport(0, 0, width, height);

    AssetManager assetManager = context.getAssets();

    try (InputStream vs = assetManager.open("opengl_shaders/offscreen_shader_vert.glsl");
         InputStream fs = assetManager.open("opengl_shaders/offscreen_shader_frag.glsl")) {
      program = linkProgram(vs, fs);
    } catch (IOException e) {
      RuntimeException ex = new RuntimeException("can't open shader", e);
      throw ex;
    }

    // The program stays bound, and draw depends on that because it never calls glUseProgram.
    GLES20.glUseProgram(program);

    indexBuffer = BufferUtil.createShortBuffer(drawOrder);

    positionHandle = GLES20.glGetAttribLocation(program, "vPosition");
    vertexBuffer = BufferUtil.createFloatBuffer(vertexCoords);

    // Client-side arrays, tightly packed at two floats per vertex.
    GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
    GLES20.glEnableVertexAttribArray(positionHandle);

    texCoordHandle = GLES20.glGetAttribLocation(program, "vCoord");
    texCoordBuffer = BufferUtil.createFloatBuffer(textureCoords);
    GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
    GLES20.glEnableVertexAttribArray(texCoordHandle);

    samplerHandle = GLES20.glGetUniformLocation(program, "texSampler");
    transformHandle = GLES20.glGetUniformLocation(program, "matTransform");
    colorMatrixHandle = GLES20.glGetUniformLocation(program, "uColorMatrix");

    // A texture error is printed and swallowed, leaving surfaceTexture null; setFrameListener and
    // updateTexture then do nothing and getSurfaceTexture returns null.
    try {
      checkGlError();
      int textureId = ensureTexture();
      surfaceTexture = new SurfaceTexture(textureId);
    } catch (GlUtil.GlException e) {
      e.printStackTrace();
    }
  }

  /**
   * Has an effect only after initialize has created the SurfaceTexture.
   */
  public void setFrameListener(SurfaceTexture.OnFrameAvailableListener listener) {
    if (surfaceTexture != null) {
      surfaceTexture.setOnFrameAvailableListener(listener);
    }
  }

  public void setTextureMatrix(float[] matrix) {
    userMatrix = matrix;
  }

  /**
   * Frees the SurfaceTexture, texture and program, so the context that created them must still be
   * current.
   */
  public void release() {
    if (surfaceTexture != null) {
      surfaceTexture.release();
    }

    GLES20.glDeleteTextures(1, textureIds, 0);
    textureIds[0] = 0;
    surfaceTexture = null;
    GLES20.glDeleteProgram(program);
    program = 0;
  }

  /**
   * Latches the newest queued image into the texture and copies its transform for the next draw.
   */
  public void updateTexture() {
    if (surfaceTexture == null) return;
    surfaceTexture.updateTexImage();
    surfaceTexture.getTransformMatrix(transformMatrix);
  }
}
