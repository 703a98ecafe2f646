/*
 * Immutable status and result pair that crosses a Parcel; the constructor reads the status, then
 * the result, in the order writeToParcel writes them.
 */
package com.fenvevia.datasource.feature;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Status together with the result it belongs to; the result is null on failure.
 */
public class Response<T> implements Parcelable {
    public final Status status;
    public final T result;

    public Response(Status status, T result) {
        this.status = status;
        this.result = result;
    }

    @SuppressWarnings("unchecked")
    protected Response(Parcel in) {
        status = in.readParcelable(Status.class.getClassLoader());
        // Unchecked cast: the runtime type is whatever the sender wrote, and a null result, as on
        // failure, round-trips as null.
        result = (T) in.readValue(Response.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records Status's class name, which readParcelable needs to find the
        // Creator.
        dest.writeParcelable(status, flags);
        dest.writeValue(result);
    }

    public static final Creator<Response> CREATOR = new Creator<Response>() {
        @Override
        public Response createFromParcel(Parcel in) {
            return new Response(in);
        }

        @Override
        public Response[] newArray(int size) {
            return new Response[size];
        }
    };
}
