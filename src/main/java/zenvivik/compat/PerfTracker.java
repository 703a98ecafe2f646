/*
 * Reports the start and end of named events to the platform performance manager on the listed
 * platform version, passing each note call on unchanged.
 */
package zenvivik.compat;

import android.content.Context;
import android.os.BydPerfManager;

import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.IZenviVikPrefManager;

@Platform(versions = "Di3.0_3.5UI")
@Singleton(singleton = true)
public class PerfTracker implements IZenviVikPrefManager {
    public BydPerfManager perfManager;

    public PerfTracker(Context context) {
        // The manager is looked up through getSystemService only when isPlatform confirms this
        // version; otherwise the field stays null.
        if (ZenviVikPlatformImpl.isPlatform("Di3.0_3.5UI", false)) {
            this.perfManager = (BydPerfManager) context.getSystemService("BYDMgmt");
        }
    }

    @Override
    public void noteEventEnd(@Nullable String ename) {
        this.perfManager.noteEventEnd(ename);
    }

    @Override
    public void noteEventStart(@Nullable String ename) {
        this.perfManager.noteEventStart(ename);
    }
}
