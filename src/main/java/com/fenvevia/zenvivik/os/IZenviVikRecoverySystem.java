package com.fenvevia.zenvivik.os;

import android.content.Context;

import com.fenvevia.zenvivik.anotation.SPI;

import java.io.File;
import java.io.IOException;

/**
 * This is the interface for communication with the recovery system.
 *
 */
@SPI
public interface IZenviVikRecoverySystem {

    /**
     * Install the package.
     *
     * @param context context
     * @param packageFile The package to be installed.
     * @param extra Extra argument
     * @param isV2Pkg true if v2 pkg
     * @param mainBoardSha1Hash main BoardSha1 Hash
     * @throws IOException if I/O error occurs
     */
    void installPackage(Context context, File packageFile, String extra, boolean isV2Pkg, String mainBoardSha1Hash) throws IOException;

}
