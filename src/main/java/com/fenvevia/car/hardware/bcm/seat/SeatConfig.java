/*
 * Parcelable map from seat type to a long bit mask of supported extended features, sent over
 * Binder as an entry count followed by key/value pairs; both constructors fill a new
 * SparseLongArray.
 */
package com.fenvevia.car.hardware.bcm.seat;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseLongArray;

/**
 * 座椅扩展功能配置
 */
public class SeatConfig implements Parcelable {
    // 座椅类型与支持的功能键值对
    public SparseLongArray mFeatureFlagList = null;

    /**
     * Reads in the order writeToParcel writes; for example, a single entry {2: 6} arrives as int
     * 1, int 2, long 6. The read count also serves as initial capacity.
     */
    public SeatConfig(Parcel parcel) {
        int size = parcel.readInt();
        mFeatureFlagList = new SparseLongArray(size);
        for (int i = 0; i < size; i++) {
            int key = parcel.readInt();
            long value = parcel.readLong();
            mFeatureFlagList.put(key, value);
        }
    }

    /**
     * values must be non-null; its entries are copied one by one, so later edits to values do not
     * reach this object.
     */
    public SeatConfig(SparseLongArray values) {
        // 避免外部传入的数组被改变
        mFeatureFlagList = new SparseLongArray();
        for (int i = 0; i < values.size(); i++) {
            int key = values.keyAt(i);
            long value = values.valueAt(i);
            mFeatureFlagList.put(key, value);
        }
    }

    public static final Creator<SeatConfig> CREATOR = new Creator<SeatConfig>() {
        @Override
        public SeatConfig createFromParcel(Parcel source) {
            return new SeatConfig(source);
        }

        @Override
        public SeatConfig[] newArray(int size) {
            return new SeatConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The count comes first so the reading constructor knows how many pairs follow.
        dest.writeInt(mFeatureFlagList.size());
        for (int i = 0; i < mFeatureFlagList.size(); i++) {
            dest.writeInt(mFeatureFlagList.keyAt(i));
            dest.writeLong(mFeatureFlagList.valueAt(i));
        }
    }
}
