/*
 * Wallpaper-manager implementation for the FSE platforms listed in @Platform, where both
 * getMultiWallpaperInfo overloads throw UnsupportedTargetPlatformException instead of returning a
 * list. It holds no state and its constructor keeps nothing from the Context, so callers on these
 * platforms must handle the exception.
 */
package zenvivik.compat;

import android.app.WallpaperInfo;
import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.wallpaper.IZenviVikWallpaperManager;

import java.util.List;

/**
 * FSE 平台壁纸管理实现类，各接口均不支持
 * 支持车型: FSE_RUI,FSE_5.0UI,FSE5.1_5.0UI
 */
@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)//配置注解
public class ZenviVikWallpaperManagerImpl2 implements IZenviVikWallpaperManager {

    public ZenviVikWallpaperManagerImpl2(Context context){

    }

    @Override
    public List<WallpaperInfo> getMultiWallpaperInfo() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有用到该函数");
    }

    @Override
    public List<WallpaperInfo> getMultiWallpaperInfo(int userId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有用到该函数");
    }
}
