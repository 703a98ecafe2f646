/*
 * Passes an IBinder through a cursor: the cursor has columns but no rows, and its extras hold the
 * binder wrapped in BinderParcelable. When the extras are parcelled, writeToParcel writes the
 * binder as a strong binder, and CREATOR rebuilds the wrapper from the parcel on the reading side.
 */
package com.fenvevia.spi.ipc.cursor;

import android.database.MatrixCursor;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An empty cursor that carries one binder in its extras under "binder", so that BinderProvider can
 * hand a service to another process and RemoteServiceLocator can read it back.
 */
public class BinderCursor extends MatrixCursor {
    /**
     * One bundle made per cursor; getExtras hands back this same instance.
     */
    private final Bundle extras = new Bundle();

    public BinderCursor(String[] columnNames, IBinder binder) {
        super(columnNames);
        // A null binder leaves the bundle empty, so a reader finds no "binder" key.
        if (binder != null) {
            extras.putParcelable("binder", new BinderParcelable(binder));
        }
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    public static class BinderParcelable implements Parcelable {
        private final IBinder binder;

        public BinderParcelable(IBinder binder) {
            this.binder = binder;
        }

        protected BinderParcelable(Parcel in) {
            // Reads exactly the one strong binder that writeToParcel wrote.
            binder = in.readStrongBinder();
        }

        public IBinder getBinder() {
            return binder;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStrongBinder(binder);
        }

        /**
         * Parcelable types need this static CREATOR for the bundle to unparcel the wrapper.
         */
        public static final Creator<BinderParcelable> CREATOR = new Creator<BinderParcelable>() {
            @Override
            public BinderParcelable createFromParcel(Parcel in) {
                return new BinderParcelable(in);
            }

            @Override
            public BinderParcelable[] newArray(int size) {
                return new BinderParcelable[size];
            }
        };
    }
}
