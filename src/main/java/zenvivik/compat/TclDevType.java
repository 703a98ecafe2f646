/*
 * Identifies the vendor platform from a model string that DeviceInfo reads, keyed by project id,
 * only when a fixed device-info file exists. The string is cached in the static clientType and
 * serves both getModelName and detect.
 */
package zenvivik.compat;

import android.content.Context;
import android.text.TextUtils;

import com.ktcp.devtype.vendor.VendorType;

import java.io.File;

public class TclDevType extends PlatformInfo {
    public static String clientType;

    public static String getClientType() {
        // The cache is filled on the first call only. A missing file or any Throwable leaves it as
        // the empty string, so later calls return that without reading again.
        if (clientType == null) {
            try {
                if ((new File("/data/devinfo.txt")).exists()) {
                    DeviceInfo deviceInfo = DeviceInfo.getInstance();
                    clientType = deviceInfo.readDevModel(deviceInfo.getProjectIdOrDefault());
                }
            } catch (Throwable e) {
                LoggerFacade.debug("[DevType]InfoSrcTcl", "getClientType error: " + e.getMessage());
            }
            if (clientType == null) {
                clientType = "";
            }
        }
        return clientType;
    }

    @Override
    public String getModelName(Context context) {
        return getClientType();
    }

    @Override
    public boolean detect() {
        String id = getClientType();
        // Upper-casing lets a lower- or mixed-case model match the same prefix that getVendorName
        // returns.
        if (!TextUtils.isEmpty(id)) {
            return id.toUpperCase().startsWith("TCL");
        }
        return false;
    }

    @Override
    public String getVendorName() {
        return "TCL";
    }

    @Override
    public VendorType getVendorType() {
        return VendorType.TypeTcl;
    }
}
