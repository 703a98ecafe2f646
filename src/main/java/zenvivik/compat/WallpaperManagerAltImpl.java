/*
 * Serves Di5.0 wallpaper-info queries by forwarding both overloads to the BydWallpaperManager
 * singleton. The constructor may first hand that singleton a context.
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

/**
 * Di5.0 implementation of IZenviVikWallpaperManager, built like ZenviVikWallpaperManagerImpl.
 */
@Platform(versions = {"Di5.0_5.0UI"})
@Singleton(singleton = true)
public class WallpaperManagerAltImpl implements IZenviVikWallpaperManager {
    public WallpaperManagerAltImpl(Context context) {
        // The context reaches the singleton only when isPlatform accepts Di5.1_5.0UI. Otherwise
        // the queries use the singleton without any context set here.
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
        // The state value is passed through unchanged, and the singleton's list is returned as is.
        return BydWallpaperManager.getInstance().getMultiWallpaperInfo(state);
    }
}
