/*
 * Adapts the platform watermark FontUtils to the IZenviVikFontUtils interface, so callers can
 * build watermark names and text images without depending on the platform class. The adapter holds
 * no state. Its three String methods produce color text and PNG or RGBA names from a string and a
 * width and height. Its three boolean methods render text into a bitmap or an RGBA file at a given
 * path and report whether FontUtils succeeded. No argument is checked here.
 */
package zenvivik.compat;

import android.content.Context;
import android.hardware.watermark.FontUtils;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikFontUtils;

/**
 * Forwards each IZenviVikFontUtils call to the platform FontUtils with its arguments unchanged, and
 * returns the platform result as is.
 */
@Platform(versions =  {"Di5.1_5.0UI"})
@Singleton(singleton = true)
public class FontUtilsAdapter implements IZenviVikFontUtils {

    @NonNull
    @Override
    public String convertColorToString(int color) {
        return FontUtils.convertColorToString(color);
    }

    @NonNull
    @Override
    public String createPNGName(@NonNull String s, int w, int h) {
        return FontUtils.createPNGName(s, w, h);
    }

    @NonNull
    @Override
    public String createRGBAName(@NonNull String s, int w, int h) {
        return FontUtils.createRGBAName(s, w, h);
    }

    // The layout and padding values are not range-checked here, so their meaning and limits are
    // set entirely by FontUtils.createTxtBmp.
    @Override
    public boolean createTxtBmp(@NonNull Context context, @NonNull String s, int  w, int h, int layout, int paddingLeft, int paddingTop) {
        return FontUtils.createTxtBmp(context, s, w, h, layout, paddingLeft, paddingTop);
    }

    @Override
    public boolean createTxtRGBA(@NonNull Context context, @NonNull String s, @NonNull String path, int outw, int outh, int fontColor, int padding) {
        return FontUtils.createTxtRGBA(context, s, path, outw, outh, fontColor, padding);
    }

    // Same as the seven-argument overload, with fliptype as one extra argument. Any choice between
    // the two overloads is left to the caller.
    @Override
    public boolean createTxtRGBA(@NonNull Context context, @NonNull String s, @NonNull String path, int outw, int outh, int fontColor, int padding, int fliptype) {
        return FontUtils.createTxtRGBA(context, s, path, outw, outh, fontColor, padding, fliptype);
    }
}
