/*
 * Top-level watermark renderer holding individual nodes, node groups and fonts. It draws them into
 * a frame passed as a byte array or ByteBuffer with width, height, format and timestamp. Like the
 * node group, it offers a lock/unlock pair.
 */
package com.fenvevia.zenvivik.hardware.watermark;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

import java.nio.ByteBuffer;

@NonSPI(category = ApiCategory.ValueObject)
public interface IZenviVikWatermarkRender {

    boolean lock();

    void unlock();

    boolean addNode(IZenviVikWatermarkNode node);

    boolean addFont(String locale, int ft_size, String color, String font_path);

    boolean setNodeFont(IZenviVikWatermarkNode node, String locale, int ft_size, String color, String font_path);

    boolean rmNode(IZenviVikWatermarkNode node);

    boolean addNodeGroup(IZenviVikWatermarkNodeGroup group);

    boolean rmNodeGroup(IZenviVikWatermarkNodeGroup group);

    boolean render(byte[] data, int width, int height, int format, long pts_ms);

    boolean renderForDirect(ByteBuffer data, int width, int height, int format, long pts_ms);
}
