package org.extra.relinker;

/**
 * Stand-in for ReLinker's missing-library exception under the package the project names (the
 * served ReLinker, com.getkeepsafe.relinker, has only a three-argument form): thrown when no APK of
 * the app holds the native library for any of the device's ABIs.
 */
public class MissingLibraryException extends RuntimeException {
    public MissingLibraryException(String library) {
        super(library);
    }
}
