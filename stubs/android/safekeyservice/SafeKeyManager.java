package android.safekeyservice;

import android.content.Context;

/**
 * Stand-in for the car's safe-key (secure element) service, which android-all lacks. No key chip
 * is attached, so every operation fails with RESULT_NO_DEVICE and leaves the output empty.
 */
public class SafeKeyManager {
    /** The failure code: no key chip answers. Zero alone means success to the callers. */
    public static final int RESULT_NO_DEVICE = -1;

    public SafeKeyManager(Context context) {
    }

    public int asymmetricDe(int indexId, String inputData, int decryptLen, OutDataBean out) {
        return RESULT_NO_DEVICE;
    }

    public int asymmetricSign(int indexId, int type, String inputData, int signLen, OutDataBean out) {
        return RESULT_NO_DEVICE;
    }

    public int asymmetricVerify(int indexId, int type, String oriData, int oriDataLen, String signData) {
        return RESULT_NO_DEVICE;
    }

    public int getDataFromChip(int indexId, int length, OutDataBean out) {
        return RESULT_NO_DEVICE;
    }
}
