/*
 * Groups watermark nodes: fonts are added or assigned per node, nodes are added and removed, and
 * the group gets a position, half-split size and panorama frame rate. It has its own enable state
 * and key, a lock/unlock pair, and renders into a frame given as a byte array or ByteBuffer.
 */
package com.fenvevia.zenvivik.hardware.watermark;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

import java.nio.ByteBuffer;

@NonSPI(category = ApiCategory.ValueObject)
public interface IZenviVikWatermarkNodeGroup {

    boolean lock();

    void unlock();

    boolean addFont(String locale, int ft_size, String color, String font_path);

    boolean setNodeFont(IZenviVikWatermarkNode node, String locale, int ft_size, String color, String font_path);

    boolean addNode(IZenviVikWatermarkNode node);

    boolean rmNode(IZenviVikWatermarkNode node);

    void setHalfSplitWatermark(int width, int height);

    boolean setPosition(int x, int y, int w, int h);

    boolean setPanoFrameNumber(int fps);

    boolean enable();

    boolean disable();

    boolean isEnable();

    int getKey();

    boolean render(byte[] data, int width, int height, int format, long pts_ms);

    boolean renderForDirect(ByteBuffer data, int width, int height, int format, long pts_ms);
}
