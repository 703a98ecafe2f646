package zenvivik.compat;

import android.content.Context;

import com.ktcp.devtype.vendor.VendorType;

/**
 * What a TV maker's device tells about itself, one subclass per maker. detect() says whether this
 * device is that maker's (and reads what the getters give); a getter the maker has nothing for
 * gives null.
 */
public abstract class PlatformInfo {

    public abstract VendorType getVendorType();

    public abstract String getVendorName();

    public abstract boolean detect();

    public String getModelName(Context context) {
        return null;
    }

    public String getTvSeries(Context context) {
        return null;
    }

    public String getFirmwareTag() {
        return null;
    }

    public String getImei() {
        return null;
    }

    public String getTvId() {
        return null;
    }

    public String getExtendCustomValue(Context context) {
        return null;
    }
}
