package com.tencent.karaoke.audiobasesdk;

/**
 * Stand-in for the audio base SDK's media cipher (the SDK is native code no JVM package runs).
 * A position-keyed XOR stream: the byte at a file position is XORed with a key byte drawn from
 * that position, so encrypting and decrypting are the same operation and any range can be
 * processed on its own. Media encrypted by the real SDK is not readable with it.
 */
public class KaraMediaCrypto {
    private static final byte[] KEY = new byte[256];

    static {
        int x = 0x5A;
        for (int i = 0; i < KEY.length; i++) {
            x = (x * 167 + 13) & 0xff;
            KEY[i] = (byte) x;
        }
    }

    public boolean mIsValid = false;

    public int java_init() {
        mIsValid = true;
        return 0;
    }

    public void java_release() {
        mIsValid = false;
    }

    public int encrypt(int position, byte[] data, int length) {
        return decrypt(position, data, 0, length);
    }

    public int decrypt(int position, byte[] data, int length) {
        return decrypt(position, data, 0, length);
    }

    /**
     * @return the bytes processed, or -1 before java_init
     */
    public int decrypt(int position, byte[] data, int offset, int length) {
        if (!mIsValid || data == null) {
            return -1;
        }
        int n = Math.min(length, data.length - offset);
        for (int i = 0; i < n; i++) {
            data[offset + i] ^= KEY[(position + i) & 0xff];
        }
        return n;
    }
}
