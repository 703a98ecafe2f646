package com.fenvevia.zenvivik.net;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * Policy values occupy separate bits (0x1, 0x4). POLICY_NONE is 0, with no bit set, so a bit test
 * against it never matches.
 */
@NonSPI(category = ApiCategory.Constants)
public class NetworkPolicyManagerConstants {

    /**
     * Define network policy.
     *
     * {@hide}
     */
    @NonSPI(category = ApiCategory.Constants)
    public static class Policy {

        /**
         * No policy
         */
        public static final int POLICY_NONE = 0x0;

        /**
         * Reject metered network in background
         */
        public static final int POLICY_REJECT_METERED_BACKGROUND = 0x1;

        /**
         * Allow metered network in background
         */
        public static final int POLICY_ALLOW_METERED_BACKGROUND = 0x4;

    }

}
