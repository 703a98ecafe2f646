package com.fenvevia.karaoke;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.io.IOException;

import standin.server.KaraokeServer;

/**
 * A job's test against the API server stand-in: the server runs for the test class on a free port,
 * and the app and the SDK are pointed at it before the application starts.
 */
public abstract class ServerTest {
    protected static KaraokeServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
