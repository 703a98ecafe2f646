/*
 * Adapts the system display utility to IZenviVikBydDisplayUtil for the Di5.0 version. The
 * constructor fetches the utility once through MemorySafeContext, and the id, name and multi-user
 * queries are passed straight to it. The lookup of a user id by display name is not offered on
 * this version and throws.
 */
package zenvivik.compat;

import android.app.BydDisplayUtil;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.MemorySafeContext;
import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikBydDisplayUtil;

/**
 * Di5.0 implementation of IZenviVikBydDisplayUtil, built like BydDisplayAdapter.
 */
@Platform(versions = {"Di5.0_5.0UI"})
@Singleton(singleton = true)
public class BydDisplayUtilAltImpl implements IZenviVikBydDisplayUtil {
    // Set in the constructor and read by every query. Because it is public, replacing it redirects
    // all later queries.
    public BydDisplayUtil displayUtil;

    public BydDisplayUtilAltImpl(Context context) {
        displayUtil = BydDisplayUtil.sInstance(MemorySafeContext.get(context));
    }

    @Override
    public int getDisplayId(@NonNull String displayName) throws UnsupportedTargetPlatformException {
        return displayUtil.getDisplayId(displayName);
    }

    @Override
    @Nullable
    public String getDisplayNameById(int displayId) {
        return displayUtil.getDisplayNameById(displayId);
    }

    @Override
    public int getUserIdByDisplayName(String displayName) {
        // Throws UnsupportedTargetPlatformException on every call, whatever name is passed.
        throw new UnsupportedTargetPlatformException("Di5.0 没有 getUserIdByDisplayName 这个方法!");
    }

    @Override
    public boolean isMultiUserDisplay() throws UnsupportedTargetPlatformException {
        // The platform method is spelled isMutilUserDisplay, and its answer is returned unchanged.
        return displayUtil.isMutilUserDisplay();
    }
}
