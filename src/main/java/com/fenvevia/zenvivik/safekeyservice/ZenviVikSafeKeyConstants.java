/*
 * Holds int codes for the secure-key service: STATE_ values are call statuses, with 0 for success
 * and negatives for errors, and asymmetricVerify returns one of them. The small numbered constants
 * are identifiers of the kind IZenviVikSafeKeyManager takes as sourceName.
 */
package com.fenvevia.zenvivik.safekeyservice;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Constants)
public class ZenviVikSafeKeyConstants {
    /**
     * 操作成功
     */
    public static final int STATE_OK = 0;

    /**
     * 错误
     */
    public static final int STATE_ERROR = -500;

    /**
     * 非该函数对应的ID
     */
    public static final int STATE_NO_FUNCTION = -501;

    /**
     * 超过数据最大长度
     */
    public static final int STATE_OVER_MAX_LENGTH = -502;

    /**
     * These identifiers are not contiguous: nothing here takes 7 or 10, so a range check over 5 to
     * 12 would admit values with no constant.
     */
    public static final int GHY_RSA2048_ROOT_CERT = 5;

    public static final int GHY_RSA2048_ISSUE_CERT = 6;

    public static final int GHY_ECC256_ROOT_CERT = 8;

    public static final int GHY_ECC256_ISSUE_CERT = 9;

    public static final int GCY_DEVICE_CERT = 11;

    public static final int GCY_DEVICE_PRIVATEKEY = 12;

    //OTA升级包验签
    public static final int FUNCTION_OTA_PACKAGE = 0x00002775;
    //OTA证书获取
    public static final int FUNCTION_OTA_GET_CERT = 0x00002776;
    //OTA数据ECDSA签名
    public static final int FUNCTION_OTA_DATA_SIGN_ECDSA = 0x00002777;
}
