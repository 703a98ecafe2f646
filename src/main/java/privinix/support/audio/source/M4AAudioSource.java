/*
 * Decodes an M4A file through M4aDecoder, pulling PCM into pooled buffers via the AudioSource read
 * cycle. The constructor checks that the file exists, starts the decoder (optionally looping) and
 * captures its stream information once. fillFormat copies that information into the shared format
 * and halves any sample rate above 48000. close releases the decoder, and after that reads return
 * -1. The nested factory builds one source per non-empty path and pairs each with its loudness.
 */
package privinix.support.audio.source;

import com.tencent.karaoke.decodesdk.M4AInformation;
import com.tencent.karaoke.decodesdk.M4aDecoder;
import com.lordaren.ktv.log.KLog;

import quavolix.common.utils.FileUtils2;
import zenvivik.compat.StringUtils;

import privinix.support.buffer.PooledByteBlock;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The decoder and the captured info belong to this instance; close is the only place the decoder
 * is released.
 */
public class M4AAudioSource extends AudioSource {
    private static final String TAG = "M4AAudioSource";
    private M4aDecoder decoder;

    /**
     * 当前M4A文件
     */
    private File file;
    /**
     * 响度
     */
    private float loudness;
    private M4AInformation info;
    private volatile boolean closed = false;

    /**
     * The decoder object is created before the existence check, so a missing file still allocates
     * one before the RuntimeException is thrown. info is read only once, here.
     */
    public M4AAudioSource(File file, float loudness, boolean openSingLoop) {
        this.file = file;
        this.loudness = loudness;
        decoder = new M4aDecoder();
        if(!FileUtils2.exists(file)) {
            throw  new RuntimeException("file not found "+file.toString());
        }
        decoder.init(file.toString(), openSingLoop);
        info = decoder.getAudioInformation();
    }

    /**
     * Uses a loudness of 0.
     */
    public M4AAudioSource(File file, boolean openSingLoop){
        this(file, 0, openSingLoop);
    }

    /**
     * The position is cast to int, so values above Integer.MAX_VALUE wrap around before they reach
     * the decoder.
     */
    @Override
    public int seek(long position) throws Throwable {
        return decoder.seekTo((int)position);
    }

    @Override
    public int read(PooledByteBlock result) throws Throwable {
        // A null decoder means the source is already closed, so -1 signals that there is nothing
        // to read.
        if (decoder == null) {
            return -1;
        }
        int read = decoder.decode(result.getCapacity(), result.getData());
        // -22 is passed back unchanged rather than being folded into -1, which lets a caller tell
        // this code apart from other failures.
        if (read == -22) {
            KLog.info(TAG, "EOF onRead = " + read);
            return read;
        }
        // A zero-byte decode logs the decode position against the file size before being reported
        // as end of stream.
        if (read == 0) {
            KLog.info(TAG, "DecoderPosition: " + getPositionSafe() + "," + getLength());
        }
        // Every other result of zero or less becomes -1.
        if (read <= 0) {
            KLog.info(TAG, "EOF onRead = " + read);
            return -1;
        }
        return read;
    }

    /**
     * Returns the file size in bytes, or 0 when the file is null or no longer exists.
     */
    public long getLength() {
        if(file != null && file.exists()) {
            return file.length();
        }
        return 0;
    }

    @Override
    public void fillFormat(AudioFormatInfo result) {
        // With no stream information, this falls back to 2 channels at 44100 Hz and leaves the
        // other fields untouched.
        if (info == null) {
            result.channels = 2;
            result.sampleRate = 44100;
            return;
        }
        long sampleRate = info.getSampleRate();

        //保留原来的采样率，除2
        while (sampleRate > 48000) {
            sampleRate = sampleRate / 2;
        }

        KLog.debug(TAG, "M4AAudioSource sampleRate = " + sampleRate);

        // Writes the reduced rate back into info, so repeated calls give the same value.
        info.setSampleRate(sampleRate);
        result.channels = info.getChannels();
        result.sampleRate = info.getSampleRate();
        result.duration = info.getDuration();
        result.bitrate = info.getBitrate();
        result.frameSize = info.getFrameSize();
        result.loudness = loudness;
    }

    @Override
    public long getDecodePosition() throws Throwable {
        return decoder.getDecodePosition();
    }

    @Override
    public long getCurrentTime() throws Throwable {
        return decoder.getCurrentTime();
    }

    /**
     * Sets the closed flag before releasing, and nulls the decoder so that a second close does
     * nothing.
     */
    @Override
    public void close() throws IOException {
        closed = true;
        if (decoder != null) {
            decoder.release();
            decoder = null;
        }
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public final File getFile() {
        return file;
    }

    /**
     * Builds a diagnostic string with the path, whether the file exists, its size and the decoder
     * information, if any.
     */
    @Override
    public String getDescription() {
        if(file == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("file:");
        builder.append(file.getPath());
        builder.append(",");
        builder.append("exist:");
        builder.append(file.exists());
        builder.append(",");
        builder.append("fileSize:");
        builder.append(file.length());
        if(info != null) {
            builder.append(" decoder information:");
            builder.append(info.toString());
        } else {
            builder.append(" empty decoder information!");
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        // Reports "unknown" with length 0 when the file is null or has been deleted.
        boolean exists = file != null && file.exists();

        String name = exists ? file.getName() : "unknown";
        return "M4AAudioSource{" +
                " length =" + (exists ? file.length() : 0) +
                ", sourceFile=" + name +
                '}';
    }

    /**
     * Empty paths are skipped, so the result can be shorter than filePaths. A non-empty loudness
     * array is indexed by the path index, so it needs at least as many entries as filePaths. A
     * missing file throws from the constructor and aborts the whole batch.
     */
    public static class M4AAudioSourceFactory implements SourceFactory {

        @Override
        public AudioSource[] createSources(String[] filePaths, long[] startOffsetInMS, float[] loudness, boolean openSingLoop) {
            List<AudioSource> sources = new ArrayList<>();
            for (int i = 0; i < filePaths.length; i++) {
                if (!StringUtils.isEmpty(filePaths[i])) {
                    if(loudness == null || loudness.length == 0) {
                        LOG.log("SetDataSource.loudness is null");
                        sources.add(new M4AAudioSource(new File(filePaths[i]),openSingLoop));
                    } else {
                        float loudness_item = loudness[i];
                        LOG.log("SetDataSource.loudness not null,loudness=" + loudness_item);
                        sources.add(new M4AAudioSource(new File(filePaths[i]), loudness_item, openSingLoop));
                    }
                }
            }
            // Converts the list to an array; if every path was empty, the result is an empty
            // array.
            return sources.toArray(new AudioSource[0]);
        }
    }
}
