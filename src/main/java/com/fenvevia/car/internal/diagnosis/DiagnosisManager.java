/*
 * Runs a one-shot diagnostic pass that writes its findings to the log and returns nothing.
 * diagnosis logs a system property and a fixed version string. It then checks that four API
 * interfaces and four service interfaces load by name and that each service's nested Stub class
 * declares methods named asInterface and asBinder. Last, it checks that Spi returns a non-null
 * instance for four service types. A pass line is logged for a group only if every check in it
 * succeeds; failing checks log their own errors, and no summary failure line is written.
 */
package com.fenvevia.car.internal.diagnosis;

import android.content.Context;

import com.fenvevia.car.adas.ICarAdasService;
import com.fenvevia.car.cabin.ICarCabinService;
import com.fenvevia.car.carinfo.ICarInfoService;
import com.fenvevia.car.property.ICarPropertyService;
import com.fenvevia.spi.Spi;

import java.lang.reflect.Method;

import zenvivik.compat.CarLog;
import zenvivik.compat.SystemPropertyUtil;

public class DiagnosisManager {

    /**
     * Shared instance, created lazily by get and never reset.
     */
    private static DiagnosisManager sInstance;

    private DiagnosisManager() {
    }

    /**
     * 检测api类混淆
     */
    private boolean checkApiProguardState(String className) {
        // Returns true when the class loads and false when it cannot be found. Only
        // ClassNotFoundException is caught, so other errors from loading or initialising the class
        // propagate to diagnosis.
        boolean apiProguard = true;
        try {
            Class.forName(className);
        } catch (ClassNotFoundException e) {
            CarLog.error("CAR.L", "proguard exception: api " + className + " is proguard");
            apiProguard = false;
        }
        return apiProguard;
    }

    /**
     * 检测service连接
     */
    private boolean checkServiceConnectState(Context context, Class serviceClass) {
        boolean serviceConnected = true;
        // A null from Spi counts as a failed connection; an exception thrown by getService is not
        // caught here.
        Object o = Spi.getService(context, serviceClass);
        if (o == null) {
            CarLog.error("CAR.L", "service exception：service " + serviceClass.getName() + " connect failed");
            serviceConnected = false;
        }
        return serviceConnected;
    }

    /**
     * 检测service类混淆
     */
    private boolean checkServiceProguardState(String className) {
        boolean serviceProguard = true;
        try {
            Class.forName(className);
            // The nested class is looked up by its binary name, which joins the interface name and
            // Stub with a dollar sign.
            Class<?> serviceStubClass = Class.forName(className + "$Stub");
            Method[] methods = serviceStubClass.getDeclaredMethods();
            boolean isProguard = true;
            boolean isProguard2 = true;
            // Only declared methods are scanned, not inherited ones. Each flag is cleared when a
            // method of that name is found, so both names must be present to pass. For example, a
            // Stub declaring asInterface but not asBinder leaves isProguard2 true, and the result
            // is false.
            for (Method method : methods) {
                if (method.getName().equals("asInterface")) {
                    isProguard = false;
                }
                if (method.getName().equals("asBinder")) {
                    isProguard2 = false;
                }
            }

            if (isProguard || isProguard2) {
                serviceProguard = false;
                CarLog.error("CAR.L", "proguard exception：service " + className + " is proguard");
            }
        } catch (ClassNotFoundException e) {
            // A missing interface or a missing Stub both give false.
            serviceProguard = false;
            CarLog.error("CAR.L", "proguard exception：service " + className + " is proguard");
        }
        return serviceProguard;
    }

    public static DiagnosisManager get() {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from each creating an instance.
        if (sInstance == null) {
            synchronized (DiagnosisManager.class) {
                if (sInstance == null) {
                    sInstance = new DiagnosisManager();
                }
            }
        }
        return sInstance;
    }

    public void diagnosis(Context context) {
        CarLog.info("CAR.L", "==========DiCar diagnosis begin==========");
        String socVersion = SystemPropertyUtil.getProperty(context, "apps.setting.product.inswver");
        CarLog.info("CAR.L", "SOC Version: " + socVersion);
        String diCarVersion = "2.0.0-rc.2";
        CarLog.info("CAR.L", "DiCar Version: " + diCarVersion);

        // 检测api类混淆
        boolean apiInfoProguard = checkApiProguardState("com.fenvevia.car.ICarInfoManager");
        boolean apiCabinProguard = checkApiProguardState("com.fenvevia.car.ICarCabinManager");
        boolean apiAdasProguard = checkApiProguardState("com.fenvevia.car.ICarAdasManager");
        boolean apiPropertyProguard = checkApiProguardState("com.fenvevia.car.property.ICarPropertyManager");

        // 检测service类混淆
        boolean serviceAdasProguard = checkServiceProguardState("com.fenvevia.car.adas.ICarAdasService");
        boolean serviceInfoProguard = checkServiceProguardState("com.fenvevia.car.carinfo.ICarInfoService");
        boolean serviceCabinProguard = checkServiceProguardState("com.fenvevia.car.cabin.ICarCabinService");
        boolean servicePropertyProguard = checkServiceProguardState("com.fenvevia.car.property.ICarPropertyService");

        // All eight checks have already run, so every failing class has logged its own error
        // before this combined test.
        if (apiInfoProguard && apiCabinProguard && apiAdasProguard && apiPropertyProguard &&
                serviceAdasProguard && serviceInfoProguard && serviceCabinProguard && servicePropertyProguard) {
            CarLog.info("CAR.L", "sdk proguard diagnosis:pass!!");
        }

        // 检测service连接
        boolean serviceInfoConnected = checkServiceConnectState(context, ICarInfoService.class);
        boolean serviceCabinConnected = checkServiceConnectState(context, ICarCabinService.class);
        boolean serviceAdasConnected = checkServiceConnectState(context, ICarAdasService.class);
        boolean servicePropertyConnected = checkServiceConnectState(context, ICarPropertyService.class);

        if (serviceInfoConnected && serviceCabinConnected && serviceAdasConnected && servicePropertyConnected) {
            CarLog.info("CAR.L", "service connect diagnosis:pass!!");
        }
        CarLog.info("CAR.L", "==========DiCar diagnosis end==========");
    }
}
