/*
 * Sets up the library from a DiCarConfig: it stores the config, switches logging, points Spi at
 * the car service content provider and registers six manager implementations against their public
 * interfaces. In a debuggable config it then posts a diagnosis task. The steps run in order
 * because Spi must be initialised before addService, and sConfig must be set before diagnosis
 * reads it.
 */
package com.fenvevia.car.internal;

import android.net.Uri;

import com.fenvevia.car.DiCarConfig;
import com.fenvevia.car.ICarAdasManager;
import com.fenvevia.car.ICarCabinManager;
import com.fenvevia.car.ICarInfoManager;
import com.fenvevia.car.ICarLocaleManager;
import com.fenvevia.car.internal.adas.CarAdasManager;
import com.fenvevia.car.internal.cabin.CarCabinManager;
import com.fenvevia.car.internal.carinfo.CarInfoManager;
import com.fenvevia.car.internal.diagnosis.DiagnosisManager;
import com.fenvevia.car.internal.locale.CarLocaleManager;
import com.fenvevia.car.iot.ICarIotManager;
import com.fenvevia.car.iot.internal.CarIoTManager;
import com.fenvevia.car.property.ICarPropertyManager;
import com.fenvevia.car.property.internal.CarPropertyManager;
import com.fenvevia.spi.Spi;

import zenvivik.compat.CarLog;
import zenvivik.compat.Config;
import zenvivik.compat.Dispatcher;
import zenvivik.compat.UriConfig;

public class DiCarInternal {

    /**
     * Provider URI handed to Spi through the UriConfig settings.
     */
    private static final Uri CONTENT_URI = Uri.parse("content://com.fenvevia.car.server.provider.CarServiceProvider/sync_binder");

    private static final String AUTHORITY = "com.fenvevia.car.server.provider.CarServiceProvider";

    /**
     * Null until init runs; diagnosis and its posted task both dereference it.
     */
    private static DiCarConfig sConfig;

    /**
     * Does nothing unless the config is debuggable; otherwise it posts the work through Dispatcher
     * instead of running it inside init.
     */
    private static void diagnosis() {
        if (!sConfig.debuggable) {
            return;
        }
        final Runnable task = new Runnable() {
            @Override
            public void run() {
                DiagnosisManager.get().diagnosis(sConfig.context);
            }
        };
        Dispatcher.get().post(task);
    }

    public static void init(final DiCarConfig config) {
        sConfig = config;
        CarLog.setEnabled(config.debuggable);
        UriConfig settingsConfig = new UriConfig.Builder()
                .setUri(CONTENT_URI)
                .build();
        Config cfg = new Config.Builder()
                .setSettings(settingsConfig)
                .build();
        Spi.init(cfg);
        // Each call pairs a public manager interface with the implementation class Spi should
        // supply for it.
        Spi.addService(ICarCabinManager.class, CarCabinManager.class);
        Spi.addService(ICarPropertyManager.class, CarPropertyManager.class);
        Spi.addService(ICarInfoManager.class, CarInfoManager.class);
        Spi.addService(ICarAdasManager.class, CarAdasManager.class);
        Spi.addService(ICarLocaleManager.class, CarLocaleManager.class);
        Spi.addService(ICarIotManager.class, CarIoTManager.class);
        diagnosis();
    }
}
