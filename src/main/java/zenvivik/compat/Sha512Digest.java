/*
 * Computes SHA-512 on top of LongDigest, whose inherited chaining values h1 to h8 this class
 * initialises and writes out as the 64-byte result. copy and reset(LinkedNode) save and restore
 * the running state.
 */
package zenvivik.compat;

public class Sha512Digest extends LongDigest {

    public Sha512Digest() {
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        // After finish(), the eight words are written big-endian at 8-byte steps, so out needs 64
        // bytes from outOff onward. reset() then readies the object for a new message.
        finish();

        BigEndianCodec.longToBigEndian(h1, out, outOff + 0);
        BigEndianCodec.longToBigEndian(h2, out, outOff + 8);
        BigEndianCodec.longToBigEndian(h3, out, outOff + 16);
        BigEndianCodec.longToBigEndian(h4, out, outOff + 24);
        BigEndianCodec.longToBigEndian(h5, out, outOff + 32);
        BigEndianCodec.longToBigEndian(h6, out, outOff + 40);
        BigEndianCodec.longToBigEndian(h7, out, outOff + 48);
        BigEndianCodec.longToBigEndian(h8, out, outOff + 56);

        reset();

        return 64;
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-512";
    }

    @Override
    public LinkedNode copy() {
        return new Sha512Digest(this);
    }

    @Override
    public void reset(LinkedNode t) {
        // t must be a Sha512Digest, otherwise the cast throws ClassCastException.
        copyIn((Sha512Digest) t);
    }

    @Override
    public int getDigestSize() {
        return 64;
    }

    public Sha512Digest(Sha512Digest t) {
        super(t);
    }

    public Sha512Digest(byte[] in) {
        restoreState(in);
    }

    @Override
    public void reset() {
        super.reset();

        // SHA-512 initial hash values
        h1 = 7640891576956012808L;
        h2 = -4942790177534073029L;
        h3 = 4354685564936845355L;
        h4 = -6534734903238641935L;
        h5 = 5840696475078001361L;
        h6 = -7276294671716946913L;
        h7 = 2270897969802886507L;
        h8 = 6620516959819538809L;
    }
}
