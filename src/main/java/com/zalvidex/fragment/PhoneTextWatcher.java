package com.zalvidex.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the submit button only while a phone number is entered, so an empty number is never
 * sent.
 */
class PhoneTextWatcher implements TextWatcher {

	final PhoneNumberLoginFragment fragment;

	PhoneTextWatcher(PhoneNumberLoginFragment fragment) {
		this.fragment = fragment;
		// The button starts in step with the number, which is empty at first.
		fragment.binding.submit.setEnabled(fragment.binding.phoneNumber.length() > 0);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		fragment.binding.submit.setEnabled(s.length() > 0);
	}
}
