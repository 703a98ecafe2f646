/*
 * Adapts the platform display utility to its display interface. The constructor fetches the
 * platform instance once, and every method passes its argument unchanged to that instance and
 * returns its answer. The singleton and platform annotations name the same version string that the
 * constructor checks.
 */
package zenvivik.compat;

import android.app.BydDisplayUtil;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikBydDisplayUtil;

@Singleton(singleton = true)
@Platform(
        versions = {
                "DiR_RUI"
        }
)
public class DisplayUtilWrapper implements IZenviVikBydDisplayUtil
{
    public BydDisplayUtil displayUtil;

    public DisplayUtilWrapper(Context context)
    {
        // The field is assigned only when the running platform matches this version; otherwise it
        // keeps its default null.
        if(ZenviVikPlatformImpl.isPlatform("DiR_RUI"))
            this.displayUtil = BydDisplayUtil.sInstance(context);
    }

    @Override
    public int getDisplayId(@NonNull String displayName) throws UnsupportedTargetPlatformException
    {
        return this.displayUtil.getDisplayId(displayName);
    }

    @Override
    @Nullable
    public String getDisplayNameById(int id)
    {
        return this.displayUtil.getDisplayNameById(id);
    }

    @Override
    public int getUserIdByDisplayName(String displayName)
    {
        return this.displayUtil.getUserIdByDisplayName(displayName);
    }

    @Override
    public boolean isMultiUserDisplay() throws UnsupportedTargetPlatformException
    {
        // Forwards to the platform method isMutilUserDisplay under the interface's own name.
        return this.displayUtil.isMutilUserDisplay();
    }
}
