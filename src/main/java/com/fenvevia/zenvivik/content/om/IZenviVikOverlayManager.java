/*
 * Contract for looking up overlays by package, by target package or for all of a user, and for
 * enabling or disabling an overlay package for a user.
 */
package com.fenvevia.zenvivik.content.om;

import android.content.Context;
import android.os.RemoteException;
import android.os.UserHandle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.anotation.SPI;

import java.util.List;
import java.util.Map;

@SPI
public interface IZenviVikOverlayManager {
    IZenviVikOverlayInfo getOverlayInfo(@NonNull Context context, @NonNull String packageName,
        @NonNull UserHandle user);
    @NonNull
    List<IZenviVikOverlayInfo> getOverlayInfosForTarget(@NonNull Context context, @NonNull String targetPackageName,
        @NonNull UserHandle user);

    @Nullable
    Map<String, List<IZenviVikOverlayInfo>> getAllOverlays(int userId) throws RemoteException;

    void setEnabled(@NonNull Context context, @NonNull String packageName, boolean enable, @NonNull UserHandle user);
}
