/*
 * Shows an upgrade prompt that fetches release details over the network and lists their features
 * inside a themed dialog. Loading takes two steps: loadLatest calls loadRoot while no RootEntity
 * is held, and the root response task stores the entity and calls loadLatest again. That second
 * call fetches a LatestEntity from the root's latest URL. Each response or error comes back
 * through a listener that hands a task to runWhenReady; those tasks store the entities and switch
 * the view through showContent or showEmpty. viewState records the last switch so the retained
 * instance can rebuild the same screen when its dialog is recreated.
 */
package com.zalvidex.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.zalvidex.R;
import com.zalvidex.base.DeferredDialogFragment;
import com.zalvidex.databinding.DialogForcedUpgradeBinding;
import com.zalvidex.databinding.DialogForcedUpgradeItemBinding;
import com.zalvidex.entity.LatestEntity;
import com.zalvidex.entity.RootEntity;
import com.zalvidex.api.RootApi;
import com.zalvidex.util.NetworkUtils;
import com.zalvidex.view.ViewState;

public class ForcedUpgradeDialog extends DeferredDialogFragment {

    public static final String TAG = DeleteMessageDialog.class.getCanonicalName();

    /**
     * Package-private so the response tasks in this package can store what they receive.
     */
    RootEntity rootEntity;
    LatestEntity latestEntity;

    private DialogForcedUpgradeBinding binding;

    /**
     * Null until the first view switch; because the instance is retained, it outlives each binding
     * and decides what onActivityCreated restores.
     */
    private ViewState viewState;

    /**
     * Created once per instance, so every request from this dialog reports to the same four
     * listener objects.
     */
    private Response.ErrorListener rootErrorListener = new RootErrorListener(this);
    private Response.ErrorListener latestErrorListener = new LatestErrorListener(this);
    private Response.Listener<LatestEntity> latestResponseListener = new LatestResponseListener(this);
    private Response.Listener<RootEntity> rootResponseListener = new RootResponseListener(this);

    public static ForcedUpgradeDialog newInstance() {
        return new ForcedUpgradeDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }

        // A null or OFFLINE state starts loading. Any other recorded state is replayed on the
        // newly inflated binding. Example: after a rotation in CONTENT with a stored latestEntity,
        // the features are re-added from memory without a new request.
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
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), getThemeId(true));
        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(contextThemeWrapper);

        // A fresh binding is inflated each time the dialog is built, so the feature rows must be
        // added again, which onActivityCreated does for the CONTENT state.
        binding = (DialogForcedUpgradeBinding) android.databinding.DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                R.layout.dialog_forced_upgrade, null, false);

        // Button presses are handled by a ForcedUpgradeCallback holding this dialog.
        builder.customView(binding.getRoot(), false)
                .positiveText(getString(R.string.dialog_forced_upgrade_upgrade_btn))
                .negativeText(getString(R.string.dialog_forced_upgrade_later_btn))
                .negativeColor(ContextCompat.getColor(contextThemeWrapper, R.color.global_color_primary))
                .positiveColor(ContextCompat.getColor(contextThemeWrapper, R.color.global_color_primary))
                .callback(new ForcedUpgradeCallback(this));

        return builder.build();
    }

    // Gets the proper dialog theme.
    private int getThemeId(boolean light) {
        // Every call in this class passes true, so the light device-default dialog theme is used.
        return light
                ? android.R.style.Theme_DeviceDefault_Light_Dialog
                : android.R.style.Theme_DeviceDefault_Dialog;
    }

    private void loadRoot() {
        // When offline, only a toast appears and viewState is left unchanged, so a still-null
        // state makes the next onActivityCreated try again.
        if (NetworkUtils.isOnline(getActivity())) {
            showProgress();
            RootApi.fetchRoot(rootResponseListener, rootErrorListener, getActivity(), TAG);
        } else {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
        }
    }

    final void loadLatest() {
        // The latest URL comes from the root entity, so the root is fetched first; its response
        // task calls back into this method to continue.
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
     * Each of the three view switches records its state last, and onActivityCreated replays that
     * record.
     */
    final void showContent() {
        binding.content.setVisibility(View.VISIBLE);

        binding.placeholderEmpty.getRoot().setVisibility(View.GONE);
        binding.placeholderProgress.getRoot().setVisibility(View.GONE);

        viewState = ViewState.CONTENT;
    }

    /**
     * Private because only the two load methods start progress; the response tasks end it with
     * showContent or showEmpty.
     */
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
     * Requires a non-null latestEntity; both callers check first. One inflated row is appended to
     * binding.content per feature, so three features give three rows. Rows are added, not
     * replaced, so a second call on the same binding repeats them.
     */
    final void populateFeatures() {
        DialogForcedUpgradeItemBinding itemBinding;
        binding.description.setText(latestEntity.getDescription());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        for(int i = 0; i < latestEntity.getFeatures().size(); i++) {
            itemBinding = (DialogForcedUpgradeItemBinding) android.databinding.DataBindingUtil.inflate(inflater,
                    R.layout.dialog_forced_upgrade_item, binding.content, false);
            itemBinding.itemTitle.setText((CharSequence) latestEntity.getFeatures().get(i));
            binding.content.addView(itemBinding.getRoot());
        }
    }

}
