package com.zalvidex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.gson.GsonBuilder;
import com.zalvidex.BackendUrlRewriter;
import com.zalvidex.entity.AuthorizationEntity;
import com.zalvidex.entity.AuthorizationSendEntity;
import com.zalvidex.entity.HandleTokenEntity;
import com.zalvidex.entity.HandleTokenSendEntity;
import com.zalvidex.entity.RootEntity;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.entity.StatusEntity;
import com.zalvidex.stub.BackendStub;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** The sign-in calls as com.zalvidex.api builds them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInFlowTest {

    private static final String SAMPLE = "https://api.sample.example";
    private static final String BACKEND = "https://api.backend.example";
    /** A member in the stand-in's seed data. */
    private static final String PHONE = "15550100001";
    private static final String DEVICE = "GAID-test";

    private BackendStub stub;
    private RequestQueue queue;

    @Before
    public void setUp() throws Exception {
        stub = BackendStub.start(0);
        queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication(),
                new HurlStack(new BackendUrlRewriter(stub.baseUrl())));
    }

    @After
    public void tearDown() {
        queue.stop();
        stub.stop();
    }

    @Test
    public void signsInWithTheSentCodeAndRefusesAnother() throws Exception {
        RootEntity root = (RootEntity) send(0, SAMPLE + "/api/", RootEntity.class, "Accept", "root", 9, null, null);

        HandleTokenSendEntity origin = new HandleTokenSendEntity();
        origin.setDeviceId(DEVICE);
        origin.setOriginCode("0ao~10700030001L");
        HandleTokenEntity handle = (HandleTokenEntity) send(1, BACKEND + root.getHandleURL(),
                HandleTokenEntity.class, "Content-Type", "origin-code", 0, null, origin);

        send(1, BACKEND + root.getRequestVerificationURL(), StatusEntity.class, "Content-Type",
                "verification-request", 0, null, new AuthorizationSendEntity(DEVICE, PHONE));
        String code = stub.lastCode(PHONE);
        String wrong = String.format("%04d", (Integer.parseInt(code) + 1) % 10000);

        VolleyError refused = (VolleyError) send(1, BACKEND + root.getAuthenticationURL(),
                AuthorizationEntity.class, "Content-Type", "sms-authentication", 3, null,
                new AuthorizationSendEntity(PHONE, DEVICE, handle.getHandleToken(), wrong));
        assertEquals(422, refused.networkResponse.statusCode);
        assertTrue(new String(refused.networkResponse.data, StandardCharsets.UTF_8).contains("incorrect-code"));

        AuthorizationEntity auth = (AuthorizationEntity) send(1, BACKEND + root.getAuthenticationURL(),
                AuthorizationEntity.class, "Content-Type", "sms-authentication", 3, null,
                new AuthorizationSendEntity(PHONE, DEVICE, handle.getHandleToken(), code));
        assertEquals("session", auth.getLocationScheme());

        SessionEntity session = (SessionEntity) send(0, SAMPLE + auth.getLocation(), SessionEntity.class,
                "Accept", "session", 15, auth.getSessionToken(), null);
        assertNotNull(session.getDashboardURL());
        assertFalse(session.isRequiresHamletOnboarding());
    }

    /** Sends one EntityRequest with the headers and body the api classes build; returns the reply or the error. */
    private <T> Object send(int method, String url, Class<T> type, String header, String scheme, int version,
                            String token, Object body) throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put(header, "application/json; scheme=" + scheme + "; version=" + version);
        if (token != null) {
            headers.put("x-session-token", token);
        }
        JSONObject json = body == null ? null : new JSONObject(new GsonBuilder().create().toJson(body));
        AtomicReference<Object> result = new AtomicReference<>();
        queue.add(new EntityRequest<T>(method, url, type, headers, json, result::set, result::set));
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(url, result.get());
        return result.get();
    }
}
