/*
 * RSE implementation of the multi-wallpaper interface where neither query is offered: both
 * overloads always throw UnsupportedTargetPlatformException, so callers must catch it on these
 * platform versions.
 */
package zenvivik.compat;

import android.app.WallpaperInfo;
import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.wallpaper.IZenviVikWallpaperManager;

import java.util.List;

/**
 * RSE 平台的多壁纸接口实现，均不支持
 */
@Platform(
        versions = {"RSE_5.0UI", "RSE_RUI"}
)
@Singleton(singleton = true)
public class WallpaperManagerImpl implements IZenviVikWallpaperManager {

    // The context is not used or stored.
    public WallpaperManagerImpl(Context context) {
    }

    @Override
    public List<WallpaperInfo> getMultiWallpaperInfo() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 getMultiWallpaperInfo 这个函数！");
    }

    @Override
    public List<WallpaperInfo> getMultiWallpaperInfo(int i) throws UnsupportedTargetPlatformException {
        // The int argument is not read before the exception is thrown.
        throw new UnsupportedTargetPlatformException("RSE 没有 getMultiWallpaperInfo(int userId) 这个函数！");
    }
}
