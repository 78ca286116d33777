/*
 * Shows a full-screen layout with no window animations: onCreate lays the content out behind the
 * system bars and clears the window animations, and back navigation finishes without a transition.
 */
package com.zalvidex.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zalvidex.R;

public class BlockActivity extends AppCompatActivity {
    /**
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance in the task instead
     * of stacking a second copy.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, BlockActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Comes after super.onBackPressed so the finish it triggers plays no exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        DataBindingUtil.setContentView(this, R.layout.activity_block);
        getWindow().setWindowAnimations(0);
    }
}
