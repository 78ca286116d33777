/*
 * Serves canned replies from a JDK HttpServer on a free local port and points
 * BackendUrlRewriter.PROPERTY at it, with a session URL and token preset in AppPreferences. Each
 * test fills replies, attaches a SettingsFragment to a bare activity, and polls with waitFor until
 * a toast, a finish or a dialog shows how the error was handled. The cases: a 404 that keeps the
 * session, a 401 that signs out, a 426 that opens the full upgrade dialog, and a logout after a
 * failed 503 load. setUp must run before openSettings so that the server and preferences exist
 * when the fragment's first request goes out.
 */
package com.zalvidex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;
import com.zalvidex.BackendUrlRewriter;
import com.zalvidex.activity.SplashActivity;
import com.zalvidex.dialog.ForcedUpgradeFullDialog;
import com.zalvidex.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * ErrorHandler's rules as the settings screen meets them: its session and logout listeners get
 * the replies of a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorHandlerRulesTest {

    /**
     * The session path is both the settings screen's GET target and the logout's DELETE target.
     */
    private static final String SESSION = "/api/sessions/7";

    private HttpServer server;
    /**
     * Keys are "METHOD path", for example "GET /api/sessions/7". Each value holds the Integer
     * status first and the String body second.
     */
    private final Map<String, Object[]> replies = new HashMap<>();
    private AppCompatActivity activity;
    private SettingsFragment fragment;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the base URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Object[] reply = replies.get(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            byte[] body = ((String) reply[1]).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // A length of -1 tells HttpExchange there is no body; 0 would mean a chunked body. An
            // empty reply such as the 204 therefore sends -1.
            exchange.sendResponseHeaders((Integer) reply[0], body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The base URL carries the chosen port, so this points the app's requests at this server.
        System.setProperty(BackendUrlRewriter.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        AppPreferences prefs = new AppPreferences(null);
        prefs.setSessionUrl(SESSION);
        prefs.setSessionToken("token-7");
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Clearing the property keeps later tests from sending requests to the stopped server.
        System.clearProperty(BackendUrlRewriter.PROPERTY);
    }

    private void openSettings() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new SettingsFragment();
        // commitNow attaches the fragment synchronously, so its request can be under way before
        // openSettings returns.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about 10 s. Each round idles the main looper so that
        // callbacks posted from network threads run, and the final assertion fails if the
        // condition never held.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private void assertSignedOutToSplash() {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // Masking checks that both flags are set and ignores any others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Sign-out must clear the stored token.
        assertNull(new AppPreferences(activity).getSessionToken());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusalShowsTheServersMessageAndKeepsTheSession() throws Exception {
        replies.put("GET " + SESSION, new Object[]{404, "{\"error\":\"not-found\",\"message\":\"No such thing here\"}"});
        openSettings();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("No such thing here", ShadowToast.getTextOfLatestToast());
        assertEquals("token-7", new AppPreferences(activity).getSessionToken());
        // A refusal starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsSignsOut() throws Exception {
        replies.put("GET " + SESSION, new Object[]{401, "{\"error\":\"unauthorized\",\"message\":\"No valid session token\"}"});
        openSettings();
        waitFor(() -> activity.isFinishing());

        assertSignedOutToSplash();
    }

    @Test
    public void anAppTooOldForTheServerOpensTheUpgradeScreen() throws Exception {
        replies.put("GET " + SESSION, new Object[]{426, "{\"error\":\"upgrade-required\"}"});
        // The 426 path needs these two replies as well, because the upgrade dialog loads its
        // content from /api/ and then from the latest-url it returns.
        replies.put("GET /api/", new Object[]{200, "{\"latest-url\":\"/api/latest\"}"});
        replies.put("GET /api/latest", new Object[]{200, "{\"version\":\"2.0\",\"description\":\"New\",\"features\":[]}"});
        openSettings();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(ForcedUpgradeFullDialog.TAG) != null);

        assertNotNull(((ForcedUpgradeFullDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(ForcedUpgradeFullDialog.TAG)).getDialog());
    }

    @Test
    public void logoutSignsOutAndRestartsAtTheSplashScreen() throws Exception {
        // A 503 with an empty body makes the first load fail with a toast. Waiting for that toast
        // means logout runs after the load has finished, and the DELETE reply of 204 lets it
        // succeed.
        replies.put("GET " + SESSION, new Object[]{503, ""});
        replies.put("DELETE " + SESSION, new Object[]{204, ""});
        openSettings();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // logout is called on the fragment directly, not through a view.
        fragment.logout();
        waitFor(() -> activity.isFinishing());

        assertSignedOutToSplash();
    }
}
