/*
 * Converts a YUV_420_888 Image into packed opaque ARGB ints. extractPlanes copies the luma plane
 * and both chroma planes, without their stride padding, into one pooled buffer laid out by the
 * chosen strategy. yuvToArgb then applies integer BT.601 limited-range math, reading chroma as
 * interleaved V,U pairs, so its colours are right only for strategy 2. convert chains the two
 * steps and returns the combined buffer to the pool.
 */
package privinix.support.video.renderscreen.offscreen;

import android.graphics.ImageFormat;
import android.media.Image;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.nio.ByteBuffer;

import privinix.support.buffer.NativeBuffer;
import privinix.support.buffer.NativeBufferPool;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class YuvConverter {

    /**
     * Supplies the combined buffer and the two temporary chroma buffers.
     */
    private final NativeBufferPool bufferPool = new NativeBufferPool("YuvImageBitmapUtil",4,false);

    /**
     * Returns the combined buffer, which the caller must recycle, or null on failure.
     */
    private NativeBuffer extractPlanes(Image image, int upsamplingStrategy) {
        NativeBuffer yuv = null;
        NativeBuffer u = null;
        NativeBuffer v = null;
        try {
            int i;
            Image.Plane[] planes = image.getPlanes();
            int width = image.getWidth();
            int height = image.getHeight();

            int plane_index = 0;
            int uv_index = 0;
            int u_index = 0;

            // At 12 bits per pixel, a 640x480 image needs 460,800 bytes: 307,200 of luma followed
            // by 153,600 of chroma.
            yuv = bufferPool.obtain(width * height * ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) / 8);
            // Each chroma plane holds a quarter of the pixels, 76,800 bytes at 640x480.
            u = bufferPool.obtain(width * height / 4);
            v = bufferPool.obtain(width * height / 4);

            for (int planeIndex = 0; planeIndex < planes.length; planeIndex++) {
                int pixelStride = planes[planeIndex].getPixelStride();
                int rowStride = planes[planeIndex].getRowStride();
                ByteBuffer buffer = planes[planeIndex].getBuffer();

                // The plane is copied into a heap array so it can be read at arbitrary stride
                // offsets.
                byte[] bytes = new byte[buffer.capacity()];
                buffer.get(bytes);

                int bytesOffset = 0;
                if (planeIndex == 0) {
                    // Copies width bytes per row and skips the row padding. When the loop ends,
                    // plane_index equals width*height, which is where the chroma data begins.
                    for (int j = 0; j < height; j++) {
                        yuv.setPosition(plane_index);
                        yuv.putBytes(bytes, bytesOffset, width);
                        bytesOffset += rowStride;
                        plane_index += width;
                    }
                } else if (planeIndex == 1) {
                    for (int j = 0; j < height / 2; j++) {
                        for (int k = 0; k < width / 2; k++) {
                            u.putByte(u_index, bytes[bytesOffset]);
                            bytesOffset += pixelStride;
                            u_index += 1;
                        }
                        // Moves to the next chroma row. With width 640 and pixelStride 2, the 320
                        // samples have already advanced 640 bytes, so rowStride-640 is added; with
                        // pixelStride 1 they advanced 320, so rowStride-320 is added.
                        if (pixelStride == 2) {
                            bytesOffset += rowStride - width;
                        } else if (pixelStride == 1) {
                            bytesOffset += rowStride - width / 2;
                        }
                    }
                } else if (planeIndex == 2) {
                    for (int j = 0; j < height / 2; j++) {
                        for (int k = 0; k < width / 2; k++) {
                            v.putByte(uv_index, bytes[bytesOffset]);
                            bytesOffset += pixelStride;
                            uv_index += 1;
                        }
                        if (pixelStride == 2) {
                            bytesOffset += rowStride - width;
                        } else if (pixelStride == 1) {
                            bytesOffset += rowStride - width / 2;
                        }
                    }
                }
            }

            // 0 stores all of U and then all of V; 1 interleaves U,V; 2 interleaves V,U. Each
            // writes from the end of the luma data.
            switch (upsamplingStrategy) {
                case 0: // planar: U plane, then V plane
                    yuv.setPosition(plane_index);
                    yuv.putBuffer(u.getBuffer());
                    yuv.setPosition(plane_index + v.getLimit());
                    yuv.putBuffer(v.getBuffer());
                    break;
                case 1://UV
                    for (i = 0; i < u.getLimit(); i++) {
                        yuv.putByte(plane_index++, u.getByte(i));
                        yuv.putByte(plane_index++, v.getByte(i));
                    }
                    break;
                case 2://VU
                    for (i = 0; i < v.getLimit(); i++) {
                        yuv.putByte(plane_index++, v.getByte(i));
                        yuv.putByte(plane_index++, u.getByte(i));
                    }
                    break;
            }
            bufferPool.recycle(v);
            bufferPool.recycle(u);
            return yuv;
        } catch (Exception e) {
            if (yuv != null) {
                bufferPool.recycle(yuv);
            }
            if (u != null) {
                bufferPool.recycle(u);
            }
            if (v != null) {
                bufferPool.recycle(v);
            }
            // On failure the image is closed here and null is returned, and convert passes that
            // null on.
            if (image != null) {
                image.close();
            }
            Log.i("ImageUtil", e.toString());
            return null;
        }

    }

    private int[] yuvToArgb(NativeBuffer yuv, int width, int height, int[] out) {
        final int frameSize = width * height;

        // The caller's array is reused only when its length is exactly width*height.
        if (out == null || out.length != frameSize) {
            out = new int[frameSize];
        }

        int yp = 0;
        for (int j = 0; j < height; j++) {
            // Two luma rows share one chroma row of width bytes, which is width/2 V,U pairs; for
            // example, row 5 at width 640 reads from frameSize+1280.
            int uv_offset = frameSize + (j >> 1) * width;
            int u = 0;
            int v = 0;
            for (int i = 0; i < width; i++) {
                int y1;

                y1 = (yuv.getByte(yp) & 0xff) - 16;
                if (y1 < 0) {
                    y1 = 0;
                }

                // interleaved V,U pair shared by two horizontal pixels
                if ((i & 1) == 0) {
                    v = (yuv.getByte(uv_offset++) & 0xff) - 128;
                    u = (yuv.getByte(uv_offset++) & 0xff) - 128;
                }

                // The coefficients are scaled by 1024, so 1192 is about 1.164. Clamping to 2^18-1
                // keeps each channel within 8 bits once it is scaled down by 10 bits.
                int y1192 = 1192 * y1;
                int r = (y1192 + 1634 * v);
                int g = (y1192 - 833 * v - 400 * u);
                int b = (y1192 + 2066 * u);

                if (r < 0) r = 0;
                else if (r > 262143) r = 262143;
                if (g < 0) g = 0;
                else if (g > 262143) g = 262143;
                if (b < 0) b = 0;
                else if (b > 262143) b = 262143;

                // Each shift moves bits 10 to 17 into the channel's byte. For white (Y 235, U and
                // V at 128), 1192*219 = 261,048, which gives 254 in each channel.
                out[yp] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
                ++yp;
            }
        }
        return out;
    }

    /**
     * The result may be the same array as buffer. The converted data is returned to the pool
     * before returning.
     */
    public int[] convert(Image image, int upsamplingStrategy, int[] buffer) {
        NativeBuffer yuv = extractPlanes(image, upsamplingStrategy);
        if (yuv == null) {
            return null;
        }
        int[] argb = yuvToArgb(yuv, image.getWidth(), image.getHeight(), buffer);
        bufferPool.recycle(yuv);
        return argb;
    }
}
