/*
 * Serves wallpaper-info queries for the platform named in @Platform by asking a separate
 * wallpaper-manager singleton on every call. The which argument is passed through unchanged.
 */
package zenvivik.compat;

import android.app.BydWallpaperManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.os.RemoteException;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.wallpaper.IZenviVikWallpaperManager;

import java.util.List;

@Platform(versions = {"DiR_RUI"})
@Singleton(singleton=true)
public class WallpaperManagerImpl4 implements IZenviVikWallpaperManager {
    // Cached from WallpaperManager.getInstance for the Context given to the constructor, which is
    // the only Context this class takes.
    public WallpaperManager wallpaperManager;

    public WallpaperManagerImpl4(Context context) {
        wallpaperManager = WallpaperManager.getInstance(context);
    }

    @Override
    public List<WallpaperInfo> getMultiWallpaperInfo() throws RemoteException {
        return BydWallpaperManager.getInstance().getMultiWallpaperInfo();
    }

    @Override
    public List<WallpaperInfo> getMultiWallpaperInfo(int which) throws UnsupportedTargetPlatformException {
        return BydWallpaperManager.getInstance().getMultiWallpaperInfo(which);
    }
}
