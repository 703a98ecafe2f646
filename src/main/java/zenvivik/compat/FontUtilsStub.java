/*
 * Stands in for IZenviVikFontUtils on the Di3.0_3.5UI and Di3.0_3.0UI versions: every method
 * throws UnsupportedTargetPlatformException instead of returning a name, a color string or a
 * result flag. The exception's Chinese message says Di3.0 has no FontUtils class. No argument is
 * read, so the outcome is the same for any input, nulls included.
 */
package zenvivik.compat;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikFontUtils;

@Singleton(singleton = true)
@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
public class FontUtilsStub implements IZenviVikFontUtils {
    // A caller asking for a PNG or RGBA name or a color string gets the exception and never a
    // fallback value, so it must handle the exception before using any result.
    @NonNull
    @Override
    public String createPNGName(@NonNull String text, int size, int fillColor) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0. 没有 FontUtils 类");
    }

    @NonNull
    @Override
    public String createRGBAName(@NonNull String text, int size, int fillColor) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0. 没有 FontUtils 类");
    }

    @NonNull
    @Override
    public String convertColorToString(int color) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0. 没有 FontUtils 类");
    }

    // Both createTxtRGBA overloads, with and without the size parameter, fail in the same way, as
    // does createTxtBmp.
    @Override
    public boolean createTxtRGBA(@NonNull Context context, @NonNull String string, @NonNull String path, int w, int h, int size, int linePaddingTopPixel, int color) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0. 没有 FontUtils 类");
    }

    @Override
    public boolean createTxtRGBA(@NonNull Context context, @NonNull String string, @NonNull String path, int w, int h, int linePaddingTopPixel, int color) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0. 没有 FontUtils 类");
    }

    @Override
    public boolean createTxtBmp(@NonNull Context context, @NonNull String string, int w, int h, int size, int linePaddingTopPixel, int color) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0. 没有 FontUtils 类");
    }
}
