package android.app;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the car framework's multi-wallpaper manager, which android-all lacks. No car
 * wallpapers are installed, so the lists are empty.
 */
public class BydWallpaperManager {
    private static final BydWallpaperManager INSTANCE = new BydWallpaperManager();

    private Context context;

    public static BydWallpaperManager getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<WallpaperInfo> getMultiWallpaperInfo() {
        return new ArrayList<>();
    }

    public List<WallpaperInfo> getMultiWallpaperInfo(int state) {
        return new ArrayList<>();
    }
}
