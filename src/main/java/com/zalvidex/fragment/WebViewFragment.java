/*
 * Shows a web page, whose URL comes from the launching intent's "url" extra, in a WebView with
 * JavaScript, pinch zoom without on-screen buttons, and no cache. An action-bar progress item is
 * shown while loading. Its desired visibility is kept in progressVisible so it can be set before
 * the menu exists and applied once the menu is created. The instance is retained across
 * configuration changes, keeping pageUrl and that flag.
 */
package com.zalvidex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zalvidex.R;
import com.zalvidex.base.DeferredFragment;

public class WebViewFragment extends DeferredFragment {


    public static final String simpleName = WebViewFragment.class.getSimpleName();

    private View rootView;
    private MenuItem progressItem;
    /**
     * Remembers the wanted progress state independently of the menu item, which is recreated with
     * the options menu.
     */
    private boolean progressVisible = false;
    private String pageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        setRetainInstance(true);

        // Process arguments
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            readArguments(extras);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_web_view, container, false);

        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupWebView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks the fragment as visible to the user each time state is saved.
        setUserVisibleHint(true);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_progress, menu);

        progressItem = menu.findItem(R.id.menu_progress);

        // Get the progressbar view
        LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A custom progress view is inflated and set as the menu item's action view, so the item
        // shows a spinner instead of an icon.
        View progress = vi.inflate(R.layout.view_ab_progress, null);

        MenuItemCompat.setActionView(progressItem, progress);

        // Applies any visibility requested before the menu existed, for example the true set by
        // setupWebView.
        setProgressVisible(progressVisible);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button is consumed here with no action, so it is not passed to the
                // superclass.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /** PRIVATE CLASS METHODS **/

    private void readArguments(Bundle extras) {
        if (extras.containsKey("url")) {
            pageUrl = (String) extras.get("url");
        }
    }

    /**
     * Safe to call before onCreateOptionsMenu: the item update is skipped but the flag is stored
     * for later.
     */
    void setProgressVisible(boolean visible) {

        if (progressItem != null) {
            progressItem.setVisible(visible);
        }

        progressVisible = visible;
    }

    private void setupWebView() {
        WebView webview = (WebView) rootView.findViewById(R.id.fragment_web_view_webview);

        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.getSettings().setSupportZoom(true);
        // LOAD_NO_CACHE makes every load fetch from the network instead of using stored copies.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // Setup various clients
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewNavigationClient(this));
        webview.setOnKeyListener(new WebViewBackKeyListener(this));
        // Focus is requested so the key listener receives key events, such as back, while the page
        // is shown.
        webview.requestFocus(View.FOCUS_DOWN);
        webview.setOnTouchListener(new WebViewFocusTouchListener(this));

        // Progress is turned on before loading starts; the navigation and touch listeners receive
        // this fragment and can change it later.
        setProgressVisible(true);

        webview.loadUrl(pageUrl);
    }
}
