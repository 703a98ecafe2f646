/*
 * Adapts a RandomAccessFile to PcmSource by direct delegation, so positions and lengths are plain
 * file byte offsets. read returns -1 at end of file.
 */
package com.lordaren.ktv.pcm.source;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 通过采有随机读取文件实现的数据源
 */
public class RandomAccessFileSource implements PcmSource{

  private RandomAccessFile file;

  public RandomAccessFileSource(RandomAccessFile file) {
    this.file = file;
  }

  @Override
  public void close() throws IOException {
    file.close();
  }

  @Override
  public long getCurrentPointer() throws IOException {
    return file.getFilePointer();
  }

  @Override
  public long length() throws IOException {
    return  file.length();
  }

  @Override
  public int read(byte[] data) throws IOException {
    return file.read(data);
  }

  @Override
  public void seek(long pos) throws IOException {
    file.seek(pos);
  }
}
