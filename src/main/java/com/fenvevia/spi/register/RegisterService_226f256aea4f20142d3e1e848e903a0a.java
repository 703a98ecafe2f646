package com.fenvevia.spi.register;

import com.fenvevia.spi.Spi;

public class RegisterService_226f256aea4f20142d3e1e848e903a0a {
	public static void register() {
		// Registers only the app-focus binding, separately from the two zenvivik lists.
		Spi.addService(com.fenvevia.car.IAppFocusManager.class, com.fenvevia.car.internal.appfocus.AppFocusManager.class);
	}	
}
