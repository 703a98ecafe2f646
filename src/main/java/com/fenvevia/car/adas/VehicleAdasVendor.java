package com.fenvevia.car.adas;

/**
 * Driver-assistance vendor of the car. fromName maps the service's vendor name; a name it does not
 * know is OTHER.
 */
public enum VehicleAdasVendor {
    OTHER;

    public static VehicleAdasVendor fromName(String name) {
        for (VehicleAdasVendor vendor : values()) {
            if (vendor.name().equalsIgnoreCase(name)) {
                return vendor;
            }
        }
        return OTHER;
    }
}
