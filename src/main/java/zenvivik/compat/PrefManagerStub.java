/*
 * Lets code written against IZenviVikPrefManager be built for Di3.0 3.0UI; the Context argument is
 * ignored and no state is kept.
 */
package zenvivik.compat;

import android.content.Context;

import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.IZenviVikPrefManager;

/**
 * Performance manager stub for a platform that does not provide one; every call throws.
 */
@Platform(versions = "Di3.0_3.0UI")
@Singleton(singleton = true)
public class PrefManagerStub implements IZenviVikPrefManager {
    public PrefManagerStub(Context context) {
    }

    @Override
    public void noteEventStart(@Nullable String scenario) {
        // The exception needs no throws clause, so it is unchecked, and callers must catch it
        // explicitly to carry on.
        throw new UnsupportedTargetPlatformException("Di3.0 没有BydPerfManager类!");
    }

    @Override
    public void noteEventEnd(@Nullable String scenario) {
        throw new UnsupportedTargetPlatformException("Di3.0 没有BydPerfManager类!");
    }
}
