package com.tencent.karaoke.decodesdk;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.tencent.karaoke.audiobasesdk.KaraMediaCrypto;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for the decode SDK's file decoder (the SDK is native code no JVM package runs). WAV
 * files of 16-bit PCM are read directly, optionally through the stand-in media cipher; every
 * other format goes through the platform's MediaExtractor and MediaCodec, as far as the device
 * can decode it. A decoder opened on two files decodes the first for decode(int, byte[]) and both
 * for the two-buffer form.
 */
public class M4aDecoder extends AbstractM4aDecoder {
    private static final long TIMEOUT_US = 10_000;

    private Source first;
    private Source second;

    @Override
    public int init(String filePath) {
        return init(filePath, false);
    }

    @Override
    public int init(String filePath, boolean isEncrypt) {
        release();
        try {
            first = open(filePath, isEncrypt);
            return 0;
        } catch (IOException | RuntimeException e) {
            first = null;
            return -1;
        }
    }

    @Override
    public int init(String obbM4aFile, String oriM4aFile) {
        return init(obbM4aFile, oriM4aFile, false);
    }

    @Override
    public int init(String obbM4aFile, String oriM4aFile, boolean isEncrypt) {
        int ret = init(obbM4aFile, isEncrypt);
        if (ret < 0) {
            return ret;
        }
        try {
            second = open(oriM4aFile, isEncrypt);
            return 0;
        } catch (IOException | RuntimeException e) {
            release();
            return -1;
        }
    }

    private static Source open(String path, boolean encrypted) throws IOException {
        WavSource wav = WavSource.open(path, encrypted);
        return wav != null ? wav : new CodecSource(path);
    }

    @Override
    public int decode(int bufLen, byte[] buffer) {
        Source s = first;
        if (s == null) {
            return -1;
        }
        try {
            return s.read(buffer, Math.min(bufLen, buffer.length));
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }

    @Override
    public int decode(int bufLen, byte[] buffer, int bufLen2, byte[] buffer2) {
        int a = decode(bufLen, buffer);
        Source s = second;
        if (s == null || a < 0) {
            return a;
        }
        try {
            int b = s.read(buffer2, Math.min(bufLen2, buffer2.length));
            return b < 0 ? b : Math.min(a, b);
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }

    @Override
    public int decodeSnapShot(int bufLen, byte[] buffer, int stepLength) {
        int read = decode(bufLen, buffer);
        if (read > 0 && stepLength > 0) {
            byte[] skip = new byte[Math.min(stepLength, 64 * 1024)];
            int left = stepLength;
            while (left > 0) {
                int n = decode(Math.min(left, skip.length), skip);
                if (n <= 0) {
                    break;
                }
                left -= n;
            }
        }
        return read;
    }

    @Override
    public int seekTo(int timeMs) {
        Source s = first;
        if (s == null) {
            return -1;
        }
        try {
            int at = s.seek(Math.max(0, timeMs));
            if (second != null) {
                second.seek(Math.max(0, timeMs));
            }
            return at;
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }

    @Override
    public int getCurrentTime() {
        Source s = first;
        return s == null ? 0 : (int) (s.framesRead * 1000L / Math.max(1, s.info.getSampleRate()));
    }

    @Override
    public int getDecodePosition() {
        Source s = first;
        return s == null ? 0 : (int) s.framesRead;
    }

    @Override
    public int getDuration() {
        Source s = first;
        return s == null ? 0 : s.info.getDuration();
    }

    @Override
    public int getFrameSize() {
        Source s = first;
        return s == null ? 0 : s.info.getFrameSize();
    }

    @Override
    public M4AInformation getAudioInformation() {
        Source s = first;
        return s == null ? null : s.info;
    }

    @Override
    public int release() {
        if (first != null) {
            first.close();
            first = null;
        }
        if (second != null) {
            second.close();
            second = null;
        }
        return 0;
    }

    private abstract static class Source {
        final M4AInformation info = new M4AInformation();
        long framesRead;

        int frameBytes() {
            return Math.max(1, info.getChannels()) * 2;
        }

        abstract int read(byte[] out, int len) throws IOException;

        abstract int seek(int timeMs) throws IOException;

        abstract void close();
    }

    /**
     * RIFF/WAVE with 16-bit PCM.
     */
    private static final class WavSource extends Source {
        private final RandomAccessFile file;
        private final long dataStart;
        private final long dataLength;
        private final KaraMediaCrypto crypto;
        private long pos;

        private WavSource(RandomAccessFile file, long dataStart, long dataLength, KaraMediaCrypto crypto) {
            this.file = file;
            this.dataStart = dataStart;
            this.dataLength = dataLength;
            this.crypto = crypto;
        }

        static WavSource open(String path, boolean encrypted) throws IOException {
            RandomAccessFile raf = new RandomAccessFile(path, "r");
            KaraMediaCrypto crypto = null;
            if (encrypted) {
                crypto = new KaraMediaCrypto();
                crypto.java_init();
            }
            byte[] header = new byte[12];
            if (readAt(raf, 0, header, crypto) < 12 || !"RIFF".equals(new String(header, 0, 4, "US-ASCII"))
                    || !"WAVE".equals(new String(header, 8, 4, "US-ASCII"))) {
                raf.close();
                return null;
            }
            long at = 12;
            int channels = 0, sampleRate = 0, bits = 0, format = 0;
            byte[] chunk = new byte[8];
            while (readAt(raf, at, chunk, crypto) == 8) {
                String id = new String(chunk, 0, 4, "US-ASCII");
                long size = ByteBuffer.wrap(chunk, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xffffffffL;
                if ("fmt ".equals(id)) {
                    byte[] fmt = new byte[16];
                    readAt(raf, at + 8, fmt, crypto);
                    ByteBuffer b = ByteBuffer.wrap(fmt).order(ByteOrder.LITTLE_ENDIAN);
                    format = b.getShort(0);
                    channels = b.getShort(2);
                    sampleRate = b.getInt(4);
                    bits = b.getShort(14);
                } else if ("data".equals(id)) {
                    if (format != 1 || bits != 16 || channels <= 0 || sampleRate <= 0) {
                        raf.close();
                        throw new IOException("only 16-bit PCM WAV is supported");
                    }
                    long length = Math.min(size, raf.length() - at - 8);
                    WavSource s = new WavSource(raf, at + 8, length, crypto);
                    s.info.setChannels(channels);
                    s.info.setSampleRate(sampleRate);
                    s.info.setBitrate(sampleRate * channels * 16);
                    s.info.setDuration(length * 1000L / ((long) sampleRate * channels * 2));
                    return s;
                }
                at += 8 + size + (size & 1);
            }
            raf.close();
            throw new IOException("WAV without data");
        }

        private static int readAt(RandomAccessFile raf, long position, byte[] out, KaraMediaCrypto crypto) throws IOException {
            raf.seek(position);
            int n = 0;
            while (n < out.length) {
                int r = raf.read(out, n, out.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            if (crypto != null && n > 0) {
                crypto.decrypt((int) position, out, 0, n);
            }
            return n;
        }

        @Override
        int read(byte[] out, int len) throws IOException {
            long left = dataLength - pos;
            if (left <= 0) {
                return ERROR_EOF;
            }
            int want = (int) Math.min(len - len % frameBytes(), left);
            if (want <= 0) {
                return 0;
            }
            byte[] tmp = want == out.length ? out : new byte[want];
            int n = readAt(file, dataStart + pos, tmp, crypto);
            if (tmp != out) {
                System.arraycopy(tmp, 0, out, 0, n);
            }
            pos += n;
            framesRead = pos / frameBytes();
            return n > 0 ? n : ERROR_EOF;
        }

        @Override
        int seek(int timeMs) {
            long frames = timeMs * info.getSampleRate() / 1000L;
            pos = Math.min(dataLength, frames * frameBytes());
            framesRead = pos / frameBytes();
            return (int) (framesRead * 1000L / info.getSampleRate());
        }

        @Override
        void close() {
            try {
                file.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Any format the platform's extractor and decoders handle.
     */
    private static final class CodecSource extends Source {
        private final MediaExtractor extractor = new MediaExtractor();
        private final MediaCodec codec;
        private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        private byte[] pending = new byte[0];
        private int pendingOffset;
        private boolean inputDone;
        private boolean outputDone;

        CodecSource(String path) throws IOException {
            extractor.setDataSource(path);
            int track = -1;
            MediaFormat format = null;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat f = extractor.getTrackFormat(i);
                String mime = f.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    track = i;
                    format = f;
                    break;
                }
            }
            if (track < 0) {
                extractor.release();
                throw new IOException("no audio track in " + path);
            }
            extractor.selectTrack(track);
            info.setSampleRate(format.getInteger(MediaFormat.KEY_SAMPLE_RATE));
            info.setChannels(format.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
            if (format.containsKey(MediaFormat.KEY_DURATION)) {
                info.setDuration(format.getLong(MediaFormat.KEY_DURATION) / 1000);
            }
            if (format.containsKey(MediaFormat.KEY_BIT_RATE)) {
                info.setBitrate(format.getInteger(MediaFormat.KEY_BIT_RATE));
            }
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
        }

        @Override
        int read(byte[] out, int len) {
            int written = 0;
            while (written < len) {
                if (pendingOffset < pending.length) {
                    int n = Math.min(len - written, pending.length - pendingOffset);
                    System.arraycopy(pending, pendingOffset, out, written, n);
                    pendingOffset += n;
                    written += n;
                    continue;
                }
                if (outputDone) {
                    break;
                }
                feedInput();
                int index = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
                if (index >= 0) {
                    ByteBuffer buf = codec.getOutputBuffer(index);
                    pending = new byte[bufferInfo.size];
                    pendingOffset = 0;
                    if (buf != null && bufferInfo.size > 0) {
                        buf.position(bufferInfo.offset);
                        buf.get(pending, 0, bufferInfo.size);
                    }
                    codec.releaseOutputBuffer(index, false);
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputDone = true;
                    }
                }
            }
            framesRead += written / frameBytes();
            return written > 0 ? written : (outputDone ? ERROR_EOF : 0);
        }

        private void feedInput() {
            if (inputDone) {
                return;
            }
            int index = codec.dequeueInputBuffer(TIMEOUT_US);
            if (index < 0) {
                return;
            }
            ByteBuffer buf = codec.getInputBuffer(index);
            int size = buf == null ? -1 : extractor.readSampleData(buf, 0);
            if (size < 0) {
                codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                inputDone = true;
            } else {
                codec.queueInputBuffer(index, 0, size, extractor.getSampleTime(), 0);
                extractor.advance();
            }
        }

        @Override
        int seek(int timeMs) {
            extractor.seekTo(timeMs * 1000L, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
            codec.flush();
            pending = new byte[0];
            pendingOffset = 0;
            inputDone = false;
            outputDone = false;
            long at = Math.max(0, extractor.getSampleTime()) / 1000;
            framesRead = at * info.getSampleRate() / 1000;
            return (int) at;
        }

        @Override
        void close() {
            try {
                codec.stop();
            } catch (RuntimeException ignored) {
            }
            codec.release();
            extractor.release();
        }
    }
}
