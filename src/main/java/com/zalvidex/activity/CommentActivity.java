/*
 * Opens a screen for one ConversationDetailEntity, launched through three intent factories that
 * carry a parcelled message, a message URL or a branch value. On Lollipop and later, when a
 * message and a transition name both arrive, onCreate binds a collapsed conversation view into the
 * layout and attaches a listener to the shared-element enter transition. setUpFabListeners caches
 * two floating author menus and a more menu. onBackPressed then closes them one at a time before
 * the screen itself may close. The more menu's controller arrives through bindMenu and is dropped
 * once it has hidden the menu.
 */
package com.zalvidex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.transition.Fade;
import android.transition.Transition;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalvidex.R;
import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.util.TimeOfDayImages;
import com.zalvidex.util.ViewUtils;
import com.zalvidex.view.ConversationViewHolder;
import com.zalvidex.view.FloatingActionsMenu;
import com.zalvidex.view.MoreMenuCallback;
import com.zalvidex.view.MoreMenuController;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class CommentActivity extends AppCompatActivity implements MoreMenuCallback {
    /**
     * Set in bindMenu; onBackPressed calls hideMenu on it once and then nulls it.
     */
    private MoreMenuController menuListener;

    private View remarkFabContainer;
    private FloatingActionsMenu remarkAuthorMenu;
    private View authorFabContainer;
    private FloatingActionsMenu authorMenu;
    private View moreMenu;

    private String transitionName;
    private ConversationDetailEntity message;

    /**
     * The transition name and message let onCreate run the shared-element setup; CLEAR_TOP reuses
     * an instance already in the task.
     */
    public static Intent createIntentForMessage(Context context, ConversationDetailEntity message, String selectedRemarkUrl, String transitionName) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("argument_message", message);
        intent.putExtra("argument_remark_url", selectedRemarkUrl);
        intent.putExtra("argument_transition_name", transitionName);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * NEW_TASK allows a launch from a context that is not an activity. readExtras reads neither
     * URL extra, so a launch from this factory never takes the shared-element branch in onCreate.
     */
    public static Intent createIntentForMessageUrl(Context context, String messageUrl, String selectedRemarkUrl) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("argument_message_url", messageUrl);
        intent.putExtra("argument_remark_url", selectedRemarkUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    public static Intent createIntentForBranch(Context context, String branch_cnv) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("argument_branch_cnv", branch_cnv);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            readExtras(extras);
        }

        // Both fields are set only from createIntentForMessage extras, and both must be non-null
        // to enter this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && transitionName != null && message != null) {
            getWindow().setExitTransition(new Fade());
            // The shared-element enter transition is held back until startPostponedEnterTransition
            // is called.
            supportPostponeEnterTransition();

            final View view = getWindow().getDecorView();
            view.getViewTreeObserver().addOnPreDrawListener(new RunOnUiFragment(this, view));

            FrameLayout conversationRoot = (FrameLayout) findViewById(R.id.activity_comment_conversation);
            conversationRoot.setVisibility(View.VISIBLE);
            ConversationViewHolder holder = new ConversationViewHolder(this, conversationRoot);

            conversationRoot.addView(holder.getItemView());
            holder.bindCollapsed(transitionName, message, null);
            Transition trans = getWindow().getSharedElementEnterTransition();
            trans.addListener(new CommentTransitionEndListener(this, conversationRoot, holder));
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ViewUtils.setUpActionBar(this, getSupportActionBar(), getString(R.string.title_comment));

        setUpFabListeners();
    }

    @Override
    public void onResume() {
        super.onResume();

        ImageView backgroundImage = (ImageView) findViewById(R.id.activity_comment_background);
        TimeOfDayImages.applyTimeOfDayBackground(backgroundImage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Sends the toolbar home button through onBackPressed, so an open menu collapses
            // before the screen closes.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Overlays close in a fixed order: author menu, then remark-author menu, then more menu.
        // The activity closes only when none is visible. Pressing back while the more menu is
        // visible but its controller is already null does nothing.
        if (authorFabContainer != null && authorFabContainer.getVisibility() == View.VISIBLE) {
            authorMenu.collapse();
        } else if (remarkFabContainer != null && remarkFabContainer.getVisibility() == View.VISIBLE) {
            remarkAuthorMenu.collapse();
        } else if (moreMenu != null && moreMenu.getVisibility() == View.VISIBLE) {
            if (menuListener != null) {
                menuListener.hideMenu();
                menuListener = null;
            }
        } else {

            super.onBackPressed();
        }
    }

    @Override
    public void bindMenu(MoreMenuController menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Flushes the queued Mixpanel events as the activity is destroyed.
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN");
        mixpanel.flush();
    }

    /**
     * Must run after setContentView, because it looks up the views that onBackPressed reads from
     * these fields; until then they are null. One listener instance handles taps on all three
     * overlays.
     */
    private void setUpFabListeners() {

        CommentBackListener backListener = new CommentBackListener(this);

        authorFabContainer = findViewById(R.id.view_author_fab_container);
        authorFabContainer.setOnClickListener(backListener);
        authorMenu = (FloatingActionsMenu) findViewById(R.id.view_author_menu_author);

        remarkFabContainer = findViewById(R.id.view_author_fab_remark_container);
        remarkFabContainer.setOnClickListener(backListener);
        remarkAuthorMenu = (FloatingActionsMenu) findViewById(R.id.view_author_menu_remark_author);

        moreMenu = findViewById(R.id.view_more_menu);
        moreMenu.setOnClickListener(backListener);
    }

    private void readExtras(Bundle extras) {
        if (extras.containsKey("argument_transition_name")) {
            transitionName = (String) extras.get("argument_transition_name");
        }

        if (extras.containsKey("argument_message")) {
            message = (ConversationDetailEntity) extras.get("argument_message");
        }
    }
}
