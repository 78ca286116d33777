/*
 * Carries the "is-archived" JSON flag. It starts as true, so a new instance means archive until it
 * is set to false.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

public class ArchiveSendEntity {

    @SerializedName("is-archived")
    private boolean mIsArchived = true;

    public boolean isArchived() {
        return mIsArchived;
    }

    public void setIsArchived(boolean isArchived) {
        mIsArchived = isArchived;
    }
}
