/*
 * Contract for reading lists of wallpaper info, with or without a user id. Only the no-argument
 * form declares RemoteException, while both declare UnsupportedTargetPlatformException.
 */
package com.fenvevia.zenvivik.app.wallpaper;

import android.app.WallpaperInfo;
import android.os.RemoteException;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

import java.util.List;

@SPI
public interface IZenviVikWallpaperManager {
    List<WallpaperInfo> getMultiWallpaperInfo() throws RemoteException, UnsupportedTargetPlatformException ;

    List<WallpaperInfo> getMultiWallpaperInfo(int userId) throws UnsupportedTargetPlatformException ;

}
