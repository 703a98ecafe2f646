/*
 * Performance manager for the Di4.0_3.5UI platform that forwards event start and end notes to the
 * platform performance service. That service is looked up only when the platform check passes in
 * the constructor. The event name is passed on unchanged and may be null.
 */
package zenvivik.compat;

import android.content.Context;
import android.os.BydPerfManager;

import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.IZenviVikPrefManager;

/**
 * 性能管理器实现
 */
@Platform(versions = {"Di4.0_3.5UI"})
@Singleton(singleton = true)
public class PerfManagerImpl implements IZenviVikPrefManager {
    public BydPerfManager perfManager = null;

    public PerfManagerImpl(Context context) {
        if (ZenviVikPlatformImpl.isPlatform("Di4.0_3.5UI", false)) {
            // Otherwise perfManager stays null, and both note methods call it directly with no
            // check.
            perfManager = (BydPerfManager) context.getSystemService("BYDMgmt");
        }
    }

    @Override
    public void noteEventEnd(@Nullable String string) throws UnsupportedTargetPlatformException {
        perfManager.noteEventEnd(string);
    }

    @Override
    public void noteEventStart(@Nullable String string) throws UnsupportedTargetPlatformException {
        perfManager.noteEventStart(string);
    }
}
