/*
 * A single watermark element whose text and image areas, text, indexed image paths and font are
 * set through boolean-returning setters. It is enabled or disabled, and it renders into a frame
 * passed as a byte array or ByteBuffer.
 */
package com.fenvevia.zenvivik.hardware.watermark;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

import java.nio.ByteBuffer;

@NonSPI(category = ApiCategory.ValueObject)
public interface IZenviVikWatermarkNode {

    boolean setTextArea(int x, int y, int w, int h);

    boolean setImgArea(int x, int y, int w, int h);

    boolean setText(String txt);

    boolean setImgPath(int idx, String img_path);

    boolean setFontPath(String locale, int ft_size, String color, String font_path);

    boolean enable();

    boolean disable();

    boolean isEnable();

    int getKey();

    boolean render(byte[] data, int width, int height, int format, long pts_ms);

    boolean renderDirect(ByteBuffer data, int width, int height, int format, long pts_ms);

    void release();
}
