package com.zalvidex.fragment;

import static com.zalvidex.fragment.Screens.text;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvidex.BackendTestCase;
import com.zalvidex.activity.CommentActivity;
import com.zalvidex.util.AppPreferences;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The post screen against the backend stand-in, signed in as the seeded member. The screen is
 * tall enough for the whole list.
 */
@Config(qualifiers = "w360dp-h2000dp")
abstract class CommentScreenCase extends BackendTestCase {

    static final String QUESTION = "on call every weekend";
    static final String OTHERS_COMMENT = "Check what your contract says";
    static final String MY_COMMENT = "we got it written down";

    ActivityController<CommentActivity> controller;
    CommentActivity activity;
    CommentFragment fragment;

    @Before
    public void signInMember() throws Exception {
        signIn(MEMBER_PHONE);
        new AppPreferences(RuntimeEnvironment.getApplication()).setThanksTooltip(true);
    }

    /** The i-th post of the public feed, newest first, as the stand-in has it. */
    JsonObject post(int i) throws Exception {
        return get("/api/conversations", "conversations").getAsJsonArray("conversations").get(i).getAsJsonObject();
    }

    JsonArray remarks(JsonObject post) throws Exception {
        return get(post.get("remarks-url").getAsString(), "remarks").getAsJsonArray("remarks");
    }

    void open(Intent intent) {
        controller = Robolectric.buildActivity(CommentActivity.class, intent).setup();
        activity = controller.get();
        fragment = (CommentFragment) activity.getSupportFragmentManager().findFragmentByTag("CommentFragment");
    }

    /** Opens the i-th post by its URL and waits for its comments. */
    JsonObject openPost(int i, String comment) throws Exception {
        JsonObject post = post(i);
        open(CommentActivity.createIntentForMessageUrl(RuntimeEnvironment.getApplication(),
                post.get("conversation-url").getAsString(), null));
        waitUntil("comments shown", () -> shown().contains(comment));
        return post;
    }

    String shown() {
        return text(fragment.binding.commentsRecycler);
    }

    void sendComment(String comment) {
        fragment.binding.commentInput.setText(comment);
        fragment.binding.commentSend.performClick();
    }

}
