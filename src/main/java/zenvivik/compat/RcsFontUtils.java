/*
 * Fills the IZenviVikFontUtils contract for the RCS_RUI platform, where there is no font utility
 * class. Each method throws UnsupportedTargetPlatformException with a message saying rcs has no
 * FontUtils class. No name is built, no bitmap is drawn and no value is returned. Callers that get
 * this implementation must catch the exception or check the platform before calling.
 */
package zenvivik.compat;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikFontUtils;

@Platform(versions = {"RCS_RUI"})
@Singleton(singleton = true)
public class RcsFontUtils implements IZenviVikFontUtils {

    // The @NonNull return is never reached; the only way out is the exception.
    @NonNull
    @Override
    public String createRGBAName(@NonNull String fontName, int width, int height)
            throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 FontUtils 类");
    }

    @NonNull
    @Override
    public String createPNGName(@NonNull String fontName, int width, int height) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 FontUtils 类");
    }

    @NonNull
    @Override
    public String convertColorToString(int color) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 FontUtils 类");
    }

    // Never returns a boolean. Like both createTxtRGBA overloads, it ends in the exception
    // whatever the arguments are.
    @Override
    public boolean createTxtBmp(@NonNull Context context, @NonNull String fontPath,
                                int size, int color, int figure, int width, int height)
            throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 FontUtils 类");
    }

    @Override
    public boolean createTxtRGBA(@NonNull Context context, @NonNull String fontText,
                                 @NonNull String fontName, int size, int figure, int width, int height)
            throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 FontUtils 类");
    }

    // This overload takes a color argument and behaves exactly like the one without it.
    @Override
    public boolean createTxtRGBA(@NonNull Context context, @NonNull String fontText,
                                 @NonNull String fontName, int size, int figure, int width, int height, int color)
            throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 FontUtils 类");
    }

}
