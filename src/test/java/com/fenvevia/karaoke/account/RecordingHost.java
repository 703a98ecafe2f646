/*
 * Makes Robolectric's media layer act like a head unit's for recording tests. setUp registers an
 * AAC encoder and a decoder that copy each 4096-byte buffer unchanged, and lists that decoder in
 * the codec list. Mpeg4Muxer shadows MediaMuxer: addTrack keeps the format, writeSampleData
 * collects each sample's bytes, size and timestamp, and stop turns them into an MPEG-4 file at the
 * constructor's path. stop then registers the same track and bytes with ShadowMediaExtractor under
 * that path, so an extractor later opened on the file gets what was written. Calls must go
 * constructor, addTrack, samples, then stop, because stop reads the stored format.
 */
package com.fenvevia.karaoke.account;

import static standin.server.Mp4Boxes.box;
import static standin.server.Mp4Boxes.full;
import static standin.server.Mp4Boxes.ints;
import static standin.server.Mp4Boxes.shorts;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

/**
 * The head unit's media codecs and muxer as a recording is saved and played on it. Robolectric's
 * codecs pass their input through unchanged; here the AAC encoder takes a frame a buffer (1024
 * samples, as an AAC frame holds), and an AAC decoder that takes one is in the codec list, where
 * ExoPlayer looks for it. Robolectric's muxer writes the bare samples, which no extractor reads:
 * here it writes an MPEG-4 file, as a device's does, and hands the file's track to Robolectric's
 * MediaExtractor, which reads no file itself.
 */
final class RecordingHost {
    private static final String AAC = MediaFormat.MIMETYPE_AUDIO_AAC;
    /**
     * One name both registers the decoder with ShadowMediaCodec and names it in the codec list
     * entry, so the listed decoder and the pass-through decoder are the same codec.
     */
    private static final String DECODER = "host.aac.decoder";
    /** One AAC frame as the pass-through codecs carry it: 1024 samples, 16-bit stereo PCM. */
    private static final int FRAME_BYTES = 1024 * 2 * 2;

    private RecordingHost() {}

    static void setUp() {
        // Input and output buffers are both FRAME_BYTES, and the lambda copies the whole input
        // into the output, so each encoded sample is the PCM frame itself.
        ShadowMediaCodec.CodecConfig passThrough = new ShadowMediaCodec.CodecConfig(FRAME_BYTES, FRAME_BYTES, (in, out) -> out.put(in));
        ShadowMediaCodec.addEncoder(AAC, passThrough);
        ShadowMediaCodec.addDecoder(DECODER, passThrough);
        // The decoder's capabilities declare only the AAC LC profile, with a 44100 Hz stereo AAC
        // format.
        MediaCodecInfo.CodecProfileLevel lc = new MediaCodecInfo.CodecProfileLevel();
        lc.profile = MediaCodecInfo.CodecProfileLevel.AACObjectLC;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(DECODER)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createAudioFormat(AAC, 44100, 2)).setProfileLevels(new MediaCodecInfo.CodecProfileLevel[] {lc}).build())
                .build());
    }

    /** A muxer that writes an MPEG-4 file of one audio track: ftyp, moov, then the samples in mdat. */
    @Implements(MediaMuxer.class)
    public static class Mpeg4Muxer {
        private String path;
        private MediaFormat format;
        /**
         * Samples are kept back to back in write order; this is the single chunk that stop puts in
         * mdat.
         */
        private final ByteArrayOutputStream samples = new ByteArrayOutputStream();
        /**
         * sizes and times are parallel lists with one entry per written sample; stop turns them
         * into the stsz and stts tables.
         */
        private final List<Integer> sizes = new ArrayList<>();
        private final List<Long> times = new ArrayList<>();

        @Implementation
        protected void __constructor__(String path, int outputFormat) {
            // The output format argument is ignored: stop always writes MPEG-4.
            this.path = path;
        }

        @Implementation
        protected int addTrack(MediaFormat format) {
            // Only one track is kept, and its index is always 0; writeSampleData ignores its track
            // argument.
            this.format = format;
            return 0;
        }

        @Implementation
        protected void start() {
        }

        @Implementation
        protected void writeSampleData(int track, ByteBuffer data, MediaCodec.BufferInfo info) {
            // Copies exactly info.size bytes from info.offset, which moves the caller's buffer
            // position.
            byte[] sample = new byte[info.size];
            data.position(info.offset);
            data.get(sample);
            samples.writeBytes(sample);
            sizes.add(info.size);
            times.add(info.presentationTimeUs);
        }

        @Implementation
        protected void stop() throws IOException {
            // The format must carry the sample rate, the channel count and csd-0, the
            // AudioSpecificConfig that goes into esds.
            int rate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            ByteBuffer csd = format.getByteBuffer("csd-0");
            byte[] asc = new byte[csd.remaining()];
            // Reading from a duplicate leaves the position of the format's buffer unchanged.
            csd.duplicate().get(asc);
            long[] ticks = new long[times.size() + 1];
            for (int i = 0; i < times.size(); i++) {
                // Converts microseconds to sample-rate ticks, multiplying before dividing so
                // precision is kept; for example, 23220 µs at 44100 Hz gives 1,024,002,000 /
                // 1,000,000 = 1024.
                ticks[i] = times.get(i) * rate / 1_000_000L;
            }
            // Adds an end tick by repeating the last interval: ticks 0, 1024 and 2048 give 3072.
            // With one sample or none, the end tick is one 1024-sample frame.
            ticks[times.size()] = times.size() > 1 ? 2 * ticks[times.size() - 1] - ticks[times.size() - 2] : 1024;
            long duration = ticks[times.size()];
            byte[] ftyp = box("ftyp", "M4A ".getBytes(StandardCharsets.US_ASCII), ints(0), "M4A isommp42".getBytes(StandardCharsets.US_ASCII));
            byte[] moov = moov(rate, channels, asc, ticks, duration, 0);
            // A first pass with offset 0 only measures moov. stco holds a fixed-width int, so the
            // size does not change, and the second pass can point at the first sample byte: after
            // ftyp, after moov, and after mdat's 8-byte size and type header.
            moov = moov(rate, channels, asc, ticks, duration, ftyp.length + moov.length + 8);
            try (FileOutputStream out = new FileOutputStream(path)) {
                out.write(ftyp);
                out.write(moov);
                out.write(box("mdat", samples.toByteArray()));
            }
            MediaFormat track = MediaFormat.createAudioFormat(AAC, rate, channels);
            track.setByteBuffer("csd-0", ByteBuffer.wrap(asc));
            // Converts the duration from ticks to microseconds; 3072 ticks at 44100 Hz give 69659
            // µs.
            track.setLong(MediaFormat.KEY_DURATION, duration * 1_000_000L / rate);
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), track, samples.toByteArray());
        }

        @Implementation
        protected void release() {
        }

        private byte[] moov(int rate, int channels, byte[] asc, long[] ticks, long duration, int dataOffset) {
            int n = sizes.size();
            // Converts the duration to milliseconds for the movie header, whose timescale is 1000;
            // 3072 ticks at 44100 Hz give 69 ms.
            long ms = duration * 1000 / rate;
            byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
            byte[] mvhd = full("mvhd", ints(0, 0, 1000, (int) ms, 0x10000), shorts(0x100, 0), new byte[8], matrix, new byte[24], ints(2));
            byte[] tkhd = box("tkhd", ints(7, 0, 0, 1, 0, (int) ms), new byte[8], shorts(0, 0, 0x100, 0), matrix, ints(0, 0));
            // The media header uses the sample rate as its timescale, so its duration stays in
            // ticks.
            byte[] mdhd = full("mdhd", ints(0, 0, rate, (int) duration), shorts(0x55c4, 0));
            byte[] hdlr = full("hdlr", ints(0), "soun".getBytes(StandardCharsets.US_ASCII), new byte[12], "SoundHandler\0".getBytes(StandardCharsets.US_ASCII));
            byte[] dinf = box("dinf", full("dref", ints(1), box("url ", ints(1))));
            byte[] decoderSpecific = descriptor(5, asc);
            byte[] decoderConfig = descriptor(4, new byte[] {0x40, 0x15, 0, 0, 0}, ints(0, 0), decoderSpecific);
            // Nests the AudioSpecificConfig in tag 5, inside tag 4, inside tag 3, with tag 6 as
            // the last part of the ES descriptor.
            byte[] es = descriptor(3, shorts(0), new byte[1], decoderConfig, descriptor(6, new byte[] {2}));
            byte[] mp4a = box("mp4a", new byte[6], shorts(1), new byte[8], shorts(channels, 16, 0, 0), ints(rate << 16), full("esds", es));
            ByteArrayOutputStream stts = new ByteArrayOutputStream();
            ByteArrayOutputStream stsz = new ByteArrayOutputStream();
            for (int i = 0; i < n; i++) {
                // Each sample gets its own stts entry, with a count of 1 and the gap to the next
                // tick; ticks 0, 1024, 2048 and 3072 give three deltas of 1024.
                stts.writeBytes(ints(1, (int) (ticks[i + 1] - ticks[i])));
                stsz.writeBytes(ints(sizes.get(i)));
            }
            // The tables describe one chunk that holds all n samples. stsz has a common size of 0,
            // so each sample's size is listed. stco gives that chunk's file offset.
            byte[] stbl = box("stbl", full("stsd", ints(1), mp4a), full("stts", ints(n), stts.toByteArray()),
                    full("stsc", ints(1, 1, n, 1)), full("stsz", ints(0, n), stsz.toByteArray()), full("stco", ints(1, dataOffset)));
            byte[] minf = box("minf", full("smhd", ints(0)), dinf, stbl);
            return box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, minf)));
        }
    }

    /** An MPEG-4 descriptor (ISO 14496-1): tag, one-byte length, body. */
    private static byte[] descriptor(int tag, byte[]... parts) {
        // Joins the parts in order. The length byte is the body's byte count, so descriptor(6,
        // {2}) gives the bytes 06 01 02.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            body.writeBytes(part);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        out.write(body.size());
        out.writeBytes(body.toByteArray());
        return out.toByteArray();
    }
}
