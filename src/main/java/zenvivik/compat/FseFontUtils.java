/*
 * Supplies the font-utility interface on the listed FSE platform versions. The platform has no
 * font utility class, so every method throws UnsupportedTargetPlatformException and nothing is
 * created, named or converted. Callers that pick this implementation must catch that exception
 * rather than rely on a boolean or string result.
 */
package zenvivik.compat;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikFontUtils;

/**
 * The annotations mark a single shared instance and the platform versions for which this class is
 * chosen.
 */
@Singleton(singleton = true)
@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
public class FseFontUtils implements IZenviVikFontUtils {
    // No file is written at create_path, and the method never returns false; it always throws.
    @Override
    public boolean createTxtBmp(@NonNull Context context, @NonNull String create_path, int bg_need, int font_size, int color_bg_start, int color_bg_end, int color_bg_solid) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 FontUtils 类");
    }

    // This overload and the next differ only by bg_need, and both fail the same way.
    @Override
    public boolean createTxtRGBA(@NonNull Context context, @NonNull String create_path, @NonNull String create_text, int font_size, int color_bg_start, int color_bg_end, int color_bg_solid) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 FontUtils 类");
    }

    @Override
    public boolean createTxtRGBA(@NonNull Context context, @NonNull String create_path, @NonNull String create_text, int bg_need, int font_size, int color_bg_start, int color_bg_end, int color_bg_solid) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 FontUtils 类");
    }

    @Override
    @NonNull
    public String createPNGName(@NonNull String create_path, int bg_need, int createAlpha) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 FontUtils 类");
    }

    @Override
    @NonNull
    public String createRGBAName(@NonNull String create_path, int bg_need, int createAlpha) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 FontUtils 类");
    }

    @Override
    @NonNull
    public String convertColorToString(int color) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 FontUtils 类");
    }
}
