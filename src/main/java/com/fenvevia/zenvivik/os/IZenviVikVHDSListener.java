package com.fenvevia.zenvivik.os;

/**
 * Callback passed to IZenviVikVHDS.registerListener; diagnosticRsp receives only an int command.
 */
public interface IZenviVikVHDSListener {

    void diagnosticRsp(int cmd);

}
