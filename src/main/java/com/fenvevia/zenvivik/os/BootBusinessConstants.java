package com.fenvevia.zenvivik.os;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * Names for boot businesses and sub businesses, plus the system property keys that hold the
 * current business and sub business state. SUB_BUSINESS_NULL is the four-letter text "null", not a
 * Java null reference, so test it with equals rather than == null. SUB_BUSINESS_REALNAME holds
 * "realnameauthentication", not "realname". Values must fit an Android system property; the
 * longest here, "uncompulsoryregistration", is 24 characters.
 */
@NonSPI(category = ApiCategory.Constants)
public class BootBusinessConstants {

    /**
     * Business state.
     *
     * {@hide}
     */
    @NonSPI(category = ApiCategory.Constants)
    public static class BusinessState {
        /**
         * Represents activated business name.
         */
        public static final String BUSINESS_ACTIVATED = "activated";

        /**
         * Represents guide business name.
         */
        public static final String BUSINESS_GUIDE = "guide";

        /**
         * Represents unactivated business name.
         */
        public static final String BUSINESS_UNACTIVATED = "unactivated";

        /**
         * Represents property key for business state.
         */
        public static final String BUSINESS_PROP_KEY = "sys.byd.boot_business";
    }

    /**
     * SubBusiness state.
     *
     * {@hide}
     */
    @NonSPI(category = ApiCategory.Constants)
    public static class SubBusinessState {
        /**
         * Represents name of sub business, which builds on initialization of system parameters, such as time and networking.
         */
        public static final String SUB_BUSINESS_NULL =  "null";

        /**
         * Represents name of sub business, which includes privacy policy.
         */
        public static final String SUB_BUSINESS_PRIVACYPOLICY =  "privacypolicy";

        /**
         * Represents name of sub business, which includes disclaimers.
         */
        public static final String SUB_BUSINESS_DISCLAIMERS =  "disclaimers";

        /**
         * Represents name of sub business, which request user to agree the user agreement.
         */
        public static final String SUB_BUSINESS_USERAGREEMENT =  "useragreement";

        /**
         * Represents name of sub business, which request user to select Compulsory Registration option.
         */
        public static final String SUB_BUSINESS_COMPULSORYREGISTRATION =  "compulsoryregistration";

        /**
         * Represents name of sub business, which request user to select Uncompulsory Registration option.
         */
        public static final String SUB_BUSINESS_UNCOMPULSORYREGISTRATION =  "uncompulsoryregistration";

        /**
         * Represents name of sub business, which request user to input id, id card etc.
         */
        public static final String SUB_BUSINESS_REALNAME =  "realnameauthentication";

        /**
         * Represents name of sub business, which request user to know and use sensor privacy.
         */
        public static final String SUB_BUSINESS_SENSORPRIVACY =  "sensorprivacy";

        /**
         * Represents name of sub business, which provides friendly warning for user.
         */
        public static final String SUB_BUSINESS_WARNING =  "warning";

        /**
         * Represents property key for sub business state.
         */
        public static final String SUB_BUSINESS_PROP_KEY = "sys.byd.boot_business_sub";
    }

}
