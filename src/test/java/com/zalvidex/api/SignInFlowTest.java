/*
 * Calls the app's sign-in requests in the order a user would, without any screen. It fetches the
 * root, gets a handle token with an origin code, asks for a verification code, has a wrong code
 * refused and the sent code accepted, then stores the session and loads it through the
 * application. One AtomicReference receives both successes and errors, so each call is awaited
 * before the next is sent.
 */
package com.zalvidex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zalvidex.BackendTestCase;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.entity.AuthorizationEntity;
import com.zalvidex.entity.AuthorizationSendEntity;
import com.zalvidex.entity.HandleTokenEntity;
import com.zalvidex.entity.HandleTokenSendEntity;
import com.zalvidex.entity.RootEntity;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.util.AppPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/** The app's own sign-in calls, through com.zalvidex.api, against the backend stand-in. */
public class SignInFlowTest extends BackendTestCase {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AtomicReference<Object> reply = new AtomicReference<>();

    private Object await() {
        waitUntil("a reply", () -> reply.get() != null);
        // Clears the reply while reading it, so the next await waits for a fresh answer rather
        // than seeing the old one.
        return reply.getAndSet(null);
    }

    @Test
    public void signsInWithTheSentCodeAndRefusesAnother() {
        RootApi.fetchRoot(reply::set, reply::set, context, "test");
        RootEntity root = (RootEntity) await();

        HandleTokenSendEntity origin = new HandleTokenSendEntity();
        origin.setDeviceId(DEVICE_ID);
        origin.setOriginCode("0");
        AuthRequests.requestOriginCode(root.getHandleURL(), origin, context, "test", reply::set, reply::set);
        String handle = ((HandleTokenEntity) await()).getHandleToken();

        AuthRequests.requestVerification(root.getRequestVerificationURL(),
                new AuthorizationSendEntity(DEVICE_ID, MEMBER_PHONE), context, "test", reply::set, reply::set);
        await();
        String code = backend.lastCode(MEMBER_PHONE);
        // Gives a four-digit code that differs from the sent one: "0420" becomes "0421" and "9999"
        // becomes "0000".
        String wrong = String.format("%04d", (Integer.parseInt(code) + 1) % 10000);

        AuthRequests.sendSmsAuthentication(root.getAuthenticationURL(),
                new AuthorizationSendEntity(MEMBER_PHONE, DEVICE_ID, handle, wrong), context, "test",
                reply::set, reply::set);
        VolleyError refused = (VolleyError) await();
        // A wrong code is refused with status 422 and a body mentioning "incorrect-code".
        assertEquals(422, refused.networkResponse.statusCode);
        assertEquals(true, new String(refused.networkResponse.data, StandardCharsets.UTF_8)
                .contains("incorrect-code"));

        AuthRequests.sendSmsAuthentication(root.getAuthenticationURL(),
                new AuthorizationSendEntity(MEMBER_PHONE, DEVICE_ID, handle, code), context, "test",
                reply::set, reply::set);
        AuthorizationEntity auth = (AuthorizationEntity) await();
        // A correct code answers with a session location scheme.
        assertEquals("session", auth.getLocationScheme());

        AppPreferences prefs = new AppPreferences(context);
        // The session URL and token are stored before the application is asked for the session.
        prefs.setSessionUrl(auth.getLocation());
        prefs.setSessionToken(auth.getSessionToken());
        BetterCompanyApplication.getInstance().runWhenSessionReady(new com.zalvidex.callbacks.SessionCallback() {
            @Override
            public void onSessionLoaded(SessionEntity session) {
                reply.set(session);
            }

            @Override
            public void onError(VolleyError error) {
                reply.set(error);
            }
        });
        // Either callback sets the reply, so an error makes this cast throw instead of leaving the
        // wait to time out.
        assertNotNull(((SessionEntity) await()).getDashboardURL());
    }
}
