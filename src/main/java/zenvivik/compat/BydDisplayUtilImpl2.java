/*
 * Connects IZenviVikBydDisplayUtil to the system display utility for the FSE versions listed in
 * @Platform. The utility is obtained once in the constructor, after which id, name and multi-user
 * queries delegate to it directly. The user id lookup by display name throws
 * UnsupportedTargetPlatformException.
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
 * FSE implementation of IZenviVikBydDisplayUtil, built like BydDisplayAdapter.
 */
@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class BydDisplayUtilImpl2 implements IZenviVikBydDisplayUtil {
    // Holds the utility fetched at construction. Each query method dereferences it without a null
    // check.
    public BydDisplayUtil displayUtil;

    public BydDisplayUtilImpl2(Context context) {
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
        // Every call throws, regardless of the display name given.
        throw new UnsupportedTargetPlatformException("FSE 没有 getUserIdByDisplayName 这个方法!");
    }

    @Override
    public boolean isMultiUserDisplay() throws UnsupportedTargetPlatformException {
        // Returns whatever the platform's isMutilUserDisplay reports.
        return displayUtil.isMutilUserDisplay();
    }
}
