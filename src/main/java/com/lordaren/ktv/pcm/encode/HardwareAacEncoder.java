/*
 * Encodes PCM to AAC-LC with an Android MediaCodec encoder and hands each encoded frame, prefixed
 * with a 7-byte ADTS header, to a listener. init must run first: it creates and configures the
 * codec and records the ADTS rate index and channel count used in every header. After that, either
 * startCodec followed by repeated aacEncode calls drives the codec synchronously, or
 * startEncodeAsync runs it in callback mode. In callback mode the codec pulls 8 KB reads from the
 * PcmSource given to the constructor until a read returns 0 or less. release stops and frees the
 * codec.
 */
package com.lordaren.ktv.pcm.encode;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.tencent.karaoke.encodesdk.AacEncoder;
import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.pcm.source.PcmSource;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * AAC Hardware Encoder using MediaCodec.
 * This class provides hardware-accelerated AAC encoding.
 * It supports both synchronous and asynchronous encoding modes.
 * <p>
 * Note: asynchronous encoding is only supported on API 21 and above.
 * The encoder must be initialized before starting the encoding process.
 * <p>
 * @see AacEncoder
 */
@TargetApi(16)
public class HardwareAacEncoder extends AacEncoder {
    /**
     * Created in init and used by both encoding paths; the two buffer arrays are filled only by
     * startCodec and read only by the synchronous path.
     */
    private MediaCodec mediaCodec;
    private ByteBuffer[] inputBuffers;
    private ByteBuffer[] outputBuffers;
    private PcmSource pcmSource ;
    /**
     * ADTS sampling-frequency index and channel configuration written into every header; they
     * start as 4 (44100 Hz) and 2 until init overwrites them.
     */
    private int adtsFreqIdx = 4;
    private int adtsChanCfg = 2;

    /**
     * A rate's position in this array is its ADTS sampling-frequency index; for example, 44100 is
     * at index 4.
     */
    private static final int[] ADTS_SAMPLE_RATES = {
            96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};

    /**
     * Linear search; a rate missing from the table, such as 44000, returns the fallback, which
     * init passes as the current index.
     */
    private static int adtsFreqIndex(int sampleRate, int fallback) {
        for (int i = 0; i < ADTS_SAMPLE_RATES.length; i++) {
            if (ADTS_SAMPLE_RATES[i] == sampleRate) {
                return i;
            }
        }
        return fallback;
    }

    public HardwareAacEncoder(PcmSource pcmSource) {
        this.pcmSource = pcmSource;
    }

    /**
     * Writes a 7-byte ADTS header without CRC. packetLen includes the header. The profile field is
     * fixed to AAC LC; the rate and channel fields come from the values passed to init.
     * Example: a 371-byte payload gives packetLen 378; bytes 3, 4 and 5 carry 0, 47 and
     * 95 in their length bits.
     */
    private void writeAdtsHeader(byte[] header, int packetLen) {
        int profile = 2; // AAC LC
        int freqIdx = adtsFreqIdx;
        int chanCfg = adtsChanCfg;

        // fill in ADTS data
        header[0] = (byte) 0xFF;
        // Together with byte 0, the first 12 bits form the ADTS sync word; the last bit of this
        // byte is set, marking a header without CRC.
        header[1] = (byte) 0xF9;
        // The profile is stored minus one, so LC (2) becomes 1. With index 4 and 2 channels this
        // byte is 64 + 16 + 0 = 80.
        header[2] = (byte) (((profile - 1) << 6) + (freqIdx << 2) + (chanCfg >> 2));
        // The 13-bit frame length spans three bytes: its top 2 bits go here, the middle 8 bits in
        // byte 4 and the low 3 bits in byte 5.
        header[3] = (byte) (((chanCfg & 3) << 6) + (packetLen >> 11));
        header[4] = (byte) ((packetLen & 0x7FF) >> 3);
        // The low five 1-bits here and the six high bits of byte 6 give an all-ones buffer
        // fullness; byte 6's last two bits are zero, meaning one raw data block.
        header[5] = (byte) (((packetLen & 7) << 5) + 0x1F);
        header[6] = (byte) 0xFC;
    }

    /**
     * 以同步方式使用 MediaCodec 编码：将 PCM 数据填入 InputBuffer，
     * 再取出所有可用的 OutputBuffer，加上 ADTS 头后回调给监听者。
     *
     * @param data 要编码的数据
     * @param len  要编码数据的长度
     * @return 本次回调出去的数据总长度（含 ADTS 头）
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public int encodeFrame(byte[] data, int len) {
        int length = 0;
        //申请一个有效的InputBuffer
        int inputBufferIndex = this.mediaCodec.dequeueInputBuffer(-1L);
        if (inputBufferIndex >= 0) {
            ByteBuffer inputBuffer = this.inputBuffers[inputBufferIndex];
            // clear resets the position so put writes from offset 0, which matches the offset
            // passed to queueInputBuffer. put copies all of data, so data.length must fit in the
            // buffer, while only len bytes are queued.
            inputBuffer.clear();
            //先将要编码的数据填入InputBuffer
            inputBuffer.put(data);
            //将InputBuffer入队进行编码
            this.mediaCodec.queueInputBuffer(inputBufferIndex, 0, len, System.nanoTime(), 0);
        }
        //检查编码成功的OutputBuffer
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        // Polls without waiting, so the output for this input may only come back on a later call;
        // each call drains whatever is ready at that moment.
        int outputBufferIndex = this.mediaCodec.dequeueOutputBuffer(bufferInfo, 0L);
        while (outputBufferIndex >= 0) {
            //成功拿到了一个OutputBuffer
            ByteBuffer outputBuffer = this.outputBuffers[outputBufferIndex];
            //添加ADTS头
            if (this.mListener != null) {
                // Frames are copied out only when a listener is set; without one they are still
                // released but dropped, and they do not count toward the returned length.
                int outBitsSize = bufferInfo.size;
                int outPacketSize = outBitsSize + 7;// 7 is ADTS size
                // Setting position and limit confines get to the encoded bytes; the position is
                // restored afterwards.
                outputBuffer.position(bufferInfo.offset);
                outputBuffer.limit(bufferInfo.offset + outBitsSize);
                byte[] data1 = new byte[outPacketSize]; //申请一个空的字节数组，用来存放adts+aac
                writeAdtsHeader(data1, outPacketSize);
                outputBuffer.get(data1, 7, outBitsSize);//获取aac数据，填入data
                outputBuffer.position(bufferInfo.offset);
                length += data1.length;
                this.mListener.onAacDataRecv(data1, data1.length); // 回调接口，告知已编码好的数据
            }
            //必须要释放这个buffer
            this.mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
            outputBufferIndex = this.mediaCodec.dequeueOutputBuffer(bufferInfo, 0L);//再次获取数据，如果没有数据输出则outputBufferIndex<0 循环结束
        }
        // Total bytes passed to the listener, including 7 header bytes per frame; the result is 0
        // when no output was ready yet.
        return length;
    }

    public void startCodec() {
        mediaCodec.start();
        // The buffer arrays are fetched after start; encodeFrame indexes them with codec-returned
        // indices, so it needs startCodec to have run first.
        inputBuffers = mediaCodec.getInputBuffers();
        outputBuffers = mediaCodec.getOutputBuffers();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void startEncodeAsync(String filePath, M4aSaver.OnEncodingListener listener, AacEncoder.OnAacDataRecvListener aacListener) {
        // Single-element arrays let the anonymous callback update the running byte count and the
        // end flag, because captured locals must be effectively final.
        Integer[] total = {0};
        boolean[] inputDone = {false};
        mediaCodec.setCallback(new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(@NonNull MediaCodec codec, int index) {
                // Once end of stream has been queued, further input buffers are left unqueued.
                if (inputDone[0]) {
                    return;
                }
                ByteBuffer inputBuffer = codec.getInputBuffer(index);
                try {
                    // A new 8 KB array is allocated per callback; put copies all 8192 bytes, but
                    // only the first read bytes are queued to the codec.
                    byte[] bytes = new byte[1024 * 8];
                    int read = pcmSource.read(bytes);
                    if (read > 0) {
                        total[0] += read;
                        inputBuffer.put(bytes);
                        mediaCodec.queueInputBuffer(index, 0, read, System.nanoTime(), 0);
                        // The source length is cast to int for the listener, so the progress total
                        // assumes a source under 2 GB.
                        listener.onProgressUpdate(total[0], (int) pcmSource.length());
                    } else {
                        // A read of 0 or less counts as end of input. End of stream is queued
                        // here; completion is signalled once the codec emits its last buffer,
                        // and M4aSaver's checkStop then releases the codec.
                        inputDone[0] = true;
                        mediaCodec.queueInputBuffer(index, 0, 0, System.nanoTime(), MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    }
                } catch (IOException e) {
                    // If read throws, this input buffer is never queued and no end of stream is
                    // sent from it; the exception is only logged.
                    KLog.info("AudioEncoder", "startEncodeAsync onInputBufferAvailable", e);
                }

            }

            @Override
            public void onOutputBufferAvailable(@NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) {
                ByteBuffer outputBuffer = codec.getOutputBuffer(index);
                // Empty buffers, such as a bare end-of-stream buffer, are released without
                // reaching aacListener.
                if (aacListener != null && info.size > 0) {
                    int outBitsSize = info.size;
                    int outPacketSize = outBitsSize + 7;// 7 is ADTS size
                    outputBuffer.position(info.offset);
                    outputBuffer.limit(info.offset + outBitsSize);
                    byte[] data1 = new byte[outPacketSize]; //申请一个空的字节数组，用来存放adts+aac
                    writeAdtsHeader(data1, outPacketSize);
                    outputBuffer.get(data1, 7, outBitsSize);//获取aac数据，填入data
                    outputBuffer.position(info.offset);
                    // Unlike encodeFrame, the codec buffer is released before the listener runs,
                    // since data1 already holds a copy of the frame.
                    mediaCodec.releaseOutputBuffer(index, false);
                    aacListener.onAacDataRecv(data1, data1.length); // 回调接口，告知已编码好的数据
                } else {
                    mediaCodec.releaseOutputBuffer(index, false);
                }
                // onComplete leads M4aSaver to stop and release the codec, so it runs only after
                // this last buffer has been delivered and released.
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    listener.onComplete(filePath);
                }
            }

            @Override
            public void onError(@NonNull MediaCodec codec, @NonNull MediaCodec.CodecException e) {
                // Codec errors are only logged; the encoding listener receives no onError from
                // here.
                KLog.debug("AudioEncoder", "onError:" + e.toString());
            }

            @Override
            public void onOutputFormatChanged(@NonNull MediaCodec codec, @NonNull MediaFormat format) {
                KLog.debug("AudioEncoder", "onOutputFormatChanged:" + format);
            }
        });
        // From here, input reaches the codec through onInputBufferAvailable rather than through
        // aacEncode.
        mediaCodec.start();
    }

    @Override
    public int aacEncode(byte[] data, int len) {
        // Synchronous entry point, which M4aSaver's encode thread calls with each PCM chunk.
        return encodeFrame(data, len);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public int init(int channelCount, int sampleRate, int sampleBits, int bitrate, int frameSize) {
        final String MIME_TYPE = "audio/mp4a-latm"; //音频mime type
        // The same rate and channel count also set the ADTS fields, so the headers describe what
        // the codec was configured with.
        MediaFormat mediaFormat = MediaFormat.createAudioFormat(MIME_TYPE, sampleRate, channelCount);
        this.adtsFreqIdx = adtsFreqIndex(sampleRate, this.adtsFreqIdx);
        // The channel count goes straight into the ADTS channel configuration field, where 1 and 2
        // mean mono and stereo.
        this.adtsChanCfg = channelCount;
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);//比特率
        mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        // Requests input buffers of up to 64 MB so that each PCM chunk can go into a single
        // buffer.
        mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 64 * 1024 * 1024);//最大输入大小

        try {
            //创建编码器
            this.mediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);

            this.mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (IOException e) {
            KLog.info("AudioEncoder", "AudioHWEncoder", e);
            return -1;
        }
        // Returns 0 on success and -1 on failure; M4aSaver treats any negative result as a failed
        // init.
        if (this.mediaCodec == null) {
            KLog.error("AudioEncoder", "Could't create mediaEncode");
            return -1;
        }
        return 0;
    }

    // the extra argument is ignored
    @Override
    public int init(int channelCount, int sampleRate, int sampleBits, int bitrate, int frameSize, int extraSize) {
        return init(channelCount, sampleRate, sampleBits, bitrate, frameSize);
    }

    @Override
    public int release() {
        // Skips the codec if it was never created; returns 0 in either case.
        if (this.mediaCodec != null) {
            this.mediaCodec.stop();
            this.mediaCodec.release();
        }
        return 0;
    }
}
