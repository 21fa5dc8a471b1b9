/*
 * Binds a JDK HttpServer to the host and port given by the app.host system property, so that
 * property must be set and the port free. It answers one path for the span of a try-with-resources
 * block. idleUntil is the shared wait the tests use for results posted to the main looper.
 */
package com.solvonia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Serves the status endpoint at app.host for one test: gives the bodies in turn, the last one
 * repeated, all with one HTTP code, and counts the requests.
 */
final class TestServer implements AutoCloseable {

    final AtomicInteger requests = new AtomicInteger();
    private final HttpServer server;

    TestServer(int code, String... bodies) throws IOException {
        URI host = URI.create(System.getProperty("app.host"));
        server = HttpServer.create(new InetSocketAddress(host.getHost(), host.getPort()), 0);
        server.createContext("/api_check_status.php", exchange -> {
            int n = requests.getAndIncrement();
            // Clamping the index repeats the last body: with two bodies, requests 0, 1 and 2 get
            // bodies 0, 1 and 1.
            byte[] body = bodies[Math.min(n, bodies.length - 1)].getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, whereas 0 would mean a chunked
            // body of any length.
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the main looper until done holds; fails after 10 s. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
