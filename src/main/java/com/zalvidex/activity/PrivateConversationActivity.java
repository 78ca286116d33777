/*
 * Shows a private conversation, with a toolbar logo and title taken from the other party. Intents
 * carry either a conversation URL or a full ConversationDetailEntity. onCreate fills the header
 * only for the entity form, and sets up a title-less logo bar when there are no extras at all.
 * showConversation is public and can be called again with another conversation to refill the
 * header.
 */
package com.zalvidex.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zalvidex.R;
import com.zalvidex.databinding.ActivityPrivateConversationBinding;
import com.zalvidex.entity.AuthorEntity;
import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.util.AvatarResolver;
import com.zalvidex.util.TimeOfDayImages;
import com.zalvidex.util.ViewUtils;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class PrivateConversationActivity extends AppCompatActivity {
    private static final String ARGUMENT_CONVERSATION_URL = "argument_conversation_url";
    private static final String ARGUMENT_CONVERSATION = "argument_conversation";

    private ActivityPrivateConversationBinding binding;

    public static Intent createIntentFromUrl(Context context, String conversationUrl) {
        Intent intent = new Intent(context, PrivateConversationActivity.class);
        intent.putExtra(ARGUMENT_CONVERSATION_URL, conversationUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent createIntent(Context context, ConversationDetailEntity conversation) {
        Intent intent = new Intent(context, PrivateConversationActivity.class);
        intent.putExtra(ARGUMENT_CONVERSATION, conversation);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        binding = DataBindingUtil.setContentView(this, R.layout.activity_private_conversation);

        // The toolbar has to be installed as the support action bar before getSupportActionBar can
        // return it.
        setSupportActionBar(binding.toolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();

        Bundle arguments = getIntent().getExtras();
        // With extras but no parcelable conversation, as from createIntentFromUrl, the action bar
        // is left unconfigured here.
        if (arguments != null) {
            ConversationDetailEntity conversation = arguments.getParcelable(ARGUMENT_CONVERSATION);
            if (conversation != null) {
                showConversation(conversation);
            }
        } else {
            ViewUtils.setupLogoActionBar(this, actionBar, null);
        }
    }

    public void showConversation(ConversationDetailEntity conversation) {
        ActionBar actionBar = getSupportActionBar();

        // Stays empty when the initiator is the user and the participant list is null or empty, so
        // the header gets an empty title.
        String title = "";

        // When the initiator is flagged as the user, the header shows the first participant;
        // otherwise it shows the initiator.
        if (conversation.getInitiator().isUser()) {
            if (conversation.getParticipantList() != null && !conversation.getParticipantList().isEmpty()) {
                binding.toolbar.toolbar.setLogo(AvatarResolver.getAvatarResource(
                        ((AuthorEntity) conversation.getParticipantList().get(0)).getAvatar(),
                        ((AuthorEntity) conversation.getParticipantList().get(0)).isBlocked()
                ));
                title = ((AuthorEntity) conversation.getParticipantList().get(0)).getTitle();
            }
        } else {
            binding.toolbar.toolbar.setLogo(AvatarResolver.getAvatarResource(
                    conversation.getInitiator().getAvatar(),
                    conversation.getInitiator().isBlocked()
            ));
            title = conversation.getInitiator().getTitle();
        }

        ViewUtils.setupLogoActionBar(this, actionBar, title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume through the shared time-of-day helper rather than a local
        // switch.
        TimeOfDayImages.applyTimeOfDayBackground(binding.background);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN").flush();
    }
}
