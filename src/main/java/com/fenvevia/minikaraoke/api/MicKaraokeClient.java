/*
 * Defines a karaoke-mode client that is started with an error callback, can be stopped, and is
 * released when no longer needed.
 */
package com.fenvevia.minikaraoke.api;

public interface MicKaraokeClient {

    public interface ClientErrorListener {
        void onError(int code, String msg);
    }

    void release();

    void startKaraokeMode(ClientErrorListener clientErrorListener);

    void stopKaraokeMode();
}
