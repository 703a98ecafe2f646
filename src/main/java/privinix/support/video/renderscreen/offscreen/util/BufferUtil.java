package privinix.support.video.renderscreen.offscreen.util;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Direct buffers for GL vertex data and pixel read-back.
 */
public final class BufferUtil {
    private BufferUtil() {
    }

    public static FloatBuffer createFloatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public static ShortBuffer createShortBuffer(short[] values) {
        ShortBuffer buffer = ByteBuffer.allocateDirect(values.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /**
     * Reads the RGBA pixels of the current GL surface into the given buffer (at least
     * width * height * 4 bytes); null when it is too small.
     */
    public static ByteBuffer readPixels(ByteBuffer buffer, int width, int height) {
        if (buffer == null || buffer.capacity() < width * height * 4) {
            return null;
        }
        buffer.clear();
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        buffer.rewind();
        return buffer;
    }
}
