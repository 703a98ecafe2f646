/*
 * Stands in for the wallpaper manager on RIES. Both multi-wallpaper queries throw
 * UnsupportedTargetPlatformException on every call, and the class keeps no state.
 */
package zenvivik.compat;

import android.app.WallpaperInfo;
import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.wallpaper.IZenviVikWallpaperManager;

import java.util.List;

/**
 * RIES implementation of IZenviVikWallpaperManager, built like WallpaperManagerImpl.
 */
@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class WallpaperManagerAlt implements IZenviVikWallpaperManager {
    // The context is accepted only to match the other implementations. It is neither stored nor
    // used.
    public WallpaperManagerAlt(Context context) {
    }

    @Override
    public List<WallpaperInfo> getMultiWallpaperInfo() throws UnsupportedTargetPlatformException {
        // No empty list is returned in place of the exception, so RIES callers must catch it.
        throw new UnsupportedTargetPlatformException("RIES 没有 getMultiWallpaperInfo 这个函数！");
    }

    @Override
    public List<WallpaperInfo> getMultiWallpaperInfo(int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RIES 没有 getMultiWallpaperInfo(int userId) 这个函数！");
    }
}
