/*
 * Base class for closable audio decoders. A subclass supplies raw reads and format details.
 * readChunk wraps each read, keeps a running byte count and stamps the effective size on the
 * pooled buffer. refreshFormat has the subclass fill the cached AudioFormatInfo that getFormatInfo
 * and getBufferSize read. The Safe accessors turn any Throwable from a position query into 0.
 */
package privinix.support.audio.source;

import privinix.support.audio.utils.TagLogger;
import privinix.support.buffer.PooledByteBlock;

import java.io.Closeable;
import java.io.File;

public abstract class AudioSource implements Closeable {

    public static final TagLogger LOG = new TagLogger("AudioSource");

    /**
     * One instance lives for the whole life of the source; getFormatInfo hands out this same
     * object, and refreshFormat updates it in place.
     */
    private AudioFormatInfo format = new AudioFormatInfo();

    private long bytesRead = 0;

    /**
     * The default returns -1, meaning seeking is not supported; seekTo simply delegates here.
     */
    public int seek(long position) throws Throwable{
        return -1;
    }

    public final int seekTo(long position) throws Throwable {
        return seek(position);
    }

    public abstract int read(PooledByteBlock result) throws Throwable;

    /**
     * Adds only positive read counts to the running total. Any result of zero or less, including
     * end-of-stream codes, sets the effective size to 0 so that stale bytes are not treated as
     * data.
     */
    public final int readChunk(PooledByteBlock result) throws Throwable {
        int read = read(result);
        if (read > 0) {
            bytesRead += read;
        }

        if (read > 0) {
            result.setEffectiveSize(read);
        } else {
            result.setEffectiveSize(0);
        }

        return read;
    }

    public long getDecodePosition() throws Throwable {
        return 0;
    }

    public long getCurrentTime() throws Throwable {
        return 0;
    }

    public abstract void fillFormat(AudioFormatInfo result);

    public abstract boolean isClosed();
    
    public final void refreshFormat() {
        fillFormat(format);
    }

    public File getFile() {
        return null;
    }


    public final AudioFormatInfo getFormatInfo() { return format; }
    /**
     * If getCurrentTime throws, the exception is swallowed and 0 is returned.
     */
    public final long getCurrentTimeSafe() {
        try {
            return getCurrentTime();
        } catch (Throwable ignore) {
            return 0;
        }
    }

    public final long getDecodePositionSafe() {
        try {
            return getDecodePosition();
        } catch (Throwable ignore) {
            return 0;
        }
    }

    /**
     * Returns the duration field last written by refreshFormat, not a byte count.
     */
    public final long getBufferSize() {
        return format.duration;
    }

    public String getDescription() {
        return "";
    }

    /**
     * Behaves the same as getDecodePositionSafe.
     */
    public final long getPositionSafe() {
        try {
            return getDecodePosition();
        } catch (Throwable ignore) {
            return 0;
        }
    }

    /**
     * filePaths, startOffsetInMS and loudness are index-aligned arrays, with one entry per source.
     */
    public interface SourceFactory {
        AudioSource[] createSources(String[] filePaths, long[] startOffsetInMS, float[] loudness, boolean openSingLoop);
    }
}
