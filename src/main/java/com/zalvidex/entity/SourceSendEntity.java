/*
 * Plain Gson model naming a conversation, a remark and a profile by URL under hyphenated keys.
 * Unlike SourceEntity, it holds the conversation as a URL string rather than a nested summary, and
 * it is not Parcelable.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

public class SourceSendEntity {
    @SerializedName("conversation-url")
    private String mConversationUrl;
    @SerializedName("remark-url")
    private String mRemarkUrl;
    @SerializedName("profile-url")
    private String mProfileUrl;

    public SourceSendEntity() {
    }

    public String getConversationUrl() {
        return mConversationUrl;
    }

    public void setConversationUrl(String conversationUrl) {
        mConversationUrl = conversationUrl;
    }

    public String getRemarkUrl() {
        return mRemarkUrl;
    }

    public void setRemarkUrl(String remarkUrl) {
        mRemarkUrl = remarkUrl;
    }

    public String getProfileUrl() {
        return mProfileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        mProfileUrl = profileUrl;
    }
}
