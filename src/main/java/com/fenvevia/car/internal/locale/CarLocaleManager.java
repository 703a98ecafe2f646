/*
 * Gives the car's country code and country domain by looking up the locale service through Spi on
 * every call and passing the call on. Any Throwable raised while calling it is logged and replaced
 * by a fixed fallback: 0 for the code, "unknow" for the domain. If the lookup yields null, the
 * resulting NullPointerException is caught the same way.
 */
package com.fenvevia.car.internal.locale;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.ICarLocaleManager;
import com.fenvevia.car.locale.ICarLocaleService;
import com.fenvevia.spi.Spi;

import zenvivik.compat.CarLog;
import zenvivik.compat.Singleton;

@Singleton(singleton = true)
public class CarLocaleManager implements ICarLocaleManager {

  private Context mContext;

  public CarLocaleManager(@NonNull Context context) {
    // Only the application context is kept, so this long-lived instance does not hold an Activity
    // alive.
    mContext = context.getApplicationContext();
  }

  @Override
  public int getCountryCode() {
    ICarLocaleService service = Spi.getService(mContext, ICarLocaleService.class);
    try {
      return service.getCountryCode();
    } catch (Throwable e) {
      CarLog.error("CAR.L.CAR_LOCALE", "Failed to getCountryCode(), returns default value 0");
      return 0;
    }
  }

  @Override
  public String getCountryDomain() {
    ICarLocaleService service = Spi.getService(mContext, ICarLocaleService.class);
    try {
      return service.getCountryDomain();
    } catch (Throwable e) {
      CarLog.error("CAR.L.CAR_LOCALE", "Failed to getCountryDomain(), returns default value unknow");
      return "unknow";
    }
  }
}
