/*
 * Checks that a private-message draft is kept for up to 24 hours. The test types into the compose
 * screen for a post's author, then moves the draft's saved time in InputDraftStore back and
 * reopens the screen. Each openMessageTo builds a fresh activity for the same post, so any text it
 * shows must come from the store. The two back-dated times sit on either side of the 24-hour
 * limit.
 */
package com.zalvidex.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.zalvidex.BackendTestCase;
import com.zalvidex.R;
import com.zalvidex.action.NavigationTarget;
import com.zalvidex.activity.PrivateConversationComposeActivity;
import com.zalvidex.util.InputDraftStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Unfinished text is kept for 24 hours: a private message to a post's author, left and opened
 * again.
 */
public class DraftTest extends BackendTestCase {

    /**
     * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    private EditText openMessageTo(String post) {
        return Robolectric.buildActivity(PrivateConversationComposeActivity.class,
                PrivateConversationComposeActivity.createComposeIntent(RuntimeEnvironment.getApplication(), post, "Teacher"))
                .setup().get().findViewById(R.id.fragment_private_conversation_compose_message);
    }

    @Test
    public void aDraftComesBackWithin24HoursAndNotAfter() throws Exception {
        signIn(MEMBER_PHONE);
        String post = get("/api/conversations", "conversations").getAsJsonArray("conversations")
                .get(0).getAsJsonObject().get("conversation-url").getAsString();
        openMessageTo(post).setText("About the on-call");
        // The store is opened for NavigationTarget.PM_CONVERSATION, and the draft is keyed by the
        // post URL, the same key passed to putDate.
        InputDraftStore drafts = new InputDraftStore(RuntimeEnvironment.getApplication(), NavigationTarget.PM_CONVERSATION);

        // 23 hours old is inside the limit, so the text must come back.
        drafts.putDate(post, System.currentTimeMillis() - 23 * HOUR);
        assertEquals("About the on-call", openMessageTo(post).getText().toString());

        // 24 hours plus 1 ms (86,400,001 ms old) is just past the limit, so the screen must open
        // empty.
        drafts.putDate(post, System.currentTimeMillis() - 24 * HOUR - 1);
        assertEquals("", openMessageTo(post).getText().toString());
    }
}
