package com.fenvevia.car;

import com.fenvevia.car.carinfo.CarBodyConfig;

/**
 * Identity and body information of the vehicle, handed out by DiCar.getCarManager.
 */
public interface ICarInfoManager {
    String getBrand();

    CarBodyConfig getCarBodyConfig();

    String getCarType();

    int getDriverSeat();

    String getIoTCardNumber();

    String getManufactor();

    int getPowerType();

    String getSerialNumber();

    int getVehicleId();

    String getVehicleType();

    String getVehicleVin();
}
