/*
 * Exposes the platform TextToImage routines through IZenviVikTextToImage. Each method forwards
 * every argument unchanged and in the same order to the static method of the same name and returns
 * its result. The file methods return the platform's boolean, and txtToBitmap returns the platform
 * bitmap.
 */
package zenvivik.compat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.hardware.watermark.TextToImage;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikTextToImage;

@Platform(versions = {"Di5.0_5.0UI"})
@Singleton(singleton = true)
public class TextToImageProvider implements IZenviVikTextToImage {

    @Override // com.fenvevia.zenvivik.hardware.watermark.IZenviVikTextToImage
    public boolean textTo12File(@NonNull Context context, @NonNull Bitmap bitmap, @NonNull String filePath) {
        // The @NonNull arguments are not checked here before forwarding.
        return TextToImage.textTo12File(context, bitmap, filePath);
    }

    @Override // com.fenvevia.zenvivik.hardware.watermark.IZenviVikTextToImage
    public boolean textToBmpFile(@NonNull Context context, @NonNull String imgPath, @NonNull String realFont, int textColor, int bgColor, int fontSize, int text, int fileFormat, @NonNull String bmpPath) {
        // In this path-based variant the input is described by imgPath, realFont, the colors,
        // fontSize and the int text and fileFormat values, and the output path is bmpPath.
        return TextToImage.textToBmpFile(context, imgPath, realFont, textColor, bgColor, fontSize, text, fileFormat, bmpPath);
    }

    @Override // com.fenvevia.zenvivik.hardware.watermark.IZenviVikTextToImage
    public boolean textToNv21File(@NonNull Context context, @NonNull Bitmap srcBitmap, @NonNull String filePath) {
        return TextToImage.textToNv21File(context, srcBitmap, filePath);
    }

    @Override // com.fenvevia.zenvivik.hardware.watermark.IZenviVikTextToImage
    public boolean textToRgbFile(@NonNull Context context, @NonNull Bitmap bitmap, @NonNull String filePath) {
        return TextToImage.textToRgbFile(context, bitmap, filePath);
    }

    @Override // com.fenvevia.zenvivik.hardware.watermark.IZenviVikTextToImage
    public boolean textToRgbFile(@NonNull Context context, @NonNull String imgPath, @NonNull String realFont, int textColor, int bgColor, int fontSize, int text, int fileFormat, @NonNull String bmpPath) {
        // This overload of textToRgbFile takes the path-based parameters instead of a Bitmap;
        // which overload runs depends only on the argument types.
        return TextToImage.textToRgbFile(context, imgPath, realFont, textColor, bgColor, fontSize, text, fileFormat, bmpPath);
    }

    @Override // com.fenvevia.zenvivik.hardware.watermark.IZenviVikTextToImage
    @NonNull
    public Bitmap txtToBitmap(@NonNull Context context, @NonNull Typeface typeface, @NonNull String textContent, int textSize, int textColor, int bgWidth, int bgHeight, int text) {
        // The platform bitmap is returned directly, without copying or a null check.
        return TextToImage.txtToBitmap(context, typeface, textContent, textSize, textColor, bgWidth, bgHeight, text);
    }

}
