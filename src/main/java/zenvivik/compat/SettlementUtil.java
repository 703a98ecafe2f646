/*
 * Renders a PentagonView layout off screen into a bitmap and edits image and text slots in a PAG
 * animation file. The view must get its data and colours before being measured, laid out and drawn
 * onto a canvas that wraps a new ARGB_8888 bitmap of the requested size. The replace methods skip
 * the change and only log when the file is null or the index is not below the file's image or text
 * count.
 */
package zenvivik.compat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.view.PentagonView;

import org.libpag.PAGFile;
import org.libpag.PAGImage;
import org.libpag.PAGText;

public class SettlementUtil {
    public static Bitmap createSettlementBitmap(Context context, int width, int height, int[] data, int startColorRes, int endColorRes) {
        PentagonView view = (PentagonView) LayoutInflater.from(context).inflate(R.layout.layout_settlement_pentagon, null, false);
        Logger3.debug("SettlementUtil", "view-width:" + view.getWidth());
        Logger3.debug("SettlementUtil", "view-height:" + view.getHeight());
        // Both specs use the caller's width and height, so the measured size and the bitmap size
        // created below agree.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, 1073741824);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, 1073741824);
        view.setData(data);
        view.setStartAndEndColor(context.getColor(startColorRes), context.getColor(endColorRes));
        view.measure(widthSpec, heightSpec);
        // Layout at the origin with the measured size must run before draw, or the view draws with
        // no bounds.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void replaceImage(PAGFile pagFile, int index, PAGImage image) {
        if (pagFile == null) {
            Logger3.debug("SettlementUtil", "pagFile is null in replaceImage");
        } else if (pagFile.numImages() > index) {
            pagFile.replaceImage(index, image);
        } else {
            Logger3.debug("SettlementUtil", "pagFile does not have this index in replaceImage");
        }

    }

    public static void replaceText(PAGFile pagFile, int index, String text) {
        if (pagFile == null) {
            Logger3.debug("SettlementUtil", "pagFile is null in replaceText");
        } else if (pagFile.numTexts() > index) {
            // Fetches the existing text entry and changes only its text, so its other properties
            // stay as they were when it is written back.
            PAGText textData = pagFile.getTextData(index);
            textData.text = text;
            pagFile.replaceText(index, textData);
        } else {
            Logger3.debug("SettlementUtil", "pagFile does not have this index in replaceText");
        }
    }
}
