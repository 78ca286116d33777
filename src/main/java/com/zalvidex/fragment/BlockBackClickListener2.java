/*
 * Click listener that makes a tap act like Back by calling onBackPressed on the fragment's host
 * activity.
 */
package com.zalvidex.fragment;

import android.view.View;

class BlockBackClickListener2 implements View.OnClickListener {

	final BlockFragment fragment;

	BlockBackClickListener2(BlockFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().onBackPressed();
	}
}
