/*
 * Tests the app's JsonObjectRequest against a CampusServer started once for the whole class. A
 * POST form value holding a space, '&' and '=' must arrive intact while the JSON answer reaches
 * the success listener. A 404 must reach the error listener with its status, and a plain-text body
 * must become a ParseError. Each test goes through send, which waits until one of the two listener
 * slots is filled.
 */
package com.lorriro.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.lorriro.common.utils.JsonObjectRequest;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import campus.server.CampusServer;

/** The screens' form request against the server stand-in: what it sends and how failures come back. */
@RunWith(RobolectricTestRunner.class)
public class JsonObjectRequestTest {
    private static CampusServer server;

    @BeforeClass
    public static void startServer() {
        server = CampusServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * JUnit builds a new instance for each test, so both slots start empty; the request fills
     * exactly the one that matches its outcome.
     */
    private final AtomicReference<JSONObject> answer = new AtomicReference<>();
    private final AtomicReference<VolleyError> failure = new AtomicReference<>();

    /**
     * A fresh queue per call, stopped at the end, so no dispatcher threads carry over between
     * tests.
     */
    private void send(int method, String url, Map<String, String> params) {
        RequestQueue queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
        queue.add(new JsonObjectRequest(method, url, params, answer::set, failure::set));
        // Gives up after 15 seconds with "no answer" rather than hanging when neither listener
        // runs.
        long end = System.currentTimeMillis() + 15000;
        while (answer.get() == null && failure.get() == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer");
            }
            // Volley hands responses to the main looper, which Robolectric keeps idle until
            // pumped; without this the listeners would never run. The sleep gives the network
            // thread real time between pumps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        queue.stop();
    }

    @Test
    public void theParametersArePostedAsAFormAndTheJsonAnswerIsDelivered() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "4");
        params.put("new_pass", "new pass&4=x");
        send(Request.Method.POST, server.url() + "myccapi1/change_password.php", params);

        assertNull(failure.get());
        // The default of -1 makes a missing "status" fail instead of passing as 0.
        assertEquals(0, answer.get().optInt("status", -1));
        // the form encoding kept the space, '&' and '=' of the value
        assertEquals("new pass&4=x", server.store.byId("users", 4).get("password"));
    }

    @Test
    public void aServerErrorReachesTheErrorListenerWithItsStatus() {
        send(Request.Method.GET, server.url() + "myccapi1/no_such_endpoint.php", new HashMap<>());

        assertNull(answer.get());
        // If the failure has no network response, the assertion message prints the error itself.
        assertNotNull(String.valueOf(failure.get()), failure.get().networkResponse);
        assertEquals(404, failure.get().networkResponse.statusCode);
    }

    @Test
    public void anAnswerThatIsNotJsonIsAParseError() {
        // saveFile returns a URL serving these bytes, so the answer is valid HTTP but not JSON.
        String url = server.store.saveFile(server, "note.txt", "plain words".getBytes(StandardCharsets.UTF_8));
        send(Request.Method.GET, url, new HashMap<>());

        assertNull(answer.get());
        assertTrue(failure.get() instanceof ParseError);
    }
}
