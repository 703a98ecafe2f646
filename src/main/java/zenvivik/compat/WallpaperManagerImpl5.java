/*
 * Wallpaper manager for the RCS_RUI platform that offers no multi-wallpaper queries: both
 * getMultiWallpaperInfo overloads always throw UnsupportedTargetPlatformException, so callers must
 * catch it or avoid these calls on this platform.
 */
package zenvivik.compat;

import android.app.WallpaperInfo;
import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.wallpaper.IZenviVikWallpaperManager;

import java.util.List;

@Platform(versions = {"RCS_RUI"})
@Singleton(singleton = true)
public class WallpaperManagerImpl5 implements IZenviVikWallpaperManager {

    // The Context is accepted but ignored; the class keeps no state.
    public WallpaperManagerImpl5(Context context) {

    }

    @Override
    public List<WallpaperInfo> getMultiWallpaperInfo() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 getMultiWallpaperInfo 这个函数！");
    }

    @Override
    public List<WallpaperInfo> getMultiWallpaperInfo(int userId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 getMultiWallpaperInfo(int userId) 这个函数！");
    }
}
