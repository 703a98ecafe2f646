/*
 * Fallback platform info whose detect() always returns true; it reports the vendor name "Comm" and
 * the type TypeCommon.
 */
package zenvivik.compat;

import android.content.Context;

import com.ktcp.devtype.vendor.VendorType;

public class CommonVendorConfig extends PlatformInfo {
    @Override
    public String getExtendCustomValue(Context context) {
        // The Context is ignored; the value comes from the ConfigStore key "extend_custom", with
        // an empty string as the default.
        return ConfigStore.getString("extend_custom", "");
    }

    @Override
    public boolean detect() {
        return true;
    }

    @Override
    public String getVendorName() {
        return "Comm";
    }

    @Override
    public VendorType getVendorType() {
        return VendorType.TypeCommon;
    }
}
