/*
 * Implements the font-utility interface by passing every argument unchanged to the static methods
 * of the platform's android.hardware.watermark.FontUtils and returning their results, so file
 * names, rendering and success flags all come from that class.
 */
package zenvivik.compat;

import android.content.Context;
import android.hardware.watermark.FontUtils;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikFontUtils;

/**
 * Di5.1/Di4.0 implementation of IZenviVikFontUtils, built like FontUtilsAdapter.
 */
@Platform(versions = {"Di5.1_5.0UI", "Di4.0_3.5UI"})
@Singleton(singleton = true)
public class FontUtilsImpl2 implements IZenviVikFontUtils {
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

    // The boolean result is whatever the platform call reports.
    @Override
    public boolean createTxtBmp(@NonNull Context context, @NonNull String s, int  w, int h, int layout, int paddingLeft, int paddingTop) {
        return FontUtils.createTxtBmp(context, s, w, h, layout, paddingLeft, paddingTop);
    }

    @Override
    public boolean createTxtRGBA(@NonNull Context context, @NonNull String s, @NonNull String path, int outw, int outh, int fontColor, int padding) {
        return FontUtils.createTxtRGBA(context, s, path, outw, outh, fontColor, padding);
    }

    // The eight-argument form passes fliptype on as well; the seven-argument form calls the
    // platform's seven-argument method, not this one with a default value.
    @Override
    public boolean createTxtRGBA(@NonNull Context context, @NonNull String s, @NonNull String path, int outw, int outh, int fontColor, int padding, int fliptype) {
        return FontUtils.createTxtRGBA(context, s, path, outw, outh, fontColor, padding, fliptype);
    }
}
