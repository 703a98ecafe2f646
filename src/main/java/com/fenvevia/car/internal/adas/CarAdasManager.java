/*
 * Gets the ADAS vendor name from the remote ADAS service found through Spi and maps it to a
 * VehicleAdasVendor, returning OTHER on any failure.
 */
package com.fenvevia.car.internal.adas;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.ICarAdasManager;
import com.fenvevia.car.adas.ICarAdasService;
import com.fenvevia.car.adas.VehicleAdasVendor;
import com.fenvevia.spi.Spi;

import zenvivik.compat.CarLog;
import zenvivik.compat.Singleton;

@Singleton(singleton = true)
public class CarAdasManager implements ICarAdasManager {

    private Context mContext;

    /**
     * Keeps the application context, so this singleton does not hold on to the caller's own
     * context.
     */
    public CarAdasManager(@NonNull Context context) {
        this.mContext = context.getApplicationContext();
    }

    @Override
    public VehicleAdasVendor getAdasVendor() {
        // Looked up again on every call; no service reference is cached.
        ICarAdasService service = Spi.getService(mContext, ICarAdasService.class);
        try {
            return VehicleAdasVendor.fromName(service.getAdasVendor());
        } catch (Throwable e) {
            final VehicleAdasVendor defaultValue = VehicleAdasVendor.OTHER;
            CarLog.error("CAR.L.CAR_CABIN", "Failed to getAdasVendor(), returns default value " + defaultValue);
            return defaultValue;
        }
    }
}
