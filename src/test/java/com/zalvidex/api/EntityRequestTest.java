/*
 * Runs EntityRequest through a real Volley queue against a local JDK HttpServer with two
 * endpoints. "/created" answers 201 with only a location header, and "/latest" answers a JSON
 * body. The tests check that a LocationEntity reply is built from the status and header, while
 * other types are parsed from the body.
 */
package com.zalvidex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.sun.net.httpserver.HttpServer;
import com.zalvidex.entity.LatestEntity;
import com.zalvidex.entity.LocationEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EntityRequestTest {

    private HttpServer server;
    private String base;
    private RequestQueue queue;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and the base URL is built from the port
        // actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/created", exchange -> {
            exchange.getResponseHeaders().add("location", "/things/7");
            // A length of -1 sends the headers with no body.
            exchange.sendResponseHeaders(201, -1);
            exchange.close();
        });
        server.createContext("/latest", exchange -> {
            byte[] body = "{\"version\":\"2.1\",\"features\":[\"dark mode\"]}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // The declared length is the UTF-8 byte count, which is what the loop below writes.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        Application app = RuntimeEnvironment.getApplication();
        queue = Volley.newRequestQueue(app);
    }

    @After
    public void tearDown() {
        // Stops the queue's threads and frees the server's port before the next test sets up its
        // own.
        queue.stop();
        server.stop(0);
    }

    private <T> T send(String path, Class<T> type) throws InterruptedException {
        AtomicReference<T> reply = new AtomicReference<>();
        AtomicReference<Object> error = new AtomicReference<>();
        queue.add(new EntityRequest<>(Request.Method.GET, base + path, type, null,
                reply::set, error::set));
        // Waits at most 2000 rounds of 10 ms, about 20 seconds. Each round idles the main looper,
        // where Volley delivers its callbacks, and the loop stops as soon as a reply or an error
        // arrives.
        for (int i = 0; i < 2000 && reply.get() == null && error.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // On a timeout both values are null, so this passes and the caller gets null.
        assertNull(error.get());
        return reply.get();
    }

    @Test
    public void locationReplyIsBuiltFromTheStatusAndHeaders() throws Exception {
        assertEquals("/things/7", send("/created", LocationEntity.class).getLocation());
    }

    @Test
    public void otherRepliesAreParsedFromTheJsonBody() throws Exception {
        LatestEntity latest = send("/latest", LatestEntity.class);
        assertEquals("2.1", latest.getVersion());
        assertEquals("dark mode", latest.getFeatures().get(0));
    }
}
