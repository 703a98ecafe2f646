/*
 * Detects the vendor from a non-empty brand build property and, on success, caches a customer TV
 * id property, which getTvId returns and getModelName requires. Before a successful detect, or
 * when that id is empty, getModelName returns null, and getImei always returns null.
 */
package zenvivik.compat;

import android.content.Context;
import android.text.TextUtils;

import com.ktcp.devtype.vendor.VendorType;

public class PhilipsVendor extends PlatformInfo {
    public String tvId;

    @Override
    public String getVendorName() {

        return "Philips";
    }

    @Override
    public VendorType getVendorType() {
        return VendorType.TypePhilips;
    }

    @Override
    public boolean detect() {
        String tpvBrand = SystemPropertiesUtils.getProperty("ro.build.TPV.BRAND", "");
        if (TextUtils.isEmpty(tpvBrand)) {
            return false;
        }
        tvId = SystemPropertiesUtils.getProperty("ktc.customer.tvid", "");
        return true;
    }

    @Override
    public String getImei() {
        return null;
    }

    @Override
    public String getTvId() {
        return tvId;
    }

    @Override
    public String getModelName(Context context) {
        return TextUtils.isEmpty(tvId) ? null : DeviceUtils2.getModel();
    }
}
