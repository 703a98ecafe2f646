package zenvivik.compat;

import java.security.SecureRandom;

import org.bouncycastle.crypto.prng.SP800SecureRandom;
import org.bouncycastle.crypto.prng.X931SecureRandom;

/**
 * 包装一个 SecureRandom, 按所需的 bit 数提供随机字节
 */
public class SecureRandomProvider
        implements IndexedProvider {
    private final SecureRandom random;

    private final boolean useSeed;

    /**
     * @param random  原始的 SecureRandom
     * @param useSeed 保存的标志
     */
    public SecureRandomProvider(
            SecureRandom random,
            boolean useSeed) {
        this.random = random;
        this.useSeed = useSeed;
    }

    /**
     * 提供一个所需要的 bits : SizedBytes
     *
     * @param bits 所需的 bit 数据
     * @return 按需生成字节的 SizedBytes
     */
    @Override
    public SizedBytes get(final int bits) {
        // Each getBytes call makes fresh bytes, so two calls on one result never return the same
        // array.
        return new SizedBytes() {
            @Override
            public byte[] getBytes() {
                // 当为是基于 SP800 和 X931 的 随机器
                if (random instanceof SP800SecureRandom
                        || random instanceof X931SecureRandom) {
                    // Rounds up to whole bytes: 12 bits give 2 bytes, 256 give 32, 0 gives an
                    // empty array.
                    byte[] rv = new byte[(bits + 7) / 8];

                    random.nextBytes(rv);

                    return rv;
                }
                // 其他随机器直接生成种子字节
                else {
                    return random.generateSeed((bits + 7) / 8);
                }
            }


            @Override
            public int getSize() {
                // Reports the requested bits, not the byte length times 8 (12, not 16).
                return bits;
            }
        };
    }
}
