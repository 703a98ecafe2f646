/*
 * Checks the project's digests and key-derivation generator against Bouncy Castle's classes on the
 * same deterministic input, asserting byte-equal output. input builds that input. mine feeds the
 * project's digest through two update paths. bc feeds the reference digest in a single call. The
 * SHA test walks lengths around block edges and reuses one instance, the SHAKE test squeezes
 * output in two calls, and the KDF test runs with and without extra info at two key sizes.
 */
package zenvivik.compat;

import static org.junit.Assert.assertArrayEquals;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.agreement.kdf.DHKDFParameters;
import org.bouncycastle.crypto.agreement.kdf.DHKEKGenerator;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA384Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.digests.SHAKEDigest;
import org.junit.Test;

/**
 * The hash functions under the CMS, key and LMS code: padding at the block edges, input fed in
 * pieces, reuse after doFinal, and SHAKE output squeezed in parts, against bcprov.
 */
public class DigestRulesTest {

    /**
     * The first third goes through update and the rest one byte at a time through updateByte, so a
     * fault in either path or at their seam changes the hash. For length 56, split is 18 and 38
     * bytes go singly. For length 0 both parts are empty and only padding is hashed.
     */
    private static byte[] mine(ByteDigest d, byte[] in) {
        int split = in.length / 3;
        d.update(in, 0, split);
        for (int i = split; i < in.length; i++) {
            d.updateByte(in[i]);
        }
        // Sizing from getDigestSize lets one helper serve SHA-1, SHA-256, SHA-384 and SHA-512 (20,
        // 32, 48 and 64 bytes).
        byte[] out = new byte[d.getDigestSize()];
        d.doFinal(out, 0);
        return out;
    }

    private static byte[] bc(Digest d, byte[] in) {
        d.update(in, 0, in.length);
        byte[] out = new byte[d.getDigestSize()];
        d.doFinal(out, 0);
        return out;
    }

    private static byte[] input(int len) {
        byte[] in = new byte[len];
        for (int i = 0; i < len; i++) {
            // The value is truncated to a byte, so index 40 gives 283, which wraps to 27; the
            // shifting pattern makes dropped or reordered bytes visible.
            in[i] = (byte) (i * 7 + 3);
        }
        return in;
    }

    @Test
    public void shaFamilyPadsAtBlockEdges() {
        // 55/56 and 111/112 bytes are where the length field stops fitting the last block.
        for (int len : new int[] {0, 1, 55, 56, 63, 64, 65, 111, 112, 127, 128, 129, 1000}) {
            byte[] in = input(len);
            assertArrayEquals("SHA-1/" + len, bc(new SHA1Digest(), in), mine(new Sha1Digest(), in));
            assertArrayEquals("SHA-384/" + len, bc(new SHA384Digest(), in), mine(new Sha384Digest(), in));
            assertArrayEquals("SHA-512/" + len, bc(new SHA512Digest(), in), mine(new Sha512Digest(), in));
            // This instance first hashes a message 5 bytes longer and is then reused with no
            // reset, so the check only passes if doFinal leaves it ready for a new message.
            ByteDigest reused = new Sha256Digest();
            mine(reused, input(len + 5));
            assertArrayEquals("SHA-256/" + len, bc(new SHA256Digest(), in), mine(reused, in));
        }
    }

    @Test
    public void shakeSqueezesAcrossRateBoundaries() {
        for (int bits : new int[] {128, 256}) {
            // 135/136 and 167/168 straddle the SHAKE256 and SHAKE128 rates of 136 and 168 bytes.
            for (int len : new int[] {0, 135, 136, 167, 168, 500}) {
                byte[] in = input(len);
                ShakeDigest shake = new ShakeDigest(bits);
                shake.update(in, 0, len);
                byte[] out = new byte[400];
                // The second call resumes squeezing mid-block, and 400 bytes cross more than two
                // 168-byte rate blocks, so split output must equal the reference's single 400-byte
                // doOutput.
                shake.finishOutput(out, 0, 150);
                shake.finishOutput(out, 150, 250);
                SHAKEDigest expected = new SHAKEDigest(bits);
                expected.update(in, 0, len);
                byte[] want = new byte[400];
                expected.doOutput(want, 0, 400);
                assertArrayEquals("SHAKE" + bits + "/" + len, want, out);
            }
        }
    }

    @Test
    public void kdfCounterMatchesX963Generator() throws Exception {
        byte[] z = input(40);
        // null runs the generator with no extra info.
        for (byte[] extra : new byte[][] {null, {1, 2, 3}}) {
            // 128 bits is 16 bytes, inside one 32-byte SHA-256 output; 520 bits is 65 bytes,
            // needing three counter rounds (32 + 32 + 1).
            for (int keySize : new int[] {128, 520}) {
                KdfCounterGenerator kdf = new KdfCounterGenerator(new Sha256Digest());
                // The arguments match the reference's DHKDFParameters one for one, so any
                // difference in output comes from the derivation itself.
                kdf.restore(new ModularKdfParameterSpec(new Oid("2.16.840.1.101.3.4.1.45"), keySize, z, extra));
                byte[] out = new byte[keySize / 8];
                kdf.update(out, 0, out.length);

                DHKEKGenerator expected = new DHKEKGenerator(new SHA256Digest());
                expected.init(new DHKDFParameters(new ASN1ObjectIdentifier("2.16.840.1.101.3.4.1.45"), keySize, z, extra));
                byte[] want = new byte[keySize / 8];
                expected.generateBytes(want, 0, want.length);
                assertArrayEquals(want, out);
            }
        }
    }
}
