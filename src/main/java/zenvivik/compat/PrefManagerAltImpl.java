/*
 * Implements IZenviVikPrefManager for Di5.0 by forwarding event start and end notes to a
 * performance manager taken from a named system service in the constructor.
 */
package zenvivik.compat;

import android.content.Context;
import android.os.BydPerfManager;

import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.IZenviVikPrefManager;

/**
 * Di5.0 implementation of IZenviVikPrefManager, built like ZenviVikPerfManagerImpl.
 */
@Platform(versions = {"Di5.0_5.0UI"})
@Singleton(singleton = true)
public class PrefManagerAltImpl implements IZenviVikPrefManager{
    public BydPerfManager perfManager;

    public PrefManagerAltImpl(Context context){
        // The service is fetched only when this platform check passes. Otherwise perfManager stays
        // null, and both methods throw NullPointerException.
        if (ZenviVikPlatformImpl.isPlatform("Di5.0_5.0UI", false)) {
            // The cast throws ClassCastException if the service returned is of another type.
            perfManager = (BydPerfManager)context.getSystemService("BYDMgmt");
        }
    }

    @Override
    public void noteEventEnd(@Nullable String s) {
        perfManager.noteEventEnd(s);
    }

    @Override
    public void noteEventStart(@Nullable String s) {
        perfManager.noteEventStart(s);
    }
}
