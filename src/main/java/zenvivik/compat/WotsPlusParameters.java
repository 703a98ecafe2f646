/*
 * Derives the WOTS+ chain counts from a tree digest. It resolves the digest, reads its output
 * size, fixes the Winternitz parameter at 16, and computes len1, len2 and their sum. It then looks
 * up a matching OID, and the constructor fails when none exists.
 */
package zenvivik.compat;

import java.util.Objects;

/**
 * The parameter set for WOTS+.
 */
public final class WotsPlusParameters {

    public final Asn1ObjectId treeDigest;
    public final int winternitzW;
    public final int len1;
    public final int len2;
    public final int len;
    public final int digestSize;
    public final IntValued oid;

    /**
     * Constructor. The only parameter is the tree digest.
     *
     * @param treeDigest tree digest function.
     */
    public WotsPlusParameters(Asn1ObjectId treeDigest) {
        super();
        Objects.requireNonNull(treeDigest, "treeDigest == null");
        this.treeDigest = treeDigest;
        ByteDigest wDigest = DigestProvider.getDigest(treeDigest);
        digestSize = WotsUtil.getDigestSize(wDigest);
        winternitzW = 16;
        // If log2 is the base-2 logarithm, a 32-byte digest gives len1 = ceil(256 / 4) = 64 and
        // len2 = floor(log2(64 * 15) / 4) + 1 = floor(9.9 / 4) + 1 = 3, so len = 67.
        len1 = (int)Math.ceil((double)(8 * digestSize) / WotsUtil.log2(winternitzW));
        len2 = (int)Math.floor(WotsUtil.log2(len1 * (winternitzW - 1)) / WotsUtil.log2(winternitzW)) + 1;
        len = len1 + len2;
        oid = WotsOids.lookup(wDigest.getAlgorithmName(), digestSize, winternitzW, len);
        if (oid == null) {
            throw new IllegalArgumentException("cannot find OID for digest algorithm: " + wDigest.getAlgorithmName());
        }
    }

    public int getLen() {
        return len;
    }

    public Asn1ObjectId getTreeDigest() {
        return treeDigest;
    }

    public int getDigestSize() {
        return digestSize;
    }

    public int getW() {
        return winternitzW;
    }
}
