/*
 * Immutable code and message pair that crosses a Parcel as an int followed by a string; Response
 * carries one beside each result.
 */
package com.fenvevia.datasource.feature;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Outcome of a car data request: a code (negative for a failure) and a message.
 */
public class Status implements Parcelable {
    public final int code;
    public final String message;

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }

    protected Status(Parcel in) {
        // Must read in writeToParcel's order; a null message round-trips as null.
        code = in.readInt();
        message = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
    }

    /**
     * Found by readParcelable when a Response is unparcelled, to rebuild its status.
     */
    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
