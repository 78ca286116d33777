/*
 * Shows the upgrade prompt as a full-screen dialog with its own layout and an upgrade button,
 * loading release details over the network. loadLatest fetches the RootEntity first through
 * loadRoot, and the root response task stores it and calls loadLatest again to request the
 * LatestEntity from the root's URL. Responses and errors come back through Full* listeners that
 * hand tasks to runWhenReady. Those tasks store the entities and switch the view, and viewState
 * keeps the last switch so the retained instance can rebuild its screen.
 */
package com.zalvidex.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.volley.Response;
import com.zalvidex.R;
import com.zalvidex.base.DeferredDialogFragment;
import com.zalvidex.databinding.DialogForcedUpgradeFullBinding;
import com.zalvidex.databinding.DialogForcedUpgradeFullItemBinding;
import com.zalvidex.entity.LatestEntity;
import com.zalvidex.entity.RootEntity;
import com.zalvidex.api.RootApi;
import com.zalvidex.util.NetworkUtils;
import com.zalvidex.view.ViewState;

public class ForcedUpgradeFullDialog extends DeferredDialogFragment {

    public static final String TAG = DeleteMessageDialog.class.getCanonicalName();

    /**
     * Package-private so the Full* response tasks can store what they receive.
     */
    RootEntity rootEntity;
    LatestEntity latestEntity;

    private DialogForcedUpgradeFullBinding binding;

    /**
     * Survives with the retained instance and decides what onActivityCreated restores on a new
     * view.
     */
    private ViewState viewState;

    private Response.ErrorListener rootErrorListener = new FullRootErrorListener(this);
    private Response.ErrorListener latestErrorListener = new FullLatestErrorListener(this);
    private Response.Listener<LatestEntity> latestResponseListener = new FullLatestResponseListener(this);
    private Response.Listener<RootEntity> rootResponseListener = new FullRootResponseListener(this);

    public static ForcedUpgradeFullDialog newInstance() {
        return new ForcedUpgradeFullDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setRetainInstance(true);
        // setStyle has to run before the dialog is created, which is why the full-screen theme is
        // applied here in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_BetterCompany_Dialog_Full);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The content comes from onCreateView rather than a builder, so the framework places this
        // layout in the dialog created with the style set above.
        binding = (DialogForcedUpgradeFullBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_forced_upgrade_full,
                container, false);
        // The upgrade button's clicks go to an UpgradeButtonListener holding this dialog.
        binding.upgradeButton.setOnClickListener(new UpgradeButtonListener(this));
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }

        // A null or OFFLINE state starts loading; CONTENT re-adds the features from the stored
        // latestEntity to the new view before showing it, with no request.
        if (viewState == null || viewState == ViewState.OFFLINE) {
            loadLatest();
        } else if (viewState == ViewState.CONTENT) {
            if (latestEntity != null) {
                populateFeatures();
            }

            showContent();
        } else if (viewState == ViewState.PROGRESS) {
            showProgress();
        } else if (viewState == ViewState.EMPTY) {
            showEmpty();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start; adding a flag that is already set has no further effect.
        getDialog().getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    private void loadRoot() {
        // When offline, only a toast appears and viewState stays as it was, so a null state
        // retries on the next onActivityCreated.
        if (NetworkUtils.isOnline(getActivity())) {
            showProgress();
            RootApi.fetchRoot(rootResponseListener, rootErrorListener, getActivity(), TAG);
        } else {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
        }
    }

    final void loadLatest() {
        // Without a root entity there is no latest URL yet, so loadRoot runs and its response task
        // re-enters this method.
        if (rootEntity == null) {
            loadRoot();
        } else {
            if (NetworkUtils.isOnline(getActivity())) {
                showProgress();
                RootApi.fetchLatest(rootEntity.getLatestUrl(), latestResponseListener, latestErrorListener,
                        getActivity(), TAG);
            } else {
                Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Each view switch records its state last so onActivityCreated can replay it after recreation.
     */
    final void showContent() {
        binding.content.setVisibility(View.VISIBLE);

        binding.placeholderEmpty.getRoot().setVisibility(View.GONE);
        binding.placeholderProgress.getRoot().setVisibility(View.GONE);

        viewState = ViewState.CONTENT;
    }

    private void showProgress() {
        binding.content.setVisibility(View.GONE);

        binding.placeholderEmpty.getRoot().setVisibility(View.VISIBLE);
        binding.placeholderProgress.getRoot().setVisibility(View.GONE);

        viewState = ViewState.PROGRESS;
    }

    final void showEmpty() {
        binding.content.setVisibility(View.GONE);

        binding.placeholderEmpty.getRoot().setVisibility(View.GONE);
        binding.placeholderProgress.getRoot().setVisibility(View.VISIBLE);

        viewState = ViewState.EMPTY;
    }

    /**
     * Needs a non-null latestEntity, which both callers check. It sets the description, then
     * appends one row per feature to fullItems; repeated calls on one view append the rows again.
     */
    final void populateFeatures() {
        DialogForcedUpgradeFullItemBinding itemBinding;
        binding.fullDescription.setText(latestEntity.getDescription());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        for (int i = 0; i < latestEntity.getFeatures().size(); i++) {
            itemBinding = (DialogForcedUpgradeFullItemBinding) android.databinding.DataBindingUtil.inflate(inflater,
                    R.layout.dialog_forced_upgrade_full_item, binding.content, false);
            itemBinding.itemTitle.setText((CharSequence) latestEntity.getFeatures().get(i));
            binding.fullItems.addView(itemBinding.getRoot());
        }
    }

}
