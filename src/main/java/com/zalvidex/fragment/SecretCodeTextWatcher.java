package com.zalvidex.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the sign-in button only while a code is entered, by keypad or by the SMS broadcast.
 */
class SecretCodeTextWatcher implements TextWatcher {

	final SecretCodeFragment fragment;

	SecretCodeTextWatcher(SecretCodeFragment fragment) {
		this.fragment = fragment;
		// The button starts in step with the code, which is empty at first.
		fragment.binding.submit.setEnabled(fragment.binding.code.length() > 0);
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
