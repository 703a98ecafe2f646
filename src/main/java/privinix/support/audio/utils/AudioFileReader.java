/*
 * Wraps a read-only RandomAccessFile so that a file that fails to open leaves the handle null
 * instead of throwing. After that, or after close, reads return 0, seeks do nothing, and position
 * and length report -1. Reads can also zero the caller's buffer when zero-fill is set.
 */
package privinix.support.audio.utils;

import quavolix.common.utils.ResourceReleaser;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

/** A simple wrapper for RandomAccessFile. */
public class AudioFileReader implements Closeable {
  
  private RandomAccessFile file;
  private boolean zeroFillOnMiss;

  public AudioFileReader(String path, boolean zeroFill) {
    try {
      zeroFillOnMiss = zeroFill;
      file = new RandomAccessFile(new File(path), "r");
    } catch (Throwable e) {
      // we will handle the null later.
      file = null;
    }
  }

  /**
   * When open, this returns the RandomAccessFile count, or -1 at end of file. When not open with
   * zero-fill set, it zeroes the whole buffer, ignoring offset and size.
   */
  public int read(byte[] buffer, int offset, int size) throws IOException {
    if (file != null) {
      return file.read(buffer, offset, size);
    } else if (zeroFillOnMiss) {
      Arrays.fill(buffer, (byte) 0);
    }
    return 0;
  }

  public void seek(long pos) throws IOException {
    if (file != null) {
      file.seek(pos);
    }
  }

  public boolean isOpen() {
    return file != null;
  }

  public long getPosition() {
    try {
      // A null handle throws here and is caught, so a closed reader yields -1.
      return file.getFilePointer();
    } catch (Throwable e) {
      return -1L;
    }
  }
  
  public long getLength() throws IOException {
    if (file != null) {
      return file.length();
    }
    return -1L;
  }

  @Override
  public void close() throws IOException {
    ResourceReleaser.closeQuietly(file);
    file = null;
  }
}
