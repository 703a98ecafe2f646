/*
 * Forwards event start and end notes to the platform performance manager on DiR_RUI. The manager
 * is obtained once, in the constructor, from the context's system services.
 */
package zenvivik.compat;

import android.content.Context;
import android.os.BydPerfManager;

import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.IZenviVikPrefManager;

@Platform(versions = "DiR_RUI")
@Singleton(singleton = true)
public class DiRPerfManagerWrapper implements IZenviVikPrefManager {

    public DiRPerfManagerWrapper(Context context) {
        // perfManager is fetched only when the runtime platform check passes. Otherwise it stays
        // null, so both note methods depend on that check having passed at construction.
        if (ZenviVikPlatformImpl.isPlatform("DiR_RUI", false)) {
            perfManager = (BydPerfManager) context.getSystemService("BYDMgmt");
        }
    }

    public BydPerfManager perfManager;

    @Override
    public void noteEventEnd(@Nullable String eventName) {
        perfManager.noteEventEnd(eventName);
    }

    @Override
    public void noteEventStart(@Nullable String eventName) {
        perfManager.noteEventStart(eventName);
    }
}
