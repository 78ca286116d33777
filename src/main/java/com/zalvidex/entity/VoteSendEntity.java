/*
 * Gson model holding one vote string under the vote key.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

public class VoteSendEntity {
	@SerializedName("vote")
	private String mVote;

	public String getVote() {
		return mVote;
	}

	public void setVote(String vote) {
		mVote = vote;
	}
}
