/*
 * Completes the SHA-384 variant of LongDigest. reset loads the SHA-384 starting words into h1 to
 * h8, and doFinal writes six of the eight 64-bit state words as the 48-byte result. Copies go
 * through the copy constructor and reset(LinkedNode), which leave the state copying to LongDigest.
 */
package zenvivik.compat;

public class Sha384Digest extends LongDigest {

    public Sha384Digest()
    {
        super();
    }

    public Sha384Digest(Sha384Digest other)
    {
        super(other);
    }

    public Sha384Digest(byte[] encodedState) {
        super();
        restoreState(encodedState);
    }

    @Override
    public int doFinal(byte[] out, int outOff)
    {
        finish();
        // Words are written big-endian at outOff+0 through outOff+40, so out needs 48 bytes from
        // outOff. h7 and h8 are left out, which truncates the output to SHA-384 size.
        BigEndianCodec.longToBigEndian(h1, out, outOff);
        BigEndianCodec.longToBigEndian(h2, out, outOff + 8);
        BigEndianCodec.longToBigEndian(h3, out, outOff + 16);
        BigEndianCodec.longToBigEndian(h4, out, outOff + 24);
        BigEndianCodec.longToBigEndian(h5, out, outOff + 32);
        BigEndianCodec.longToBigEndian(h6, out, outOff + 40);

        // Resetting after output lets the same object start a new digest from the initial values.
        reset();

        return 48;
    }

    /**
     * reset the chaining variables
     */
    @Override
    public void reset()
    {
        super.reset();

        /* SHA-384 initial hash value
         * The first 64 bits of the fractional parts of the square roots
         * of the 9th through 16th prime numbers
         */
        h1 = 0xcbbb9d5dc1059ed8L;
        h2 = 0x629a292a367cd507L;
        h3 = 0x9159015a3070dd17L;
        h4 = 0x152fecd8f70e5939L;
        h5 = 0x67332667ffc00b31L;
        h6 = 0x8eb44a8768581511L;
        h7 = 0xdb0c2e0d64f98fa7L;
        h8 = 0x47b5481dbefa4fa4L;
    }

    @Override
    public void reset(LinkedNode other)
    {
        // Throws ClassCastException if other is any other LinkedNode type.
        Sha384Digest d = (Sha384Digest)other;
        super.copyIn(d);
    }

    @Override
    public LinkedNode copy()
    {
        return new Sha384Digest(this);
    }

    @Override
    public String getAlgorithmName()
    {
        return "SHA-384";
    }

    @Override
    public int getDigestSize()
    {
        return 48;
    }

}
