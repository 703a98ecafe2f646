/*
 * Answers vehicle information queries by looking up, on every call, either a car-info service or a
 * property service through Spi and forwarding to it. Each getter seeds a default, replaces it with
 * the service result, and on any Throwable logs the error and keeps the default. getCarType builds
 * on getVehicleId, so its query carries the vehicle id read from the model_value property.
 * getPowerType and getVehicleId read integer properties by key and unwrap the value from the
 * returned Response.
 */
package com.fenvevia.car.internal.carinfo;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fenvevia.car.ICarInfoManager;
import com.fenvevia.car.carinfo.CarBodyConfig;
import com.fenvevia.car.carinfo.ICarInfoService;
import com.fenvevia.car.property.CarPropertyValue;
import com.fenvevia.car.property.ICarPropertyService;
import com.fenvevia.datasource.feature.Response;
import com.fenvevia.spi.Spi;

import zenvivik.compat.CarLog;
import zenvivik.compat.Singleton;

/**
 * 车辆信息管理类，实现 {@link ICarInfoManager} API
 */
@Singleton(singleton = true)
public class CarInfoManager implements ICarInfoManager {

    private static final String TAG = "CAR.L.CAR_INFO";

    private Context mContext;

    public CarInfoManager(@NonNull Context context) {
        // Only the application context is kept, and it is used for nothing but the Spi lookups.
        mContext = context.getApplicationContext();
    }

    @Override
    public String getBrand() {
        ICarInfoService carInfoService = Spi.getService(mContext, ICarInfoService.class);
        String result = "unknown";
        try {
            result = carInfoService.getBrand();
        } catch (Throwable e) {
            CarLog.error(TAG, "Failed to getBrand(), returns default value unknown");
        }
        return result;
    }

    @Override
    public CarBodyConfig getCarBodyConfig() {
        ICarInfoService carInfoService = Spi.getService(mContext, ICarInfoService.class);

        // Unlike the other getters, this one tests for a null service up front instead of relying
        // on the catch.
        CarBodyConfig result = null;
        if (carInfoService != null) {
            try {
                result = carInfoService.getCarBodyConfig();
            } catch (Throwable throwable) {
                // Logged as a warning together with its throwable, under a different tag from TAG.
                CarLog.warnWithThrowable("DiSDK-Car-DiCar", "getCarBodyConfig error", throwable);
            }
        }
        // Never returns null: a missing service, a thrown error or a null reply all lead to a
        // freshly built default CarBodyConfig.
        if (result == null) {
            result = new CarBodyConfig();
        }
        return result;
    }

    @Override
    public String getCarType() {
        // The vehicle id is read first; if that read fails, the id is 0 and 0 is still passed to
        // the service.
        int vehicleID = getVehicleId();
        String platformCode = "unknown";
        ICarInfoService carInfoService = Spi.getService(mContext, ICarInfoService.class);
        try {
            platformCode = carInfoService.getCarType(vehicleID);
        } catch (Throwable e) {
            CarLog.error(TAG, "Failed to getCarType(), returns default value unknown");
        }
        return platformCode;
    }

    @Override
    public int getDriverSeat() {
        ICarInfoService carInfoService = Spi.getService(mContext, ICarInfoService.class);
        // Falls back to 1 when the service is missing or throws.
        int driverSeat = 1;
        try {
            driverSeat = carInfoService.getDriverSeat();
        } catch (Throwable e) {
            CarLog.error(TAG, "Failed to getVehicleId(), returns default value 1");
        }
        return driverSeat;
    }

    @Override
    public String getIoTCardNumber() {
        // For this getter, as for the serial number and the VIN, the fallback is the empty string
        // rather than unknown.
        String iccid = "";
        ICarInfoService carInfoService = Spi.getService(mContext, ICarInfoService.class);
        try {
            iccid = carInfoService.getIoTCardNumber();
        } catch (Throwable e) {
            CarLog.error(TAG, "Failed to getIoTCardNumber(), returns default value \"\"");
        }
        return iccid;
    }

    @Override
    public String getManufactor() {
        String manufactor = "unknown";
        ICarInfoService carInfoService = Spi.getService(mContext, ICarInfoService.class);
        try {
            manufactor = carInfoService.getManufactor();
        } catch (Throwable e) {
            CarLog.error(TAG, "Failed to getManufactor(), returns default value \"\"");
        }
        return manufactor;
    }

    @Override
    public int getPowerType() {
        int result = -1;
        ICarPropertyService propertyService = Spi.getService(mContext, ICarPropertyService.class);
        try {
            // The key is power_type. The value is unboxed to int, so a null value inside the
            // result throws and is caught, giving -1.
            Response<CarPropertyValue<Integer>> response = propertyService.getProperty("power_type");
            // A null response or a null result leaves -1 without writing any log.
            if (response != null && response.result != null) {
                int powerType = response.result.getValue();
                // 只接受 0、1、2，其余返回 -1
                if (powerType == 0 || powerType == 1 ||
                        powerType == 2) {
                    result = powerType;
                }
            }
        } catch (Throwable e) {
            CarLog.error(TAG, "Failed to getPowerType(), returns default value -1");
        }
        return result;
    }

    @Override
    public String getSerialNumber() {
        String result = "";
        ICarInfoService carInfoService = Spi.getService(mContext, ICarInfoService.class);
        try {
            result = carInfoService.getSerialNumber();
        } catch (Throwable e) {
            CarLog.error(TAG, "Failed to get serialnumber, returns default value \"\"");
        }
        return result;
    }

    @Override
    public int getVehicleId() {
        ICarPropertyService propertyService = Spi.getService(mContext, ICarPropertyService.class);

        int vehicleId = 0;
        try {
            // Unlike getPowerType, there is no null check here. A null response or result throws
            // NullPointerException, which is caught, so the method returns 0.
            Response<CarPropertyValue<Integer>> response = propertyService.getProperty("model_value");
            vehicleId = response.result.getValue();
        } catch (Throwable e) {
            CarLog.error(TAG, "Failed to getVehicleId(), returns default value 0");
        }
        return vehicleId;
    }

    @Override
    public String getVehicleType() {
        ICarInfoService carInfoService = Spi.getService(mContext, ICarInfoService.class);
        String result = "unknown";
        try {
            result = carInfoService.getVehicleType();
        } catch (Throwable e) {
            CarLog.error(TAG, "Failed to getVehicleType(), returns default value unknown");
            // Besides the error log, the exception message goes to the Android debug log under the
            // same tag.
            Log.d(TAG, "e: " + e.getMessage());
        }
        return result;
    }

    @Override
    public String getVehicleVin() {
        ICarInfoService carInfoService = Spi.getService(mContext, ICarInfoService.class);
        String result = "";
        try {
            result = carInfoService.getVehicleVin();
        } catch (Throwable e) {
            CarLog.error(TAG, "Failed to get vehicleVin, returns default value \"\"");
        }
        return result;
    }
}
