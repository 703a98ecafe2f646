/*
 * Creates IZenviVikDiagnosticData records from a Context, either blank or filled from ten field
 * values; neither overload takes the upload-path parameter, which has its own setter.
 */
package com.fenvevia.zenvivik.acquisitionservice;

import android.content.Context;

import com.fenvevia.zenvivik.anotation.SPI;

@SPI()
public interface IZenviVikDiagnosticDataManager {

  IZenviVikDiagnosticData create(Context context);

  IZenviVikDiagnosticData create(Context context, int dtc, int needapr,
                               int moduletype, int needTrace, int state,
                               String cmd, String gnetinfo, String modulename, String tracetInfo,
                               String logPath);

}
