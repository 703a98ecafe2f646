/*
 * Identifies a ChangHong device: detect compares the device string case-insensitively, and the
 * firmware tag is read from a system property with an empty default.
 */
package zenvivik.compat;

import com.ktcp.devtype.vendor.VendorType;

public class ChangHongDeviceInfo extends PlatformInfo {

    @Override
    public String getFirmwareTag() {
        return SystemPropertiesUtils.getProperty("ro.build.firmwaretag", "");
    }

    @Override
    public boolean detect() {
        return "ChangHong".equalsIgnoreCase(DeviceUtils2.getDevice());
    }

    @Override
    public String getVendorName() {
        return "ChangHong";
    }

    @Override
    public VendorType getVendorType() {
        return VendorType.TypeChangHong;
    }
}
