/*
 * Vendor profile for devices whose reported brand equals "Hisense", ignoring case. The TV series
 * is read from the ro.tv.series system property, with an empty string when the property is unset.
 */
package zenvivik.compat;

import android.content.Context;

import androidx.annotation.Nullable;

import com.ktcp.devtype.vendor.VendorType;

public class HisenseVendor extends PlatformInfo {
    @Override
    public String getVendorName() {
        return "Hisense";
    }

    @Override
    @Nullable
    public String getTvSeries(Context context) {
        return SystemPropertiesUtils.getProperty("ro.tv.series", "");
    }

    @Override
    public boolean detect() {
        return "Hisense".equalsIgnoreCase(DeviceUtils2.getBrand());
    }

    @Override
    public VendorType getVendorType() {
        return VendorType.TypeHisense;
    }
}
