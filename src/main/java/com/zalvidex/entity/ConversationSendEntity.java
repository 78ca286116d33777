/*
 * Builds the JSON body for posting a conversation, which Gson writes under the keys shown. Both
 * constructors set the content and the visibility flag, and the status starts as "submitted"
 * unless setStatus changes it.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

public class ConversationSendEntity {

    @SerializedName("content")
    private String mContent;

    /**
     * Set at declaration, so every instance starts with this status whichever constructor runs.
     */
    @SerializedName("status")
    private String mStatus = "submitted";

    @SerializedName("is-public")
    private boolean mIsPublic;

    @SerializedName("source")
    private SourceSendEntity mSource;

    /**
     * Leaves the source null, unlike the three-argument constructor.
     */
    public ConversationSendEntity(String content, boolean isPublic){
        this.mContent = content;
        this.mIsPublic = isPublic;
    }

    public ConversationSendEntity(String content, boolean isPublic, SourceSendEntity source){
        this.mContent = content;
        this.mIsPublic = isPublic;
        this.mSource = source;
    }

    public SourceSendEntity getSource() {
        return mSource;
    }

    public void setSource(SourceSendEntity source) {
        this.mSource = source;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public boolean isPublic() {
        return mIsPublic;
    }

    public void setIsPublic(boolean isPublic) {
        this.mIsPublic = isPublic;
    }
}
