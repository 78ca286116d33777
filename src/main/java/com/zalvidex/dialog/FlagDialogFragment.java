/*
 * Lets the user pick a reason from a server-supplied list and posts it to the flag URL given to
 * newInstance. Loading takes two requests: sendFlag fetches the root entity, and its response
 * stores root and re-enters loadReasons, which then lists reasons from root's reasons URL. The
 * list response fills reasons and builds one radio button per entry. The Flag button calls
 * submitReason, and a successful post calls onFlagged on the host and dismisses. Each response
 * reaches the fragment as a task passed to runWhenReady, and contentState records the visible
 * layout so a recreated view can restore it.
 */
package com.zalvidex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.R;
import com.zalvidex.api.FlagRequests;
import com.zalvidex.api.RootApi;
import com.zalvidex.base.DeferredDialogFragment;
import com.zalvidex.entity.FlagEntity;
import com.zalvidex.entity.FlagListEntity;
import com.zalvidex.entity.FlagSendEntity;
import com.zalvidex.entity.RootEntity;
import com.zalvidex.entity.StatusEntity;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.NetworkUtils;
import com.zalvidex.view.ViewState;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FlagDialogFragment extends DeferredDialogFragment {

    public static final String TAG = FlagDialogFragment.class.getCanonicalName();

    // UI
    FlagDialogCallback callback;
    /**
     * Inflated in onCreateDialog and nulled in onDestroyView; populateReasons and the show methods
     * dereference it, so they need a live view.
     */
    View dialogView;

    // Data
    private String flagUrl;
    boolean isComment;
    /**
     * Cached root entity; while it is null, loadReasons fetches it first. It survives
     * configuration changes with the retained instance.
     */
    RootEntity root;
    /**
     * Position in this list is each radio button's tag; FlagListResponseTask replaces its contents
     * in place and FlagDialogButtonListener reads it.
     */
    List<FlagEntity> reasons = new ArrayList<FlagEntity>();

    /**
     * Null until a show method first runs; onActivityCreated uses it to choose between loading and
     * restoring.
     */
    private ViewState contentState;

    // Public
    public static FlagDialogFragment newInstance(String flagUrl, boolean isComment) {
        FlagDialogFragment fragment = new FlagDialogFragment();

        Bundle arguments = new Bundle();
        arguments.putString("flag_url", flagUrl);
        arguments.putBoolean("remark", isComment);

        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // Retained so root, reasons and contentState survive configuration changes.
        setRetainInstance(true);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dialogue", "feedback");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logged in onCreate, which a retained instance does not run again on rotation.
        AnalyticsTracker.trackView(getActivity(), "dialogue ", jsonObject);

        Bundle arguments = getArguments();
        if (arguments != null) {
            readArguments(arguments);
        }

        // Ensure correct interface has been implemented
        try {
            // Without a target fragment the activity must implement FlagDialogCallback; otherwise
            // a ClassCastException names the offending host.
            if (getTargetFragment() == null) {
                callback = (FlagDialogCallback) getActivity();
            } else {
                callback = (FlagDialogCallback) getTargetFragment();
            }
        } catch (ClassCastException cce) {
            throw new ClassCastException(String.valueOf(getTargetFragment() == null ? getActivity() : getTargetFragment())
                    + " must implement " + FlagDialogCallback.class.getName());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(getDialog()!=null) getDialog().setCanceledOnTouchOutside(true);

        // The retained instance outlives its activity, so the callback is taken again from the
        // current host.
        callback = (FlagDialogCallback) (getTargetFragment() == null ? getActivity() : getTargetFragment());

        // A first show or an OFFLINE state starts the load; the other states rebuild the new view
        // from data already held.
        if(contentState==null || contentState==ViewState.OFFLINE){
            loadReasons();
        }
        else if(contentState==ViewState.CONTENT) {
            // The view is freshly inflated, so the buttons are rebuilt from the retained reasons.
            if(reasons!=null) populateReasons();
            showContent();
        }
        else if(contentState == ViewState.PROGRESS){
            // A request is still outstanding; its response later replaces the spinner.
            showProgress();
        }
        else if(contentState == ViewState.CONTENTPROGRESS){
            // A flag post is in flight; the list stays visible under the progress indicator.
            showContentAndProgress();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the dismiss message keeps view teardown on rotation from being delivered as a
        // dismissal.
        if (getDialog() != null && getRetainInstance()) getDialog().setDismissMessage(null);
        super.onDestroyView();

        // Cleared so the retained fragment doesn't hold the old view; anything that touches
        // dialogView must run while a new view exists.
        dialogView = null;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Cancels the requests started here, all tagged dialog_flag; for a retained fragment this
        // runs on final destruction, not on rotation.
        BetterCompanyApplication.getInstance().cancelPendingRequests("dialog_flag");
    }


    // UI creation

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = new ContextThemeWrapper(getActivity(), getDialogTheme(true));
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        dialogView = getActivity()
                .getLayoutInflater()
                .inflate(R.layout.dialog_flag, null);

        TextView title = (TextView)dialogView.findViewById(R.id.dialog_flag_title);
        // isComment, read from the remark argument, picks the comment or post title.
        if(isComment){
            title.setText(R.string.dialog_flag_title_comment);
        }
        else{
            title.setText(R.string.dialog_flag_title_post);
        }

        builder.customView(dialogView, false)
                .positiveText(getString(R.string.dialog_flag_flag))
                .negativeText(getString(R.string.dialog_flag_cancel))
                .positiveColor(ContextCompat.getColor(getActivity(), R.color.global_text_tertiary))
                .negativeColor(ContextCompat.getColor(getActivity(), R.color.global_text_tertiary))
                .autoDismiss(false)
                .callback(new FlagDialogButtonListener(this));

        return builder.build();
    }

    // Request listeners

    private Response.ErrorListener sendErrorListener = new SendErrorListener(this);
    /**
     * One response and one error listener for each request: flag post, reason list and root. Each
     * passes its result on as a task.
     */
    private Response.Listener<StatusEntity> sendResponseListener = new SendResponseListener(this);

    private Response.ErrorListener listErrorListener = new FlagListErrorListener(this);
    private Response.Listener<FlagListEntity> listResponseListener = new FlagListResponseListener(this);

    private Response.ErrorListener rootErrorListener = new RootErrorListener2(this);
    private Response.Listener<RootEntity> rootResponseListener = new RootResponseListener2(this);

    // Private methods

    private int getDialogTheme(boolean isLight) {
        return isLight ?
                android.R.style.Theme_DeviceDefault_Light_Dialog : android.R.style.Theme_DeviceDefault_Dialog;
    }

    private void readArguments(Bundle arguments) {
        flagUrl = arguments.getString("flag_url");
        // A missing remark key gives false.
        isComment = arguments.getBoolean("remark");
    }

    /**
     * Fetches the root entity, not the flag; RootResponseTask2 stores it and calls loadReasons
     * again.
     */
    private void sendFlag(){
        if (NetworkUtils.isOnline(getActivity())) {
            showProgress();
            RootApi.fetchRoot(rootResponseListener, rootErrorListener, getActivity(), "dialog_flag");
        } else {
            // When offline, only a toast appears. contentState is left unchanged, so a later
            // onActivityCreated with null state retries.
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
        }
    }

    final void loadReasons(){
        // Without root the reasons URL is unknown, so the root is fetched first.
        if(root==null){
            sendFlag();
        }
        else if (NetworkUtils.isOnline(getActivity())) {
             showProgress();
            AppPreferences preferences = new AppPreferences(getActivity());

            // Reasons come from root's reasons URL, sent with the stored session token and the
            // dialog_flag tag used for cancellation.
            FlagRequests.listFlagReasons(root.getReasonsUrl(), false, preferences.getSessionToken(),
                    getActivity(), "dialog_flag", listResponseListener, listErrorListener);
        } else {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
        }
    }

    final void populateReasons(){
        RadioGroup radioGroup = (RadioGroup)dialogView.findViewById(R.id.dialog_flag_content);
        // Cleared first so repeated calls after recreation or a reload don't duplicate buttons.
        radioGroup.removeAllViews();

        for(int i=0; i<reasons.size(); i++){
            AppCompatRadioButton reasonButton = new AppCompatRadioButton(getActivity());
            reasonButton.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            // The same 12 spacing dimension is used on all four sides, truncated from float pixels
            // to int.
            reasonButton.setPadding(
                    (int) getResources().getDimension(R.dimen.global_spacing_12),
                    (int) getResources().getDimension(R.dimen.global_spacing_12),
                    (int) getResources().getDimension(R.dimen.global_spacing_12),
                    (int) getResources().getDimension(R.dimen.global_spacing_12));

            // Only the first letter is upper-cased and the rest is kept: spam post shows as Spam
            // post.
            reasonButton.setText(reasons.get(i).getName()
                    .substring(0,1).toUpperCase() + reasons.get(i).getName().substring(1));

            reasonButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.global_text_tertiary));
            // The index tag lets FlagDialogButtonListener map the checked button back to reasons.
            reasonButton.setTag(i);
            radioGroup.addView(reasonButton);
        }
    }

    void submitReason(int index){
        // The list stays visible with progress shown over it while the post is in flight.
        showContentAndProgress();

        FlagSendEntity sendEntity = new FlagSendEntity();
        // index must be valid for reasons; the request carries that reason's URL, not its name.
        sendEntity.setReason(reasons.get(index).getReasonUrl());

        AppPreferences preferences = new AppPreferences(getActivity());
        FlagRequests.postFlag(flagUrl, preferences.getSessionToken(), sendEntity,
                getActivity(), "dialog_flag", sendResponseListener, sendErrorListener);
    }

    final void showContent(){
        ViewGroup container = (ViewGroup)dialogView.findViewById(R.id.container_content);
        ViewGroup progress = (ViewGroup)dialogView.findViewById(R.id.container_progress);
        container.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        // Each show method records its layout so onActivityCreated can restore it after
        // recreation.
        contentState = ViewState.CONTENT;
    }

    private void showProgress(){
        ViewGroup container = (ViewGroup)dialogView.findViewById(R.id.container_content);
        ViewGroup progress = (ViewGroup)dialogView.findViewById(R.id.container_progress);
        container.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        contentState = ViewState.PROGRESS;
    }

    private void showContentAndProgress(){
        ViewGroup container = (ViewGroup)dialogView.findViewById(R.id.container_content);
        ViewGroup progress = (ViewGroup)dialogView.findViewById(R.id.container_progress);
        container.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);
        contentState = ViewState.CONTENTPROGRESS;
    }

}
