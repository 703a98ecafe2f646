/*
 * restore must run before update: it casts the parameters to ModularKdfParameterSpec and keeps the
 * OID, prefix, optional label and counterLength that update feeds into every block. update then
 * produces whole digest blocks until outLen is covered, copies only part of the last block, and
 * resets the digest once at the end. A zero outLen makes no blocks and returns 0.
 */
package zenvivik.compat;

import java.io.IOException;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.OutputLengthException;

/**
 * Key derivation generator: each output block is the digest of the prefix followed by
 * DER-encoded parameter info carrying the algorithm OID and a block counter.
 */
public class KdfCounterGenerator
    implements DigestUpdater
{
    public final ByteDigest digest;

    public int counterLength;
    public byte[] prefix;
    public byte[] label;
    public Oid algorithmOid;

    /**
     * Construct a KDF Parameters generator.
     *
     * @param digest the digest to be used as the source of derived keys.
     */
    public KdfCounterGenerator(ByteDigest digest)
    {
        this.digest = digest;
    }

    @Override
    public void restore(Marker params)
    {
        ModularKdfParameterSpec kdfParams = (ModularKdfParameterSpec)params;

        this.algorithmOid = kdfParams.identifier();
        this.counterLength = kdfParams.index();
        this.prefix = kdfParams.data();
        this.label = kdfParams.extra();
    }

    @Override
    public int update(byte[] out, int outOff, int outLen)
        throws DataLengthException, IllegalArgumentException
    {
        // Rejects writes past the end of out, and subtracting here avoids the int overflow that
        // outOff + outLen could hit.
        if (out.length - outLen < outOff)
        {
            throw new OutputLengthException("output buffer too small");
        }

        long oBytes = outLen;
        int outputLen = digest.getDigestSize();

        if (oBytes > ((1L << 33) - 1))
        {
            throw new IllegalArgumentException("Output length too large");
        }

        // Rounds up to whole blocks: with a 32-byte digest, an outLen of 70 gives (70 + 31) / 32 =
        // 3 blocks, and the last block contributes 6 bytes.
        int cThreshold = (int)((oBytes + outputLen - 1) / outputLen);

        byte[] dig = new byte[digest.getDigestSize()];

        int counter = 1;

        for (int i = 0; i < cThreshold; i++)
        {
            digest.update(prefix, 0, prefix.length);

            ElementList v = new ElementList();
            ElementList pv = new ElementList();

            pv.add(algorithmOid);
            pv.add(new DerOctetString(BigEndianCodec.encodeInt(counter)));

            v.add(new DerSequence(pv));

            // The label is optional, and when it is null the tag 0 field is left out of the
            // structure.
            if (label != null)
            {
                v.add(new TaggedObject(true, 0, new DerOctetString(label)));
            }

            // counterLength from restore is written under tag 2 in every block.
            v.add(new TaggedObject(true, 2, new DerOctetString(BigEndianCodec.encodeInt(counterLength))));

            try
            {
                byte[] paramBytes = new DerSequence(v).encodeWith("DER");

                digest.update(paramBytes, 0, paramBytes.length);
            }
            catch (IOException e)
            {
                throw new IllegalArgumentException("unable to encode parameter info: " + e.getMessage());
            }

            digest.doFinal(dig, 0);

            // Full blocks are copied whole and advance outOff, while the final block copies only
            // the remaining outLen bytes.
            if (outLen > outputLen)
            {
                System.arraycopy(dig, 0, out, outOff, outputLen);
                outOff += outputLen;
                outLen -= outputLen;
            }
            else
            {
                System.arraycopy(dig, 0, out, outOff, outLen);
            }

            counter++;
        }

        digest.reset();

        return (int)oBytes;
    }
}
