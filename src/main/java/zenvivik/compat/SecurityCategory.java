package zenvivik.compat;

import org.bouncycastle.pqc.legacy.crypto.qtesla.QTESLASecurityCategory;

/**
 * Private key sizes of the qTESLA security categories (provably secure I and III), as bcprov
 * defines them.
 */
public final class SecurityCategory {
    private SecurityCategory() {
    }

    public static int getKeySize(int category) {
        switch (category) {
            case QTESLASecurityCategory.PROVABLY_SECURE_I:
                return 5224;
            case QTESLASecurityCategory.PROVABLY_SECURE_III:
                return 12392;
            default:
                throw new IllegalArgumentException("unknown security category: " + category);
        }
    }
}
