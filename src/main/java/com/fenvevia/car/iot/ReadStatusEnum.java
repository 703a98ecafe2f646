/*
 * Names the read status codes 0 to 6; unknown values fall back to INVALID.
 */
package com.fenvevia.car.iot;

public enum ReadStatusEnum {
    INVALID(0),
    READ_SUCCESS(1),
    READ_FAILED(2),
    DEVICE_DISCONNECTED(3),
    UNSUPPORTED(4),
    ILLEGAL_PARAM(5),
    LOW_BATTERY(6);
    public final int code;

    ReadStatusEnum(int code) {
        this.code = code;
    }

    /**
     * Matches on ordinal, not code. The two agree only because the codes run 0 to 6 in declaration
     * order.
     */
    public static ReadStatusEnum indexOf(int code){
        for (ReadStatusEnum status : ReadStatusEnum.values()){
            if(status.ordinal() == code){
                return status;
            }
        }

        return INVALID;
    }
}
