/*
 * Shows a screen titled from title_my_comments, with a blurred time-of-day background applied
 * again on each resume. An author floating menu and a more menu lie over the content.
 * onBackPressed closes whichever is visible before the activity itself. The more menu's controller
 * arrives through bindMenu and is cleared after it hides the menu.
 */
package com.zalvidex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.zalvidex.R;
import com.zalvidex.util.TimeOfDayImages;
import com.zalvidex.util.ViewUtils;
import com.zalvidex.view.FloatingActionsMenu;
import com.zalvidex.view.MoreMenuCallback;
import com.zalvidex.view.MoreMenuController;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class MyCommentsActivity extends AppCompatActivity implements MoreMenuCallback {
    /**
     * Set by bindMenu; onBackPressed uses it once and then nulls it.
     */
    private MoreMenuController menuListener;

    private View fabContainer;
    private FloatingActionsMenu authorMenu;
    private View moreMenu;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MyCommentsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comments);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ViewUtils.setUpActionBar(this, getSupportActionBar(), getString(R.string.title_my_comments));

        setUpFabListeners();
    }

    @Override
    public void onResume() {
        super.onResume();

        ImageView backgroundImage = (ImageView) findViewById(R.id.activity_my_comments_background);
        TimeOfDayImages.applyBlurredBackground(backgroundImage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home finishes the activity directly, so unlike the back key it does not collapse an
            // open menu first.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The author menu is checked before the more menu. If the more menu is visible but its
        // controller was already cleared, the press is consumed with no effect.
        if (fabContainer != null && fabContainer.getVisibility() == View.VISIBLE) {
            authorMenu.collapse();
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
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN");
        mixpanel.flush();
    }

    /**
     * Must follow setContentView, since it looks up the overlay views; both overlays share one
     * click listener.
     */
    private void setUpFabListeners() {

        MyCommentsBackListener backListener = new MyCommentsBackListener(this);

        fabContainer = findViewById(R.id.view_author_fab_container);
        fabContainer.setOnClickListener(backListener);
        authorMenu = (FloatingActionsMenu) findViewById(R.id.view_author_menu_author);

        moreMenu = findViewById(R.id.view_more_menu);
        moreMenu.setOnClickListener(backListener);
    }
}
