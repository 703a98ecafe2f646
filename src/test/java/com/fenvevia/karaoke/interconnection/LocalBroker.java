/*
 * Starts a mosquitto MQTT broker as a child process on a loopback port chosen by the OS, using a
 * temporary config with one listener and anonymous access. The constructor returns only once the
 * port accepts TCP connections, so `uri` is ready for clients when construction ends; `stop()`
 * ends the process.
 */
package com.fenvevia.karaoke.interconnection;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

/** Debian's mosquitto on a free port of this machine, for the tests that talk MQTT. */
final class LocalBroker {
    final String uri;
    private final Process process;

    /** Starts the broker; returns once it takes connections. */
    LocalBroker() throws Exception {
        int port;
        // Port 0 makes the OS choose a free port. The socket is closed at once so that mosquitto
        // can bind the same port.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        File conf = File.createTempFile("mosquitto", ".conf");
        conf.deleteOnExit();
        Files.write(conf.toPath(), ("listener " + port + " 127.0.0.1\nallow_anonymous true\n").getBytes(UTF_8));
        process = new ProcessBuilder("/usr/sbin/mosquitto", "-c", conf.getPath())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Probes every 50 ms for up to 10 s. After that, the last connection error is rethrown.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            try (Socket probe = new Socket("127.0.0.1", port)) {
                break;
            } catch (IOException notYet) {
                if (System.currentTimeMillis() > end) throw notYet;
                Thread.sleep(50);
            }
        }
        uri = "tcp://127.0.0.1:" + port;
    }

    void stop() {
        process.destroy();
    }
}
