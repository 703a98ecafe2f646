/*
 * Implements IZenviVikFontUtils for one platform version by passing each call straight to the
 * static methods of the platform's watermark FontUtils. It keeps no state of its own. Arguments
 * and results pass through unchanged, so colour formatting, file naming and bitmap creation behave
 * exactly as the platform class defines them.
 */
package zenvivik.compat;

import android.content.Context;
import android.hardware.watermark.FontUtils;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikFontUtils;

@Platform(versions = "Di5.0_5.0UI")
@Singleton(singleton = true)
public class FontUtilsImpl implements IZenviVikFontUtils {

    /**
     * Takes no Context, because each method that needs one receives it as an argument.
     */
    public FontUtilsImpl() {
    }

    @NonNull
    @Override
    public String convertColorToString(int backgroundColor) {
        return FontUtils.convertColorToString(backgroundColor);
    }

    @NonNull
    @Override
    public String createPNGName(@NonNull String text, int textSize, int textColor) {
        return FontUtils.createPNGName(text, textSize, textColor);
    }

    @NonNull
    @Override
    public String createRGBAName(@NonNull String text, int textSize, int textColor) {
        return FontUtils.createRGBAName(text, textSize, textColor);
    }

    @Override
    public boolean createTxtBmp(@NonNull Context context, @NonNull String text, int textSize, int textColor, int backgroundColor, int model, int flag) {
        return FontUtils.createTxtBmp(context, text, textSize, textColor, backgroundColor, model, flag);
    }

    @Override
    public boolean createTxtRGBA(@NonNull Context context, @NonNull String originalPath, @NonNull String text, int textSize, int textColor, int model, int flag) {
        return FontUtils.createTxtRGBA(context, originalPath, text, textSize, textColor, model, flag);
    }

    /**
     * This overload also passes a background colour through; the shorter overload above leaves it
     * out.
     */
    @Override
    public boolean createTxtRGBA(@NonNull Context context, @NonNull String originalPath, @NonNull String text, int textSize, int textColor, int backgroundColor, int model, int flag) {
        return FontUtils.createTxtRGBA(context, originalPath, text, textSize, textColor, backgroundColor, model, flag);
    }
}
