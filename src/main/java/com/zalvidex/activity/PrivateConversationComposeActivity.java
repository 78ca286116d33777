/*
 * Hosts the private message composer behind a toolbar with a back arrow. Each of its two factory
 * methods supplies an author plus either a conversation URL or a remark URL, under plain string
 * keys. onCreate only sets up the layout and the toolbar title. Back presses are logged to
 * analytics before normal back handling, and onDestroy flushes Mixpanel.
 */
package com.zalvidex.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.zalvidex.R;
import com.zalvidex.databinding.ActivityPrivateConversationComposeBinding;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.ViewUtils;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateConversationComposeActivity extends AppCompatActivity {
    public static Intent createComposeIntent(Context context,
                                             String conversationUrl,
                                             String author) {
        Intent intent = new Intent(context, PrivateConversationComposeActivity.class);
        intent.putExtra("conversation_url", conversationUrl);
        intent.putExtra("author", author);
        // Unlike the factory methods of the other screens, neither builder here adds intent flags.
        return intent;
    }

    public static Intent createRemarkComposeIntent(Context context,
                                                   String remarkUrl,
                                                   String author) {
        Intent intent = new Intent(context, PrivateConversationComposeActivity.class);
        intent.putExtra("remark_url", remarkUrl);
        intent.putExtra("author", author);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is kept as a local rather than a field, because nothing outside onCreate
        // uses it.
        ActivityPrivateConversationComposeBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_private_conversation_compose);
        setSupportActionBar(binding.toolbar.toolbar);

        ActionBar actionBar = getSupportActionBar();
        ViewUtils.setupBackActionBar(this, actionBar, getString(R.string.title_private_message));
    }

    @Override
    public void onBackPressed() {
        JSONObject data = new JSONObject();
        // put throws only for a null key or a non-finite number, which these literals never are;
        // if it did throw, the hit would still be sent with whatever keys were already added.
        try {
            data.put("location", "compose-pm");
            data.put("type", "pm");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tracked before super.onBackPressed so the event is recorded while the activity is still
        // running.
        AnalyticsTracker.trackHit(this, "back", data);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Sends any Mixpanel events still queued as the composer is destroyed.
        MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN").flush();
    }
}
