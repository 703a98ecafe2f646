package com.fenvevia.autoiot.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the car IoT service's value record (part of the head unit's system image): the raw
 * bytes read from or written to a device attribute.
 */
public class AutoiotProfile implements Parcelable {
    private byte[] autoiotProfile;

    public AutoiotProfile() {
    }

    protected AutoiotProfile(Parcel in) {
        autoiotProfile = in.createByteArray();
    }

    public byte[] getAutoiotProfile() {
        return autoiotProfile;
    }

    public void setAutoiotProfile(byte[] autoiotProfile) {
        this.autoiotProfile = autoiotProfile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(autoiotProfile);
    }

    public static final Creator<AutoiotProfile> CREATOR = new Creator<AutoiotProfile>() {
        @Override
        public AutoiotProfile createFromParcel(Parcel in) {
            return new AutoiotProfile(in);
        }

        @Override
        public AutoiotProfile[] newArray(int size) {
            return new AutoiotProfile[size];
        }
    };
}
