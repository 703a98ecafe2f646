/*
 * Display helper for the RCS platform in which every method throws
 * UnsupportedTargetPlatformException, because the underlying display utility class does not exist
 * there.
 */
package zenvivik.compat;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikBydDisplayUtil;

@Platform(versions = {"RCS_RUI"})
@Singleton(singleton = true)
public class RcsDisplayUtil implements IZenviVikBydDisplayUtil {

    // The Context argument is ignored; the constructor takes it so that ServiceFactory's
    // Context-constructor lookup finds it.
    public RcsDisplayUtil(Context context) {
    }

    @Override
    public boolean isMultiUserDisplay() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 BydDisplayUtil 这个类！");
    }

    @Override
    public int getDisplayId(@NonNull String type) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 BydDisplayUtil 这个类！");
    }

    @Override
    @Nullable
    public String getDisplayNameById( int displayId) {
        // This method declares no throws clause yet throws the same exception, which shows that
        // UnsupportedTargetPlatformException is unchecked.
        throw new UnsupportedTargetPlatformException("rcs 没有 BydDisplayUtil 这个类！");
    }

    @Override
    public int getUserIdByDisplayName(String displayName) {
        throw new UnsupportedTargetPlatformException("rcs 没有 BydDisplayUtil 这个类！");
    }
}
