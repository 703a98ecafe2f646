/*
 * Implements the display utility interface for the Di3.0 platforms named in its annotation by
 * refusing every call: the Context is ignored, and each method throws
 * UnsupportedTargetPlatformException stating that Di3.0 lacks the class, so callers on those
 * platforms must catch it or avoid these methods.
 */
package zenvivik.compat;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikBydDisplayUtil;

@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
@Singleton(singleton = true)
public class DisplayUtilStub implements IZenviVikBydDisplayUtil {
    public DisplayUtilStub(Context context) {
    }

    @Override
    public int getDisplayId(@NonNull String displayName) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 BydDisplayUtil 这个类！");
    }

    @Nullable
    @Override
    public String getDisplayNameById(int uid) {
        // Throws although no throws clause is declared, so callers get no compile-time reminder to
        // handle the exception.
        throw new UnsupportedTargetPlatformException("Di3.0 没有 BydDisplayUtil 这个类！");
    }

    @Override
    public int getUserIdByDisplayName(String displayName) {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 BydDisplayUtil 这个类！");
    }

    @Override
    public boolean isMultiUserDisplay() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 BydDisplayUtil 这个类！");
    }
}
