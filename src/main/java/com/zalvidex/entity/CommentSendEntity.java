/*
 * Holds the two values of an outgoing remark body, "content" and "in-reply-to". Both start null
 * until they are set.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

public class CommentSendEntity {

    @SerializedName("content")
    private String mContent;
    @SerializedName("in-reply-to")
    private String mInReplyTo;

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public String getInReplyTo() {
        return mInReplyTo;
    }

    public void setInReplyTo(String inReplyTo) {
        mInReplyTo = inReplyTo;
    }
}
