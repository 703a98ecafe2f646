/*
 * Models the JSON envelope of an API reply as read by Gson: a generic payload plus several
 * alternative error fields. getErrorCode and getErrorMsg fold those alternatives into one value
 * each, so callers need not know which field a given reply filled.
 */
package com.lordaren.ktv.network.api.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

@Keep
public class OpenApiResponse<T> {

    @SerializedName("code")
    private Integer code = 0;

    @SerializedName("sub_code")
    private Integer subCode = 0;

    @SerializedName("msg")
    public String msg;

    @SerializedName("error_data")
    public JsonObject error_data;

    @SerializedName("data")
    public T data;

    @SerializedName("error_msg")
    public String error_msg;

    @SerializedName("error_code")
    private Integer errorCode = 0;

    public T getData() {
        return data;
    }

    /**
     * Returns the first nonzero of code, subCode, errorCode in that order. For example, code 0,
     * sub_code 1001 and error_code 5 gives 1001. All null or zero gives 0, which means no error.
     */
    public int getErrorCode() {
        if (null != code && code != 0) {
            return code;
        }

        if (null != subCode && subCode != 0) {
            return subCode;
        }

        if (null != errorCode && errorCode != 0) {
            return errorCode;
        }

        return 0;
    }

    /**
     * msg wins unless it is null or empty. The fallback error_msg is returned as is, so the result
     * can still be null.
     */
    public String getErrorMsg() {
        if (!TextUtils.isEmpty(msg)) {
            return msg;
        }

        return error_msg;
    }

    public Integer getSubCode() {
        return subCode;
    }

    /**
     * These setters store null as 0, which getErrorCode already treats as an absent code.
     */
    public void setCode(Integer code) {
        this.code = code != null ? code : 0;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode != null ? errorCode : 0;
    }

    public void setSubCode(Integer subCode) {
        this.subCode = subCode != null ? subCode : 0;
    }
}
