/*
 * Wraps the JSON "notices" array as a list of NotificationEntity items; the list is null when the
 * key is absent.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticesEntity
{
    @SerializedName("notices")
    private List<NotificationEntity> mNotificationList;

    public List<NotificationEntity> getNotificationList()
    {
        return mNotificationList;
    }

    public void setNotificationList(List<NotificationEntity> notificationList)
    {
        this.mNotificationList = notificationList;
    }

}
