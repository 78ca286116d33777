/*
 * Lets the user type a phone number on a custom keypad and asks the server to send a verification
 * code for it. setupViews binds the keypad and hands input, delete and submit events to helper
 * listener classes. The device id and number then go to the verification URL carried by the root
 * entity, while a non-cancelable progress dialog blocks the screen. The response listeners are
 * separate classes holding this fragment, and a successful result for request code 1 finishes the
 * hosting activity.
 */
package com.zalvidex.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalvidex.R;
import com.zalvidex.api.AuthRequests;
import com.zalvidex.base.DeferredFragment;
import com.zalvidex.databinding.FragmentPhoneNumberLoginBinding;
import com.zalvidex.entity.AuthorizationSendEntity;
import com.zalvidex.entity.RootEntity;
import com.zalvidex.entity.StatusEntity;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;
import com.zalvidex.util.NetworkUtils;
import com.zalvidex.util.PhoneKeypad;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberLoginFragment extends DeferredFragment {
    public static final  String logTag          = PhoneNumberLoginFragment.class.getSimpleName();
    /**
     * Tag attached to the verification request.
     */
    private final        String verificationTag = "activity_secret_code";
    RootEntity    root;
    FragmentPhoneNumberLoginBinding binding;
    PhoneKeypad phoneHelper;
    ProgressDialog progressDialog;
    /**
     * Cleared in requestAuthorizationCode when no network is available.
     */
    boolean codeRequested = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // Retaining the instance keeps root and progressDialog across configuration changes.
        setRetainInstance(true);

        // Retrieve arguments passed with this fragment
        Bundle arguments = getActivity().getIntent().getExtras();
        // Extras come from the activity intent; requestAuthorizationCode needs root from them.
        if (arguments != null) {
            readArguments(arguments);
        }

        AnalyticsTracker.trackView(getActivity(), "onboarding-phone", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate layout files
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_phone_number_login, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are wired here on every rebuild, so the keypad is always bound to the current
        // binding.
        setupViews();

        // A non-null reference here means a dialog existed before the view was rebuilt, so a new
        // dialog is built for the current activity and shown.
        if (progressDialog != null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.activity_login_code_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // A showing dialog is dismissed but its reference is kept, so onActivityCreated shows a
        // new one after the rebuild. If no dialog is showing, the reference is cleared.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        } else {
            progressDialog = null;
        }
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK closes the hosting activity; any other result leaves
        // this screen open.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        setUserVisibleHint(true);
    }

    private void setupViews() {
        // The keypad writes digits into the phone field, and getPhoneNumber reads them back when
        // the request is built.
        phoneHelper = new PhoneKeypad(getActivity(), binding.keyboard, binding.phoneNumber, true);

        phoneHelper.bindKeys();

        binding.phoneNumber.addTextChangedListener(new PhoneTextWatcher(this));
        binding.delete.setOnClickListener(new PhoneLoginClickListener(this));
        binding.delete.setOnLongClickListener(new PhoneLoginLongClickListener(this));
        binding.submit.setOnClickListener(new PhoneLoginSubmitListener(this));
    }

    final void submitPhone() {
        JSONObject phoneInfoObject = new JSONObject();
        try {
            phoneInfoObject.put("phone", phoneHelper.getPhoneNumber());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // proceed with activity code verification
        requestAuthorizationCode();
    }

    private void readArguments(Bundle arguments) {
        if (arguments.containsKey("argument_root")) {
            root = (RootEntity) arguments.get("argument_root");
        }
    }

    private void requestAuthorizationCode() {
        // Offline, it shows only a toast; no dialog is created.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {

            Logger.logEvent(logTag, "Load authorization code");

            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.activity_login_code_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();

            AppPreferences session = new AppPreferences(getActivity());

            AuthorizationSendEntity send = new AuthorizationSendEntity(session.getDeviceId(), phoneHelper.getPhoneNumber());

            // The request uses the device id from preferences and the keypad number, and is tagged
            // with verificationTag.
            AuthRequests.requestVerification(root.getRequestVerificationURL(), send, getActivity(), verificationTag, codeListener, codeErrorListener);
        } else {
            codeRequested = false;
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
        }
    }

    private com.android.volley.Response.Listener<StatusEntity> codeListener = new PhoneLoginSuccessListener(this);

    private com.android.volley.Response.ErrorListener codeErrorListener = new PhoneLoginErrorListener(this);
}
