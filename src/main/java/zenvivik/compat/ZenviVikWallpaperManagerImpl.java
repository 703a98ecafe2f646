/*
 * Forwards wallpaper queries to the platform wallpaper manager singleton. The constructor hands
 * that singleton the context only when the platform check for Di5.1_5.0UI passes, while both
 * getMultiWallpaperInfo overloads call the singleton without any check.
 */
package zenvivik.compat;

import android.app.BydWallpaperManager;
import android.app.WallpaperInfo;
import android.content.Context;
import android.os.RemoteException;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.wallpaper.IZenviVikWallpaperManager;

import java.util.List;

@Platform(versions = {"Di5.1_5.0UI"}, isDecoupled = true)
@Singleton(singleton = true)
public class ZenviVikWallpaperManagerImpl implements IZenviVikWallpaperManager {

    public ZenviVikWallpaperManagerImpl(Context context) {
        if(ZenviVikPlatformImpl.isPlatform("Di5.1_5.0UI", true)) {
            BydWallpaperManager.getInstance().setContext(context);
        }
    }
    @Override
    public List<WallpaperInfo> getMultiWallpaperInfo() throws RemoteException {
        return BydWallpaperManager.getInstance().getMultiWallpaperInfo();
    }

    @Override
    public List<WallpaperInfo> getMultiWallpaperInfo(int state) {
        // The state argument is passed through unchanged to the singleton's matching overload.
        return BydWallpaperManager.getInstance().getMultiWallpaperInfo(state);
    }
}
