package com.zalvidex.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.zalvidex.R;
import com.zalvidex.databinding.ActivityWebviewBinding;
import com.zalvidex.util.ViewUtils;

/**
 * Shows a web page (extra "url", read by WebViewFragment in the layout) under a toolbar with the
 * given title.
 */
public class WebViewActivity extends AppCompatActivity {
    private static final String ARGUMENT_URL = "url";
    private static final String ARGUMENT_TITLE = "argument_title";

    private ActivityWebviewBinding binding;

    public static Intent newIntent(Context context, String url, int titleRes) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(ARGUMENT_URL, url);
        intent.putExtra(ARGUMENT_TITLE, titleRes);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);

        setSupportActionBar(binding.toolbar.toolbar);
        ViewUtils.setUpActionBar(this, getSupportActionBar(), getString(getIntent().getIntExtra(ARGUMENT_TITLE, R.string.app_name)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
