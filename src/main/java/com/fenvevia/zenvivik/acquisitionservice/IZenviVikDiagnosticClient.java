package com.fenvevia.zenvivik.acquisitionservice;

import com.fenvevia.zenvivik.anotation.SPI;

@SPI()
public interface IZenviVikDiagnosticClient {
  /**
   * The DTC and masks in the record follow ZenviVikDiagnosticClientConstants.
   */
  int sendData(IZenviVikDiagnosticData datas);

  int sendBuffer(byte[] datas);

  int sendDiagnosticData(int dataType,int displayMode);

  int sendCloudData(IZenviVikDiagnosticData aDiagnosticData);

    int sendBuffer_1(byte[] buf);
}
