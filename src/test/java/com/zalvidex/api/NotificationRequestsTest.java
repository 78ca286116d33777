package com.zalvidex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zalvidex.BackendTestCase;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.action.AppState;
import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.NotificationEntity;
import com.zalvidex.entity.NotificationSendEntity;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.entity.StatusEntity;
import com.zalvidex.util.AppPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** The push calls the app offers (no push service calls them yet), against the backend stand-in. */
public class NotificationRequestsTest extends BackendTestCase {

    private static final String NEWCOMER = "15550100101";

    private final Context context = RuntimeEnvironment.getApplication();
    private final AtomicReference<Object> reply = new AtomicReference<>();

    private Object await() {
        waitUntil("a reply", () -> reply.get() != null);
        return reply.getAndSet(null);
    }

    @Test
    public void registersThePushTokenAndFetchesThePushedNotice() throws Exception {
        join(NEWCOMER);
        signIn(NEWCOMER);
        // A new member's welcome message is their first notice; a push names it by its key.
        String noticeUrl = get("/api/notices", "notices").getAsJsonArray("notices").get(0)
                .getAsJsonObject().get("notice-url").getAsString();
        String key = noticeUrl.substring(noticeUrl.lastIndexOf('/') + 1);

        BetterCompanyApplication.getInstance().runWhenSessionReady(new SessionCallback() {
            @Override
            public void onSessionLoaded(SessionEntity session) {
                reply.set(session);
            }

            @Override
            public void onError(VolleyError error) {
                reply.set(error);
            }
        });
        SessionEntity session = (SessionEntity) await();
        AppPreferences prefs = new AppPreferences(context);

        NotificationRequests.postGcmToken(session.getNotificationTokenURL(), new NotificationSendEntity(),
                prefs.getSessionToken(), context, "test", reply::set, reply::set);
        assertTrue(await() instanceof StatusEntity);
        assertNotNull(backend.pushToken(NEWCOMER));

        NotificationRequests.listNotifications(prefs.getNotificationUrl(), prefs.getSessionToken(), context,
                "test", key, AppState.BACKGROUND, reply::set, reply::set);
        NotificationEntity notice = (NotificationEntity) await();
        assertEquals(noticeUrl, notice.getNoticeUrl());
        assertEquals("participant-created", notice.getKind());
        assertFalse(notice.isPublic());
    }
}
