/*
 * Parcelable carrier of one car property value; the id starts equal to the key, and setPropertyId
 * can set it apart. Key, id and value are written and read in the same order, and the value goes
 * through writeValue, so V must be a type that Parcel can write.
 */
package com.fenvevia.car.property;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One car property: its key, the id it is known by (the key unless set apart) and its value.
 */
public class CarPropertyValue<V> implements Parcelable {
    protected String mPropertyId;
    protected String mPropertyKey;
    protected V mValue;

    public CarPropertyValue(String propertyKey, V value) {
        mPropertyKey = propertyKey;
        mPropertyId = propertyKey;
        mValue = value;
    }

    @SuppressWarnings("unchecked")
    protected CarPropertyValue(Parcel in) {
        mPropertyKey = in.readString();
        mPropertyId = in.readString();
        // Unchecked cast: the type is whatever the sender wrote, and this class's loader lets
        // readValue rebuild Parcelable values.
        mValue = (V) in.readValue(CarPropertyValue.class.getClassLoader());
    }

    public void setPropertyId(String propertyId) {
        mPropertyId = propertyId;
    }

    public V getValue() {
        return mValue;
    }

    public void setValue(V value) {
        mValue = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor's order, or the key and id swap on the reading side.
        dest.writeString(mPropertyKey);
        dest.writeString(mPropertyId);
        dest.writeValue(mValue);
    }

    public static final Creator<CarPropertyValue> CREATOR = new Creator<CarPropertyValue>() {
        @Override
        public CarPropertyValue createFromParcel(Parcel in) {
            return new CarPropertyValue(in);
        }

        @Override
        public CarPropertyValue[] newArray(int size) {
            return new CarPropertyValue[size];
        }
    };
}
