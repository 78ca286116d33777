/*
 * Holds one page of remarks from JSON, together with its paging data and the "last-read-at" value,
 * which is kept as an unparsed string. Each getter hands back the stored object itself, so changes
 * to the returned list show up here.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentListEntity {

    @SerializedName("remarks")
    private List<CommentEntity> mCommentList;

    @SerializedName("paging")
    private PagingEntity mPaging;

    @SerializedName("last-read-at")
    private String mLastRead;

    public List<CommentEntity> getCommentList() {
        return mCommentList;
    }

    public void setCommentList(List<CommentEntity> commentList) {
        this.mCommentList = commentList;
    }

    public PagingEntity getPaging() {
        return mPaging;
    }

    public void setPaging(PagingEntity paging) {
        mPaging = paging;
    }

    public String getLastRead() {
        return mLastRead;
    }

    public void setLastRead(String lastRead) {
        mLastRead = lastRead;
    }
}
