/*
 * Compiles a shader program that samples an external (OES) texture and draws it over the whole
 * viewport as a four-vertex quad. The view's GL thread calls onRendererReady once a context
 * exists, onViewportChanged on each resize and onFrameDraw for each frame. The program is the only
 * state these share. While it is null, drawing is skipped, so a failed compile leaves the view
 * blank instead of throwing on every frame.
 */
package privinix.support.video.renderscreen.offscreen.views;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import com.google.android.exoplayer2.util.GlProgram;
import com.google.android.exoplayer2.util.GlUtil;

/**
 * Draws the external texture a MirrorGLSurfaceView receives onto the whole view.
 */
final class MirrorFrameRenderer implements MirrorGLSurfaceView.RenderCallback {
    private static final String TAG = "MirrorFrameRenderer";
    /**
     * Each corner is passed through unchanged. Its texture coordinate is multiplied by the
     * per-frame matrix given to onFrameDraw, so the sampled picture is cropped and turned the way
     * that matrix says.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 aFramePosition;\n"
                    + "attribute vec4 aTexCoords;\n"
                    + "uniform mat4 uTexTransform;\n"
                    + "varying vec2 vTexCoords;\n"
                    + "void main() {\n"
                    + "  gl_Position = aFramePosition;\n"
                    + "  vTexCoords = (uTexTransform * aTexCoords).xy;\n"
                    + "}\n";
    /**
     * An external texture can only be read through the OES extension and a samplerExternalOES; a
     * plain sampler2D cannot sample it.
     */
    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "uniform samplerExternalOES uTexSampler;\n"
                    + "varying vec2 vTexCoords;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = texture2D(uTexSampler, vTexCoords);\n"
                    + "}\n";

    private GlProgram program;

    MirrorFrameRenderer(Context context) {
    }

    @Override
    public void onRendererReady() {
        try {
            program = new GlProgram(VERTEX_SHADER, FRAGMENT_SHADER);
            // Clip-space corners from -1 to 1 and texture corners from 0 to 1, in the order the
            // four-vertex triangle strip in onFrameDraw expects.
            program.setBufferAttribute("aFramePosition", GlUtil.getNormalizedCoordinateBounds(), GlUtil.HOMOGENEOUS_COORDINATE_VECTOR_SIZE);
            program.setBufferAttribute("aTexCoords", GlUtil.getTextureCoordinateBounds(), GlUtil.HOMOGENEOUS_COORDINATE_VECTOR_SIZE);
        } catch (GlUtil.GlException e) {
            Log.e(TAG, "cannot build the program", e);
        }
    }

    @Override
    public void onViewportChanged(int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onFrameDraw(int textureId, float[] matrix) {
        if (program == null) {
            return;
        }
        try {
            program.use();
            // The texture is bound to texture unit 0.
            program.setSamplerTexIdUniform("uTexSampler", textureId, 0);
            program.setFloatsUniform("uTexTransform", matrix);
            program.bindAttributesAndUniforms();
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            // Four vertices as a strip form two triangles that cover the whole viewport set in
            // onViewportChanged.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            GlUtil.checkGlError();
        } catch (GlUtil.GlException e) {
            Log.e(TAG, "cannot draw the frame", e);
        }
    }
}
