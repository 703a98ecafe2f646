package com.fenvevia.zenvivik;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * Car service name
 */
@NonSPI(category = ApiCategory.Constants)
public class Constants {
    /**
     * Authorized service name.
     */
    public static final String BYD_AUTH_SERVICE = "byd_auth";
    /**
     * Air conditioning service name
     */
    public static final String AIR_CONDITIONING_SERVICE = "airconditioning";
}
