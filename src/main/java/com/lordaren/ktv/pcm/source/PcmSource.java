package com.lordaren.ktv.pcm.source;

import androidx.annotation.Keep;

import java.io.IOException;

/**
 * 数据源-可参考RandomAccessFile接口适配
 */
@Keep
public interface PcmSource {

    /**
     * 关闭数据源
     */
    void close() throws IOException;

    /**
     * 获取读取的位置
     */
    long getCurrentPointer() throws IOException;

    /**
     * 获取数据源总长度
     */
    long length() throws IOException;

    /**
     * 开始读取字节数组
     *
     * @param data 要读取到的字节数组
     */
    int read(byte[] data) throws IOException;

    /**
     * 设置读取的位置
     *
     * @param position 要设置的位置
     */
    void seek(long position) throws IOException;
}
