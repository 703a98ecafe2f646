/*
 * Display-util implementation for a platform version lacking the underlying class. The constructor
 * ignores its context, and every method throws UnsupportedTargetPlatformException, so callers must
 * catch it or avoid these calls there.
 */
package zenvivik.compat;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikBydDisplayUtil;

@Platform(versions = "Di4.0_3.5UI")
@Singleton(singleton = true)
public class UnsupportedDisplayUtil implements IZenviVikBydDisplayUtil {

    public UnsupportedDisplayUtil(Context context) {
    }

    @Override
    public int getDisplayId(@NonNull String displayName) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 BydDisplayUtil 这个类！");
    }

    @Nullable
    @Override
    public String getDisplayNameById(int displayId) {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 BydDisplayUtil 这个类！");
    }

    @Override
    public int getUserIdByDisplayName(String displayName) {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 BydDisplayUtil 这个类！");
    }

    @Override
    public boolean isMultiUserDisplay() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 BydDisplayUtil 这个类！");
    }
}
