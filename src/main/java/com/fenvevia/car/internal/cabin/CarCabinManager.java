/*
 * Answers cabin and screen queries by looking up a cabin service through Spi on every call and
 * forwarding the request to it; only the mirror type is read from a car-info service instead. Each
 * method starts from a fixed default and replaces it only if the forwarded call returns. On any
 * Throwable it logs an error and returns the default, so callers never see an exception. The only
 * shared state is the application context stored at construction, which is used solely for the Spi
 * lookups.
 */
package com.fenvevia.car.internal.cabin;

import android.content.Context;

import com.fenvevia.car.ICarCabinManager;
import com.fenvevia.car.cabin.ICarCabinService;
import com.fenvevia.car.carinfo.CarBodyConfig;
import com.fenvevia.car.carinfo.ICarInfoService;
import com.fenvevia.spi.Spi;

import zenvivik.compat.CarLog;
import zenvivik.compat.Singleton;

/**
 * 车机屏幕管理类，实现 {@link ICarCabinManager} API
 */
@Singleton(singleton = true)
public class CarCabinManager implements ICarCabinManager {

    private static final String TAG = "CAR.L.CAR_CABIN";

    private Context mContext;

    public CarCabinManager(Context context) {
        // The application context is kept rather than the caller's context, so this long-lived
        // instance does not hold on to an activity.
        mContext = context.getApplicationContext();
    }

    @Override
    public int getDeviceType() {
        int result = -1;
        // The service is fetched again on each call rather than cached. If the lookup yields null,
        // the call below throws NullPointerException inside the try, and -1 is returned.
        ICarCabinService cabinService = Spi.getService(mContext, ICarCabinService.class);
        try {
            result = cabinService.getDeviceType();
        } catch (Throwable e) {
            CarLog.error(TAG, "Failed to getDeviceType(), returns default value -1");
        }
        return result;
    }

    @Override
    public int getMirrorType() {
        int mirrorType = 1;
        ICarInfoService carInfoService = Spi.getService(mContext, ICarInfoService.class);
        try {
            // A null service and a null body config both throw inside the try, so either case
            // falls back to 1.
            CarBodyConfig carBodyConfig = carInfoService.getCarBodyConfig();
            mirrorType = carBodyConfig.mMirrorType;
        } catch (Throwable e) {
            CarLog.error(TAG, "Failed to getMirrorType(), returns default value 1");
        }
        return mirrorType;
    }

    @Override
    public long getPlatformInfo() {
        long result = 0;
        ICarCabinService cabinService = Spi.getService(mContext, ICarCabinService.class);
        try {
            result = cabinService.getPlatformInfo();
        } catch (Throwable e) {
            CarLog.error(TAG, "Failed to getPlatformInfo(), returns default value 0L");
        }
        return result;
    }

    @Override
    public int getScreenAreaWidth(int screenId, int areaId) {
        int result = 0;
        ICarCabinService cabinService = Spi.getService(mContext, ICarCabinService.class);
        try {
            // Both ids are forwarded unchanged with no range check here, so any rejection is up to
            // the service; a thrown error gives width 0.
            result = cabinService.getScreenAreaWidth(screenId, areaId);
        } catch (Throwable e) {
            CarLog.error(TAG, "Failed to getScreenAreaWidth(), returns default value 0");
        }
        return result;
    }

    @Override
    public String getUIName() {
        // A null returned by the service is passed through as is; the unknown string is used only
        // when the call throws.
        String result = "unknown";
        ICarCabinService cabinService = Spi.getService(mContext, ICarCabinService.class);
        try {
            result = cabinService.getUIName();
        } catch (Throwable e) {
            CarLog.error(TAG, "Failed to getUIName(), returns unknown");
        }
        return result;
    }

    @Override
    public int getUIStyle() {
        int result = -1;
        ICarCabinService cabinService = Spi.getService(mContext, ICarCabinService.class);
        try {
            result = cabinService.getUIStyle();
        } catch (Throwable e) {
            CarLog.error(TAG, "Failed to getUIStyle(), returns STYLE_UNDEFINED");
        }
        return result;
    }

    @Override
    public boolean isStyle(int style) {
        boolean result = false;
        ICarCabinService cabinService = Spi.getService(mContext, ICarCabinService.class);
        try {
            // The style value is forwarded as is. A false result means either that the service
            // said no or that the call failed, and callers cannot tell these apart.
            result = cabinService.isStyle(style);
        } catch (Throwable e) {
            CarLog.error(TAG, "Failed to isStyle(), returns false");
        }
        return result;
    }
}
