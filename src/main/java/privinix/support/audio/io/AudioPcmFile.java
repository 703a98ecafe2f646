/*
 * Writes PCM audio to a target file, either raw or as WAV, with an optional encryptor applied to
 * each chunk before it is written. The file is created on the first non-empty write, replacing any
 * existing file, and a RockChipFileWriter places each chunk at the byte position given as start.
 * When a Looper was supplied and enableHandler was called, write, seek and close are posted as
 * messages 1, 2 and 3 and run in order on that looper's thread; otherwise they run on the caller's
 * thread. close sets the closed flag under the object lock, then finalizeFile writes the 44-byte
 * WAV header, with lengths taken from the final file size, and closes the file.
 */
package privinix.support.audio.io;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lordaren.ktv.log.KLog;

import quavolix.common.utils.FileUtils2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import privinix.support.audio.source.AudioFormatInfo;
import privinix.support.audio.utils.AudioUtils;
import privinix.support.audio.utils.TagLogger;
import privinix.support.buffer.ByteBlock;
import privinix.support.buffer.ByteBlockPool;
import privinix.support.buffer.PooledByteBlock;

import com.lordaren.ktv.common.util.HostEnvironment;

/**
 * dest:写入位置
 * config:用于生成wav头，为null时只写pcm数据
 *   pcm文件封装
 * */
public class AudioPcmFile implements PcmFileWriter {

    /**
     * Only the no-argument constructor checks this marker file to turn logging on.
     */
    private static final File debugFile = new File("/sdcard/.debug_pcm_reader");

    private File targetFile;

    //格式配置，用于生成wav头
    private AudioFormatInfo config;

    /**
     * Created on the first write and null before it, so a seek issued before any data arrives is
     * dropped.
     */
    private PcmRandomWriter writer;
    private AudioEncryptor encryptor;
    private ByteBlockPool framePool;
    private RandomAccessFile pcmFile = null;
    /**
     * Guarded by synchronized(this) and set only once, by close; write and seek return early once
     * it is set.
     */
    private boolean closed = false;
    /**
     * Set by finalizeFile so the handler discards writes and seeks that were still queued when the
     * file closed.
     */
    private boolean finished = false;
    /**
     * True only after enableHandler, and only if a Looper was passed in.
     */
    private boolean handlerEnabled = false;
    private PcmMessageHandler handler = null;
    private boolean hasData = false;
    private boolean initialized = true;
    /**
     * Used only so the first buffer's size is logged once.
     */
    private boolean firstBufferWritten = false;

    private final TagLogger logger = new TagLogger("AudioPcmFile", false);

    /**
     * Leaves targetFile, handler and framePool null, so writes do nothing, enableHandler has no
     * effect and close returns early.
     */
    public AudioPcmFile() {
        logger.setEnabled(FileUtils2.exists(debugFile));
    }

    public AudioPcmFile(File dest, Looper looper) {

        this(dest, null, looper);
    }

    public AudioPcmFile(File dest, AudioFormatInfo config, Looper looper) {

        targetFile = dest;
        this.config = config;
        if (looper != null) {
            handler = new PcmMessageHandler(looper);
        }
        // Supplies the frames that carry copies of caller data to the handler thread.
        framePool = new ByteBlockPool("AudioPcmFile", 2, true);
    }

    public class PcmMessageHandler extends Handler {

        public PcmMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (msg.obj instanceof ByteBlock) {
                        ByteBlock frame = (ByteBlock) msg.obj;
                        // Frames that arrive after finalization are returned to the pool without
                        // being written.
                        if (AudioPcmFile.this.finished) {
                            frame.recycle();
                            return;
                        }
                        try {
                            writeFromHandler(AudioPcmFile.this, frame.getData(), frame.index, frame.getEffectiveSize());
                        } catch (Throwable e) {
                            e.printStackTrace();
                        } finally {
                            // The frame is recycled even if the write throws. The error is only
                            // printed, so later messages are still handled.
                            frame.recycle();
                        }
                    }
                    break;
                case 2:
                    if (AudioPcmFile.this.finished) {
                        return;
                    }
                    seekFromHandler(AudioPcmFile.this, msg.arg1);
                    break;
                case 3:
                    finishFromHandler(AudioPcmFile.this);
                    break;
            }
        }
    }

    /**
     * Converts milliseconds to a byte position and clamps negative results to 0. For WAV output it
     * adds the 44-byte header, so 1000 bytes becomes 1044. Errors from the writer are swallowed.
     */
    private synchronized void seekToMs(int startPosition) {

        int byteIndex = AudioUtils.timeMsToBytePosition(startPosition);
        if(byteIndex < 0)
            byteIndex = 0;

        if(isWavFile()){

            byteIndex += 44;
        }

        try {
            if(writer != null) {
                writer.seek(byteIndex);
            }
        } catch (Throwable throwable) {
        }
    }

    /**
     * RandomAccessFile writes big-endian, so every multi-byte field is byte-reversed to the
     * little-endian order WAV requires. Called only for WAV output, which is when config is
     * non-null.
     */
    private void writeWavHeader(RandomAccessFile out) throws IOException {

        if (out == null) {
            return;
        }

        out.seek(0);
        out.writeBytes("RIFF");                                     //"RIFF"四个字节
        int dataLength = getDataLength();            //数据体长度
        // The RIFF size counts everything after its first 8 bytes: 36 header bytes plus the data.
        // For 1000 data bytes it is 1036.
        out.writeInt(Integer.reverseBytes((dataLength + 36)));
        out.writeBytes("WAVE");
        out.writeBytes("fmt ");
        // fmt chunk size 16, followed by format tag 1 for uncompressed PCM.
        out.writeInt(Integer.reverseBytes(0x10));
        out.writeShort(Short.reverseBytes((short) 0x1));
        out.writeShort(Short.reverseBytes((short) config.channels));
        out.writeInt(Integer.reverseBytes((int) config.sampleRate));
        // Byte rate and block align assume 16-bit samples. At 44100 Hz stereo the byte rate is
        // 176400 and the block align is 4.
        out.writeInt(Integer.reverseBytes((int) (config.sampleRate * config.channels * 2)));
        out.writeShort(Short.reverseBytes((short) (2 * config.channels)));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes(dataLength));
    }

    private void writeData(byte[] data, int start, int length) throws Throwable {
        if (targetFile != null && length > 0) {
            hasData = true;
            // On first write any existing target is deleted, parent folders are made and the file
            // is created. Errors are printed, and opening the RandomAccessFile then throws if the
            // file is still unusable.
            if (pcmFile == null) {
                logger.log("createNew targetFile=" + targetFile + "size=" + length);
                FileUtils2.deleteRecursively(targetFile);
                try {
                    File parenFile = targetFile.getParentFile();
                    if (!parenFile.exists()) {
                        parenFile.mkdirs();
                    }

                    targetFile.createNewFile();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                logger.log("createNew targetFile : " + targetFile.getAbsolutePath() + " ,firstSize=" + length + ", startPosition=" + start);
                pcmFile = new RandomAccessFile(targetFile, "rw");
                logger.log("create file " + targetFile);
            }
            int encodeResult = length;
            byte[] realData = data;
            int dataSize = length;
            PooledByteBlock pooled = null;
            if (encryptor != null) {
                pooled = PooledByteBlock.obtainCleared(length);
                pooled.fillBytes(data, length);
                // The encryptor receives the stream position, taken from start when it is
                // non-negative and otherwise from the file channel's current position.
                int startPosition = start >= 0 ? start : (int) (pcmFile.getChannel().position());
                encodeResult = encryptor.encrypt(startPosition, pooled.getData(), pooled.getEffectiveSize());
                // The encrypted copy replaces the input only when encrypt returns a positive
                // value; otherwise the original bytes are written.
                if (encodeResult > 0) {
                    realData = pooled.getData();
                    dataSize = pooled.getEffectiveSize();
                }
                if (encodeResult != dataSize) {
                    logger.log("length: " + encodeResult + ", size: " + dataSize);
                }
            }

            // For WAV output the writer first moves past the 44 header bytes, which finalizeFile
            // fills in later.
            if (writer == null) {
                writer = new RockChipFileWriter(pcmFile, HostEnvironment.INSTANCE.isKtvSdk());
                if (isWavFile()) {
                    logger.log("isWavFile = true skipLength=44");
                    writer.seek(44);
                }
            }
            try {
                if(writer != null) {
                    // start is passed on as a byte position in the file; the writer always reads
                    // data from index 0.
                    writer.write(realData, start, dataSize);
                }
            } finally {
                // The pooled copy is released even when the write throws.
                if (pooled != null) {
                    pooled.release();
                }
            }
        }
    }

    /**
     * Subtracts the header for WAV output and clamps to 0, so a file shorter than 44 bytes reports
     * no data.
     */
    private int getDataLength() throws IOException {
        if (isWavFile()) {
            //wave需要：头部+数据
            long dataLength = pcmFile.length() - 44;
            if (dataLength < 0) {
                return 0;
            }
            return (int) dataLength;
        } else {
            //只有数据
            return (int) pcmFile.length();
        }
    }

    private boolean isWavFile() {
        return config != null;
    }

    /**
     * finished is set before any I/O so queued handler writes are dropped from this point.
     */
    private void finalizeFile() {

        finished = true;
        if (isWavFile()) {
            try {
                writeWavHeader(pcmFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (pcmFile != null){
            try {
                pcmFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void seekFromHandler(AudioPcmFile file, int start) {
        file.seekToMs(start);
    }

    public static void writeFromHandler(AudioPcmFile file, byte[] data, int start, int length) throws Throwable {
        file.writeData(data, start, length);
    }

    public static boolean isClosed(AudioPcmFile file) {
        return file.closed;
    }

    public static void finishFromHandler(AudioPcmFile file) {
        file.finalizeFile();
    }

    @Override
    public final void enableHandler() {

        // Without a Looper the flag stays false, so calls keep running directly.
        handlerEnabled = handler != null;
    }

    @Override
    public void seek(long ms) {

        synchronized (this) {
            if (closed)
                return;
        }

        // The position is cast to int and negatives are clamped to 0 before it is applied directly
        // or posted as arg1.
        int skip = (int) ms;
        if(skip < 0)
            skip = 0;
        if (!handlerEnabled) {
            seekToMs(skip);
        } else {
            //seek -> handler.handleMessage
            Message.obtain(handler, 2, (int) skip, 0).sendToTarget();
        }
    }

    @Override
    public void setEncryptor(AudioEncryptor encryptor) {
        this.encryptor = encryptor;
        KLog.info("AudioPcmFile", "setEngine: " + (encryptor != null) + ", isEnabled: " + logger.isEnabled());
    }

    @Override
    public void setLogEnabled(boolean enabled) {

        logger.setEnabled(enabled);
    }

    @Override
    public void write(byte[] data, int start, int length) throws Throwable {
        if (!firstBufferWritten) {
            logger.log("write first buffer : " + length);
            firstBufferWritten = true;
        }
        synchronized (this) {
            if (closed) {
                return;
            }
        }
        // Lengths of zero or less are ignored, so they neither create the file nor log anything.
        if (length <= 0) {
            return;
        }
        if (!handlerEnabled) {
            writeData(data, start, length);
        } else {
            // The caller's bytes are copied from index 0 into a pooled frame so the caller can
            // reuse its buffer once write returns; start travels in the frame's index.
            ByteBlock encodeFrame = framePool.obtain(length);
            System.arraycopy(data, 0, encodeFrame.getData(), 0, length);
            encodeFrame.setEffectiveSize(length);
            encodeFrame.index = start;
            // Checking closed again after the copy lets the frame be recycled instead of posted
            // once close has run.
            synchronized (this) {
                if (this.closed) {
                    encodeFrame.recycle();
                    return;
                }
            }
            //write -> handler.handleMessage
            Message.obtain(handler,1, encodeFrame).sendToTarget();
        }
    }

    @Override
    public File getTargetFile() {

        return this.targetFile;
    }

    public boolean hasTargetFile(){

        return targetFile != null;
    }

    @Override
    public void close() throws IOException {

        synchronized (this) {
            if (this.closed) {
                return;
            }
            closed = true;
        }

        logger.log("AudioPcmFile.close() " + targetFile);

        if(!hasTargetFile()){
            return;
        }

        if (!handlerEnabled) {
            finalizeFile();
        } else {
            //close -> handler.handleMessage
            Message.obtain(handler, 3).sendToTarget();
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        close();
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder(128);
        b.append("AudioPcmFile{");
        b.append("targetFile=").append(targetFile);
        b.append(",length = ").append(targetFile != null ? targetFile.length() : 0);
        b.append(",exists=").append(targetFile != null && targetFile.exists());
        b.append(", randomAccessFile=").append(pcmFile);
        b.append(", isClosed=").append(closed);
        b.append(", hasData=").append(hasData);
        b.append(", config=").append(config);
        b.append("}");
        return b.toString();
    }

}
