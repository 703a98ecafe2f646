/*
 * Detects a Sharp device by reading a system property, and reports the vendor name, the vendor
 * type and that property's value as the model name.
 */
package zenvivik.compat;

import android.content.Context;
import android.text.TextUtils;

import com.ktcp.devtype.vendor.VendorType;

public class SharpPlatformInfo extends PlatformInfo {

    /**
     * Stays null until detect runs, so getModelName returns null if it is called first.
     */
    public String mModuleName;

    @Override
    public String getModelName(Context context) {
        return mModuleName;
    }

    @Override
    public boolean detect() {
        mModuleName = SystemPropertiesUtils.getProperty("ro.sharp.modulename", "");
        return !TextUtils.isEmpty(mModuleName);
    }

    @Override
    public String getVendorName() {
        return "Sharp";
    }

    @Override
    public VendorType getVendorType() {
        return VendorType.TypeSharp;
    }
}
