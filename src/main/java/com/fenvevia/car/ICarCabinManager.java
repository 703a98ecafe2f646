package com.fenvevia.car;

/**
 * Screen, mirror and UI-style information of the cabin, handed out by DiCar.getCarManager.
 */
public interface ICarCabinManager {
    int getDeviceType();

    int getMirrorType();

    long getPlatformInfo();

    int getScreenAreaWidth(int screenId, int areaId);

    String getUIName();

    int getUIStyle();

    boolean isStyle(int style);
}
