package com.caldetra.fastcharge;

import com.caldetra.fastcharge.server.StandInServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** The one test helper: call StandIn.server() in @Before; it starts the backend stand-in once, waits until it answers, and reseeds it. */
public final class StandIn {
    private static final String KEY = "fastcharge.standin";
    private static StandInServer server;

    public static synchronized StandInServer server() throws Exception {
        if (server == null || System.getProperties().get(KEY) != server) {
            // Robolectric may load this class again in another sandbox class loader: the stand-in started there gives way
            Object other = System.getProperties().get(KEY);
            if (other instanceof AutoCloseable) ((AutoCloseable) other).close();
            server = new StandInServer();
            server.start();
            System.getProperties().put(KEY, server);
            waitUntilAnswers();
        }
        server.reset();
        return server;
    }

    private static void waitUntilAnswers() throws Exception {
        for (int tries = 0; ; tries++) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server.port + "/api/").openConnection();
                c.getResponseCode();
                c.disconnect();
                return;
            } catch (IOException e) {
                if (tries > 100) throw e;
                Thread.sleep(50);
            }
        }
    }
}
