/*
 * Holds the two int codes, 0 and -1, that acquisitionControl documents as its result, nested in
 * AcquisitionCode so callers qualify them by that name.
 */
package com.fenvevia.zenvivik.acquisitionservice;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Constants)
public class BYDAcquisitionClientConstants {

    /**
     * the error code of acquisition status
     *
     */
    @NonSPI(category = ApiCategory.Constants)
    public static final class AcquisitionCode {
        public static final int ACQUISITION_SUCC_CODE = 0;   //指示采集流程没有异常状态
        public static final int ACQUISITION_ERROR_CODE = -1; //指示采集流程有异常状态
    }
}
