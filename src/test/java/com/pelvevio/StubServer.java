package com.pelvevio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * Test helper: serves the files under stubs/www on this machine, as the README's static server
 * does, and points the app at it through service.base. A test can change or fail an answer.
 */
public final class StubServer {

    private static HttpServer server;
    private static final Map<String, byte[]> answers = new ConcurrentHashMap<>();

    /** Starts the server once, serving the stored files, and points the app at it. */
    public static void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                Path file = Paths.get("stubs/www" + path);
                byte[] body = answers.containsKey(path) ? answers.get(path)
                        : Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
                exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
        }
        answers.clear();
        System.setProperty("service.base", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Answers the path with the body from now on; an empty body answers 404. */
    public static void answer(String path, String body) {
        answers.put(path, body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
