/*
 * Implements the font-utility interface for the platform versions named in its annotation. Every
 * method throws UnsupportedTargetPlatformException with one fixed message, whatever arguments it
 * gets. Because no method ever returns, the @NonNull return markers are never exercised, and
 * callers have to handle the exception on every call.
 */
package zenvivik.compat;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikFontUtils;

/**
 * The class holds no fields, so every instance behaves the same.
 */
@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class RiesFontUtils implements IZenviVikFontUtils {
    @NonNull
    @Override
    public String convertColorToString(int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries \u6ca1\u6709 FontUtils \u7c7b");
    }

    @NonNull
    @Override
    public String createPNGName(@NonNull String s, int i, int i1) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries \u6ca1\u6709 FontUtils \u7c7b");
    }

    @NonNull
    @Override
    public String createRGBAName(@NonNull String s, int i, int i1) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries \u6ca1\u6709 FontUtils \u7c7b");
    }

    @Override
    public boolean createTxtBmp(@NonNull Context context, @NonNull String s, int i, int i1, int i2, int i3, int i4) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries \u6ca1\u6709 FontUtils \u7c7b");
    }

    @Override
    public boolean createTxtRGBA(@NonNull Context context, @NonNull String s, @NonNull String s1, int i, int i1, int i2, int i3) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries \u6ca1\u6709 FontUtils \u7c7b");
    }

    // This overload takes one more int than the one above but behaves the same way: it throws
    // before reading anything.
    @Override
    public boolean createTxtRGBA(@NonNull Context context, @NonNull String s, @NonNull String s1, int i, int i1, int i2, int i3, int i4) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries \u6ca1\u6709 FontUtils \u7c7b");
    }
}
