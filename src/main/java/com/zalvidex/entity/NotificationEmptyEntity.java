/*
 * Holds an icon resource id and a styled caption for display; it has no JSON mapping, and the id
 * stays 0 until it is set.
 */
package com.zalvidex.entity;

import android.text.Spannable;

public class NotificationEmptyEntity
{
    private int mIconResId;

    private Spannable mCaption;

    public int getIconResId()
    {
        return mIconResId;
    }

    public void setIconResId(int iconResId)
    {
        mIconResId = iconResId;
    }

    public Spannable getCaption()
    {
        return mCaption;
    }

    public void setCaption(Spannable caption)
    {
        mCaption = caption;
    }
}
