package com.zalvidex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvidex.stub.BackendStub;
import com.zalvidex.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app against the backend stand-in, started on a free port and set as the app's backend
 * for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestCase {

    /** A member in the stand-in's seed data. */
    protected static final String MEMBER_PHONE = "15550100001";
    protected static final String DEVICE_ID = "test-device";

    protected BackendStub backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendStub.start(0);
        System.setProperty(BackendUrlRewriter.PROPERTY, backend.baseUrl());
    }

    @After
    public void stopBackend() {
        ((BetterCompanyApplication) RuntimeEnvironment.getApplication()).getRequestQueue().stop();
        System.clearProperty(BackendUrlRewriter.PROPERTY);
        backend.stop();
    }

    /** Runs the main looper until the condition holds; fails after 20 seconds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** The scroll listeners a list holds, which the support library keeps to itself. */
    protected static int scrollListeners(RecyclerView list) throws ReflectiveOperationException {
        Field field = RecyclerView.class.getDeclaredField("mScrollListeners");
        field.setAccessible(true);
        return ((List<?>) field.get(list)).size();
    }

    /** Takes the device off the network (as the app sees it) or puts it back on. */
    protected static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * The app's push service, as the manifest names it for the push SDK, created as the SDK does;
     * a test does the push server's part by calling it.
     */
    protected static FirebaseMessagingService pushService() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        String name = context.getPackageManager().resolveService(new Intent("com.google.firebase.MESSAGING_EVENT")
                .setPackage(context.getPackageName()), 0).serviceInfo.name;
        return (FirebaseMessagingService) Robolectric.buildService(Class.forName(name).asSubclass(Service.class))
                .create().get();
    }

    /** Hands the push the stand-in printed last for this member to the app's push service. */
    protected void push(String phone) throws ClassNotFoundException {
        Bundle data = new Bundle();
        data.putString("n", backend.lastPush(phone));
        pushService().onMessageReceived(new RemoteMessage(data));
    }

    /**
     * Signs the phone number in on the stand-in, the way the app's sign-in does, and stores what
     * the app keeps: a member gets a session, a new person a setup. Returns the stored location.
     */
    protected String signIn(String phone) throws IOException {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        prefs.setDeviceId(DEVICE_ID);
        JsonObject handle = new JsonObject();
        handle.addProperty("device-id", DEVICE_ID);
        handle.addProperty("origin-code", "0");
        String handleToken = send("POST", "/api/handles", "origin-code", handle, null)
                .body.get("handle-token").getAsString();
        prefs.setHandleToken(handleToken);

        JsonObject number = new JsonObject();
        number.addProperty("device-id", DEVICE_ID);
        number.addProperty("telephone-number", phone);
        send("POST", "/api/verifications", "verification-request", number, null);
        number.addProperty("handle-token", handleToken);
        number.addProperty("verification-code", backend.lastCode(phone));
        Reply reply = send("POST", "/api/authentications", "sms-authentication", number, null);
        String location = reply.connection.getHeaderField("location");
        if ("session".equals(reply.connection.getHeaderField("x-location-scheme"))) {
            prefs.setSessionUrl(location);
            prefs.setSessionToken(reply.connection.getHeaderField("x-session-token"));
        } else {
            prefs.setSetupUrl(location);
        }
        return location;
    }

    /**
     * Makes a new member on the stand-in, as onboarding does (a teacher, employed), without signing
     * the app in; returns the member's session token. signIn(phone) then signs the app in as them.
     */
    protected String join(String phone) throws IOException {
        JsonObject number = new JsonObject();
        number.addProperty("telephone-number", phone);
        send("POST", "/api/verifications", "verification-request", number, null);
        number.addProperty("verification-code", backend.lastCode(phone));
        String setup = send("POST", "/api/authentications", "sms-authentication", number, null)
                .connection.getHeaderField("location");
        JsonObject profile = new JsonObject();
        profile.addProperty("title-url", firstUrl("/api/titles?name=Teacher", "titles"));
        profile.addProperty("work-status-url", firstUrl("/api/work-statuses", "work-statuses"));
        return send("POST", setup + "/profile", "profile-content", profile, null)
                .connection.getHeaderField("x-session-token");
    }

    private String firstUrl(String path, String list) throws IOException {
        return send("GET", path, list, null, null).body.getAsJsonArray(list).get(0)
                .getAsJsonObject().get("url").getAsString();
    }

    /** GETs a stand-in path with the stored session token; the JSON reply. */
    protected JsonObject get(String path, String scheme) throws IOException {
        String token = new AppPreferences(RuntimeEnvironment.getApplication()).getSessionToken();
        return send("GET", path, scheme, null, token).body;
    }

    /** A reply of the stand-in. */
    protected static final class Reply {
        public final HttpURLConnection connection;
        public final JsonObject body;

        Reply(HttpURLConnection connection, JsonObject body) {
            this.connection = connection;
            this.body = body;
        }
    }

    /** Sends one call to the stand-in, with its scheme in Content-Type (with a body) or Accept. */
    protected Reply send(String method, String path, String scheme, JsonObject body, String token)
            throws IOException {
        HttpURLConnection connection =
                (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        String type = "application/json; scheme=" + scheme;
        connection.setRequestProperty(body == null ? "Accept" : "Content-Type", type);
        if (token != null) {
            connection.setRequestProperty("x-session-token", token);
        }
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        if (status >= 400) {
            throw new IOException(method + " " + path + " -> " + status + " " + text);
        }
        return new Reply(connection, text.isEmpty() ? null : JsonParser.parseString(text).getAsJsonObject());
    }
}
