package com.fenvevia.car;

/**
 * Country the car is set up for, handed out by DiCar.getCarManager.
 */
public interface ICarLocaleManager {
    int getCountryCode();

    String getCountryDomain();
}
