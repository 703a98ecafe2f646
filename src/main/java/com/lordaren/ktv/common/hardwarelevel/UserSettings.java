package com.lordaren.ktv.common.hardwarelevel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Per-feature settings that DevicePerformanceController decides from the device's performance
 * and keeps on disk: 0 undecided, 1 off, 2 on; the bit 4 marks a value the user chose.
 */
public class UserSettings implements Parcelable {
    public int smartMix;
    public int animation;
    public int quality4K;
    public int quality1080;
    public int qualityHQ;
    public int score;
    public int micAccSave;
    public int deviceToggle;

    public UserSettings() {
    }

    protected UserSettings(Parcel in) {
        smartMix = in.readInt();
        animation = in.readInt();
        quality4K = in.readInt();
        quality1080 = in.readInt();
        qualityHQ = in.readInt();
        score = in.readInt();
        micAccSave = in.readInt();
        deviceToggle = in.readInt();
    }

    /**
     * Ends a refresh of the values. DevicePerformanceController caches and saves the object
     * itself, and a value that no step decided keeps what it was.
     */
    public void commit() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(smartMix);
        dest.writeInt(animation);
        dest.writeInt(quality4K);
        dest.writeInt(quality1080);
        dest.writeInt(qualityHQ);
        dest.writeInt(score);
        dest.writeInt(micAccSave);
        dest.writeInt(deviceToggle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserSettings> CREATOR = new Creator<UserSettings>() {
        @Override
        public UserSettings createFromParcel(Parcel in) {
            return new UserSettings(in);
        }

        @Override
        public UserSettings[] newArray(int size) {
            return new UserSettings[size];
        }
    };

    @Override
    public String toString() {
        return "UserSettings{smartMix=" + smartMix + ", animation=" + animation + ", quality4K=" + quality4K
                + ", quality1080=" + quality1080 + ", qualityHQ=" + qualityHQ + ", score=" + score
                + ", micAccSave=" + micAccSave + ", deviceToggle=" + deviceToggle + "}";
    }
}
