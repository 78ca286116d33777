package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the push-token registration.
 */
public class NotificationSendEntity {
    @SerializedName("token")
    private String mToken;

    public NotificationSendEntity(String token) {
        mToken = token;
    }
}
