/*
 * Content provider that hands registered services to other processes. A query reads a class name
 * from the first selection argument, looks that service up in the ServiceRegistry, and returns it
 * inside a BinderCursor with a single "service" column. Insert, update, delete and getType do
 * nothing.
 */
package com.fenvevia.spi.ipc.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.spi.ipc.cursor.BinderCursor;

import zenvivik.compat.CarLog;
import zenvivik.compat.ServiceRegistry;

public class BinderProvider extends ContentProvider {
    @Override
    public int delete(@NonNull Uri uri, @Nullable String str, @Nullable String[] strArr) {
        return 0;
    }

    @Override
    @Nullable
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    @Nullable
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        return null;
    }

    @Override
    public boolean onCreate() {
        // No setup is needed here because each query does its own registry lookup.
        return true;
    }

    @Override
    @Nullable
    public Cursor query(@NonNull Uri uri, @Nullable String[] strArr, @Nullable String str, @Nullable String[] strArr2, @Nullable String str2) {
        try {
            CarLog.info("foundation.spi", "spi remote get service:" + strArr2[0]);
            // The cast fails if the registered service is not an IBinder.
            IBinder iBinder = (IBinder) ServiceRegistry.getInstance().getService(getContext(), Class.forName(strArr2[0]));
            return new BinderCursor(new String[]{"service"}, iBinder);
        } catch (Throwable th) {
            CarLog.errorWithThrowable("foundation.spi", "spi remote get service failed:", th);
            return null;
        }
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String str, @Nullable String[] strArr) {
        return 0;
    }
}
