package com.fenvevia.car;

import com.fenvevia.car.adas.VehicleAdasVendor;

/**
 * Driver-assistance information, handed out by DiCar.getCarManager.
 */
public interface ICarAdasManager {
    VehicleAdasVendor getAdasVendor();
}
