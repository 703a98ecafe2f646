/*
 * Names the write and control status codes 0 to 10. There is no int lookup here, so callers
 * compare the code field.
 */
package com.fenvevia.car.iot;

public enum WriteStatusEnum {
    INVALID(0),
    CONTROL_SUCCESS(1),
    CONTROL_FAILED(2),
    DEVICE_DISCONNECTED(3),
    UNSUPPORTED(4),
    ILLEGAL_PARAM(5),
    EXECUTE_FINISHED(6),
    EXECUTE_FAILED(7),
    EXECUTING(8),
    LOW_BATTERY(9),
    IS_EXECUTED(10);
    public final int code;

    WriteStatusEnum(int code) {
        this.code = code;
    }
}
