package standin.server;

import static standin.server.Mp4Boxes.ascii;
import static standin.server.Mp4Boxes.box;
import static standin.server.Mp4Boxes.full;
import static standin.server.Mp4Boxes.ints;
import static standin.server.Mp4Boxes.shorts;

import java.io.ByteArrayOutputStream;

/**
 * An MV's video as this server makes it: an MPEG-4 file with one H.264 track (Baseline profile)
 * of 64 × 64 pictures in one colour, a picture a second, each an IDR picture whose macroblocks
 * carry their samples uncoded (I_PCM).
 */
final class Videos {
    private static final int SIZE = 64;
    private static final int MBS = (SIZE / 16) * (SIZE / 16);

    private Videos() {}

    /** A video of the RGB colour lasting the seconds given. */
    static byte[] mp4(int rgb, int seconds) {
        byte[] sps = nal(0x67, sps());
        byte[] pps = nal(0x68, pps());
        ByteArrayOutputStream samples = new ByteArrayOutputStream();
        int[] sizes = new int[seconds];
        for (int i = 0; i < seconds; i++) {
            byte[] slice = nal(0x65, idr(i, rgb));
            samples.writeBytes(ints(slice.length));
            samples.writeBytes(slice);
            sizes[i] = 4 + slice.length;
        }
        byte[] ftyp = box("ftyp", ascii("isom"), ints(0), ascii("isomavc1"));
        byte[] moov = moov(sps, pps, sizes, 0);
        moov = moov(sps, pps, sizes, ftyp.length + moov.length + 8);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.writeBytes(ftyp);
        file.writeBytes(moov);
        file.writeBytes(box("mdat", samples.toByteArray()));
        return file.toByteArray();
    }

    private static byte[] sps() {
        Bits b = new Bits();
        b.u(8, 66).u(8, 0xc0).u(8, 10); // Baseline, constraint sets 0 and 1, level 1.0
        b.ue(0).ue(0).ue(2).ue(1).u(1, 0); // sps id, log2_max_frame_num - 4, POC type 2, one reference frame, no gaps
        b.ue(SIZE / 16 - 1).ue(SIZE / 16 - 1).u(1, 1).u(1, 1).u(1, 0).u(1, 0); // size in macroblocks, frames only, direct 8x8, no cropping, no VUI
        return b.trailing();
    }

    private static byte[] pps() {
        Bits b = new Bits();
        b.ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0); // ids, CAVLC, one slice group, one reference, no weighting
        b.se(0).se(0).se(0).u(1, 1).u(1, 0).u(1, 0); // QP and chroma offsets, deblocking control present
        return b.trailing();
    }

    /** An IDR picture as one I slice of I_PCM macroblocks. */
    private static byte[] idr(int index, int rgb) {
        int r = rgb >> 16 & 0xff, g = rgb >> 8 & 0xff, bl = rgb & 0xff;
        int y = sample(16 + (66 * r + 129 * g + 25 * bl + 128 >> 8));
        int cb = sample(128 + (-38 * r - 74 * g + 112 * bl + 128 >> 8));
        int cr = sample(128 + (112 * r - 94 * g - 18 * bl + 128 >> 8));
        Bits b = new Bits();
        b.ue(0).ue(7).ue(0).u(4, 0).ue(index % 2); // first macroblock, I slice, pps id, frame_num, idr_pic_id
        b.u(1, 0).u(1, 0).se(0).ue(1); // reference marking, QP delta, deblocking off
        for (int mb = 0; mb < MBS; mb++) {
            b.ue(25).align(); // I_PCM
            for (int i = 0; i < 256; i++) {
                b.u(8, y);
            }
            for (int i = 0; i < 64; i++) {
                b.u(8, cb);
            }
            for (int i = 0; i < 64; i++) {
                b.u(8, cr);
            }
        }
        return b.trailing();
    }

    /** A PCM sample value: 1 to 255 (0 is not one). */
    private static int sample(int v) {
        return Math.max(1, Math.min(255, v));
    }

    /** A NAL unit: its header byte, then the payload with emulation prevention bytes. */
    private static byte[] nal(int header, byte[] rbsp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        int zeros = 0;
        for (byte v : rbsp) {
            if (zeros >= 2 && (v & 0xff) <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(v);
            zeros = v == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    /** The movie box: one video track of the samples, a second each, in one chunk at the offset. */
    private static byte[] moov(byte[] sps, byte[] pps, int[] sizes, int dataOffset) {
        int n = sizes.length;
        byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        byte[] mvhd = full("mvhd", ints(0, 0, 1000, n * 1000, 0x10000), shorts(0x100, 0), new byte[8], matrix, new byte[24], ints(2));
        byte[] tkhd = box("tkhd", ints(3, 0, 0, 1, 0, n * 1000), new byte[8], shorts(0, 0, 0, 0), matrix, ints(SIZE << 16, SIZE << 16));
        byte[] mdhd = full("mdhd", ints(0, 0, 1000, n * 1000), shorts(0x55c4, 0));
        byte[] hdlr = full("hdlr", ints(0), ascii("vide"), new byte[12], ascii("VideoHandler\0"));
        byte[] dinf = box("dinf", full("dref", ints(1), box("url ", ints(1))));
        ByteArrayOutputStream avcC = new ByteArrayOutputStream();
        avcC.writeBytes(new byte[] {1, 66, (byte) 0xc0, 10, (byte) 0xff, (byte) 0xe1});
        avcC.writeBytes(shorts(sps.length));
        avcC.writeBytes(sps);
        avcC.write(1);
        avcC.writeBytes(shorts(pps.length));
        avcC.writeBytes(pps);
        byte[] avc1 = box("avc1", new byte[6], shorts(1), new byte[16], shorts(SIZE, SIZE), ints(0x480000, 0x480000, 0),
                shorts(1), new byte[32], shorts(0x18, -1), box("avcC", avcC.toByteArray()));
        ByteArrayOutputStream stsz = new ByteArrayOutputStream();
        for (int size : sizes) {
            stsz.writeBytes(ints(size));
        }
        byte[] stbl = box("stbl", full("stsd", ints(1), avc1), full("stts", ints(1, n, 1000)), full("stsc", ints(1, 1, n, 1)),
                full("stsz", ints(0, n), stsz.toByteArray()), full("stco", ints(1, dataOffset)));
        byte[] minf = box("minf", box("vmhd", ints(1), new byte[8]), dinf, stbl);
        return box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, minf)));
    }

    /** A bit writer for the parameter sets and slices, most significant bit first. */
    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current;
        private int count;

        Bits u(int bits, int value) {
            for (int i = bits - 1; i >= 0; i--) {
                current = current << 1 | (value >> i & 1);
                if (++count == 8) {
                    out.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        /** Unsigned Exp-Golomb. */
        Bits ue(int value) {
            int bits = 32 - Integer.numberOfLeadingZeros(value + 1);
            return u(bits - 1, 0).u(bits, value + 1);
        }

        /** Signed Exp-Golomb. */
        Bits se(int value) {
            return ue(value > 0 ? 2 * value - 1 : -2 * value);
        }

        Bits align() {
            while (count != 0) {
                u(1, 0);
            }
            return this;
        }

        /** The RBSP trailing bits: a one, then zeros to the byte boundary. */
        byte[] trailing() {
            u(1, 1).align();
            return out.toByteArray();
        }
    }
}
