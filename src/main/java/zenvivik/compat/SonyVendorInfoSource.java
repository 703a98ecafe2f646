/*
 * Supplies one TV brand's identity to device-type detection. detect() matches the device brand
 * without regard to case, and the name and type methods return fixed values. getModelName reads a
 * system property below SDK level P. From P on, it queries the vendor's model-variation content
 * provider and falls back to an empty string when the context is null, no row comes back or the
 * query throws.
 */
package zenvivik.compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;

import com.ktcp.devtype.vendor.VendorType;

/**
 * VendorInfoSource for Sony
 *
 */
public class SonyVendorInfoSource extends PlatformInfo {

    // system property holding the model name
    private static final String SVP_MODELNAME = "ro.svp.modelname";

    public static final String[] VALUE_COLUMNS = {"value"};
    /**
     * Passed as the selection argument for "key = ?", not as a projection.
     */
    public static final String[] MODEL_NAME_COLUMNS = {"model_name"};


    @SuppressLint("NewApi")
    @Nullable
    @Override
    public String getModelName(Context context) {
        if(DeviceUtils2.getSdkInt() < Build.VERSION_CODES.P) {
            // <= 8
            return SystemPropertiesUtils.getProperty(SVP_MODELNAME, "");
        }else {
            String modelName = "";
            if (context != null) {
                // This selects the row whose key column equals model_name and reads its value
                // column; try-with-resources closes the cursor.
                try (Cursor cursor = context.getContentResolver()
                        .query(Uri.parse("content://com.sony.dtv.provider.modelvariation/info"),
                                VALUE_COLUMNS, "key = ?", MODEL_NAME_COLUMNS, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        // Cursor.getString may return null when the stored value is null, and that
                        // null is returned as is.
                        modelName = cursor.getString(0);
                    }
                } catch (Throwable th) {
                    // Any Throwable, including errors, is logged here, and the method still
                    // returns the empty default.
                    LoggerFacade.error("[DevType]InfoSrcSony", "can not access com.sony.dtv.provider:" + th.getMessage());
                }
            }
            return modelName;
        }
    }

    @Override
    public boolean detect() {
        return "Sony".equalsIgnoreCase(DeviceUtils2.getBrand());
    }

    @Override
    public String getVendorName() {
        return "Sony";
    }

    @Override
    public VendorType getVendorType() {
        return VendorType.TypeSony;
    }
}
