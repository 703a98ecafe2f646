package com.fenvevia.car;

import android.content.Context;

import com.fenvevia.car.internal.DiCarInternal;
import com.fenvevia.spi.Spi;

/**
 * Entry to the car managers: init registers them, getCarManager hands one out through Spi.
 */
public class DiCar {
    private DiCar() {
    }

    public static void init(DiCarConfig config) {
        DiCarInternal.init(config);
    }

    public static <T> T getCarManager(Context context, Class<T> managerClass) {
        return Spi.getService(context, managerClass);
    }
}
