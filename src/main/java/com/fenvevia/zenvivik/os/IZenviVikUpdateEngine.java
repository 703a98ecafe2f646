package com.fenvevia.zenvivik.os;

import com.fenvevia.zenvivik.anotation.SPI;

/**
 *  Provide enhanced UpdateEngine API.
 *
 */
@SPI
public interface IZenviVikUpdateEngine {

    /**
     * Check Hash information correctness.
     *
     * @param packageUrl the package URL.
     * @param fileSize the size of the package file.
     * @param shaHashBase64 the sha hash of the whole image encoded with Base64.
     * @param shaHash2Base64 the second sha hash encoded with Base64.
     * @return true if check successful
     */
    boolean verifyHash(String packageUrl, long fileSize, String shaHashBase64, String shaHash2Base64);

}
