/*
 * Binds ICarIotManager to CarIoTManager from com.fenvevia.car.iot.internal through a single
 * Spi.addService call.
 */
package com.fenvevia.spi.register;

import com.fenvevia.car.iot.ICarIotManager;
import com.fenvevia.car.iot.internal.CarIoTManager;
import com.fenvevia.spi.Spi;

public class RegisterService_aa2c21bf3d4a583e9dd3880f0bbefb7f {
	public static void register() {
		Spi.addService(ICarIotManager.class, CarIoTManager.class);
	}
}
