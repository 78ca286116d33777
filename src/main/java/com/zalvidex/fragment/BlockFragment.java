/*
 * Inflates the block confirmation layout and wires three click listeners. Each listener leaves
 * through the host activity's back handling.
 */
package com.zalvidex.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvidex.R;

/**
 * Confirms a block: the block button closes the screen with RESULT_OK, a tap on cancel or around
 * the box closes it without.
 */
public class BlockFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_block, container, false);
		TextView cancel = (TextView) v.findViewById(R.id.fragment_block_cancel);
		TextView block = (TextView) v.findViewById(R.id.fragment_block_block);

		// Tapping the surrounding box behaves like cancel, with no result set.
		v.findViewById(R.id.fragment_circle_block_box).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						getActivity().onBackPressed();
					}
				});

		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});

		block.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The result is set before the back press, so it is already in place if that press
				// finishes the activity.
				getActivity().setResult(Activity.RESULT_OK);
				getActivity().onBackPressed();
			}
		});
		// The same view holds all three listeners, so the layout must contain all three ids or
		// findViewById returns null here.
		return v;
	};
}
