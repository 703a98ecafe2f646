/*
 * Creates acquisition clients from an Android Context and a name; only the overload that also
 * takes a request string declares UnsupportedTargetPlatformException.
 */
package com.fenvevia.zenvivik.acquisitionservice;

import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

@SPI()
public interface IZenviVikAcquisitionClientManager {

  IZenviVikAcquisitionClient create(Context context, String name, String request)
          throws UnsupportedTargetPlatformException;

  IZenviVikAcquisitionClient create(Context context, String name);
}
