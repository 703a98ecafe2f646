/*
 * Answers Di3.0 wallpaper-info queries by forwarding both overloads to the BydWallpaperManager
 * singleton. The constructor also fetches the standard WallpaperManager for the context, but
 * neither query reads it.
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

/**
 * Di3.0 implementation of IZenviVikWallpaperManager, built like WallpaperManagerImpl4.
 */
@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
@Singleton(singleton=true)
public class WallpaperManagerAdapter implements IZenviVikWallpaperManager {
    // Set once in the constructor. The field is public and not final.
    public WallpaperManager wallpaperManager;

    public WallpaperManagerAdapter(Context context) {
        wallpaperManager = WallpaperManager.getInstance(context);
    }

    @Override
    public List<WallpaperInfo> getMultiWallpaperInfo() throws RemoteException {
        return BydWallpaperManager.getInstance().getMultiWallpaperInfo();
    }

    @Override
    public List<WallpaperInfo> getMultiWallpaperInfo(int which) throws UnsupportedTargetPlatformException {
        // The which value is passed through unchanged. This overload declares
        // UnsupportedTargetPlatformException, while the no-argument one declares RemoteException.
        return BydWallpaperManager.getInstance().getMultiWallpaperInfo(which);
    }
}
