package com.fenvevia.spi.register;

import com.fenvevia.car.ICarAdasManager;
import com.fenvevia.car.ICarCabinManager;
import com.fenvevia.car.ICarInfoManager;
import com.fenvevia.car.ICarLocaleManager;
import com.fenvevia.car.internal.adas.CarAdasManager;
import com.fenvevia.car.internal.cabin.CarCabinManager;
import com.fenvevia.car.internal.carinfo.CarInfoManager;
import com.fenvevia.car.internal.locale.CarLocaleManager;
import com.fenvevia.car.property.ICarPropertyManager;
import com.fenvevia.car.property.internal.CarPropertyManager;
import com.fenvevia.spi.Spi;

/**
 * Binds five com.fenvevia.car manager interfaces to implementations from their internal packages. Each
 * interface appears once, and this method builds no objects itself.
 */
public class RegisterServiceCar {
    public static void register() {
        Spi.addService(ICarPropertyManager.class, CarPropertyManager.class);
        Spi.addService(ICarCabinManager.class, CarCabinManager.class);
        Spi.addService(ICarLocaleManager.class, CarLocaleManager.class);
        Spi.addService(ICarInfoManager.class, CarInfoManager.class);
        Spi.addService(ICarAdasManager.class, CarAdasManager.class);
    }
}
