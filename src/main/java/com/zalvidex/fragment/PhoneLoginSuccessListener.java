/*
 * After the code request succeeds, re-enables submission and dismisses the progress dialog. It
 * then opens SecretCodeActivity for the entered number and the fragment's root, expecting a result
 * back.
 */
package com.zalvidex.fragment;

import android.content.Intent;

import com.zalvidex.activity.SecretCodeActivity;
import com.zalvidex.entity.StatusEntity;

class PhoneLoginSuccessListener implements com.android.volley.Response.Listener<StatusEntity> {
    final PhoneNumberLoginFragment fragment;

    PhoneLoginSuccessListener(PhoneNumberLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(StatusEntity response) {
        fragment.codeRequested = false;
        fragment.progressDialog.dismiss();

        Intent intent = SecretCodeActivity.createIntent(fragment.getActivity(), fragment.phoneHelper.getPhoneNumber(), fragment.root);
        // Request code 1 is the value the fragment's result handling must match to recognise this
        // activity's result.
        fragment.startActivityForResult(intent, 1);
    }
}
