/*
 * Carries one IoT device setting: a device id, an attribute key shaped prefix_suffix, and a raw
 * value byte array. Device-type detection and attribute splitting are passed on to
 * AutoiotSettingConstants. The Parcel constructor rebuilds only the length and the value bytes.
 */
package com.fenvevia.car.iot.converter;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import androidx.annotation.NonNull;

public class AutoiotSetting implements Parcelable {
    private String deviceId;
    /**
     * 设备mac
     */
    private String deviceIdMac;
    /**
     * Mirrors values.length; setAutoiotValues keeps the two in step.
     */
    private int length;
    private byte[] values;
    /**
     * 格式：{@code mode_Change Mode} 根据需要换成对应的属性
     */
    private String attr;
    private int priority;
    private long timestamp;

    public AutoiotSetting() {
    }

    public AutoiotSetting(final Parcel in) {
        length = in.readInt();
        // The length is checked before allocating, so a negative or oversized value cannot force a
        // bad allocation. For example, a length of 5 with 3 bytes left in the parcel throws.
        if (length < 0 || length > in.dataAvail()) {
            throw new BadParcelableException("Invalid values length: " + length);
        }
        values = new byte[length];
        // readByteArray reads its own length prefix first and throws if that prefix differs from
        // length.
        in.readByteArray(values);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
    }

    public String getAutoiotDeviceId() {
        return this.deviceId;
    }

    public void setAutoiotDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }

    public byte[] getAutoiotValues() {
        return values;
    }

    public void setAutoiotValues(final byte[] val) {
        // A null val throws NullPointerException here, before any field changes.
        this.length = val.length;
        values = val;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(final String attr) {
        this.attr = attr;
    }

    public void setAttr(String prefix, String suffix) {
        this.attr = AutoiotSettingConstants.assembleAttr(prefix, suffix);
    }

    public static final Creator<AutoiotSetting> CREATOR = new Creator<AutoiotSetting>() {
        @Override
        public AutoiotSetting createFromParcel(final Parcel in) {
            return new AutoiotSetting(in);
        }

        @Override
        public AutoiotSetting[] newArray(final int size) {
            return new AutoiotSetting[size];
        }
    };

    public DeviceTypeEnum deviceType() {
        // deviceId must be non-null; the type comes from the part before the first underscore.
        return AutoiotSettingConstants.deviceType(deviceId);
    }
    /**
     * 解析属性对 ‘_’
     */
    public Pair<String, String> parserAttr() {
        return AutoiotSettingConstants.parserAttr(attr);
    }

}
