/*
 * Adds to LocationEntity three strings mapped from JSON under the session token, identity request
 * and location scheme keys.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

public class AuthorizationEntity extends LocationEntity {
    /**
     * The keys are public constants so that the annotations below and any other code use the same
     * spelling. Changing a value changes which JSON key its field maps to.
     */
    public static final String KEY_SESSION_TOKEN = "x-session-token";
    public static final String KEY_REQUEST_SMS_AUTH = "x-request-identity";
    public static final String KEY_LOCATION_SCHEME = "x-location-scheme";

    @SerializedName(KEY_SESSION_TOKEN)
    private String mSessionToken;

    @SerializedName(KEY_REQUEST_SMS_AUTH)
    private String mRequestSmsAuth;

    @SerializedName(KEY_LOCATION_SCHEME)
    private String mLocationScheme;

    public String getSessionToken() {
        return mSessionToken;
    }

    public void setSessionToken(String sessionToken) {
        mSessionToken = sessionToken;
    }

    public String getRequestSmsAuth() {
        return mRequestSmsAuth;
    }

    public void setRequestSmsAuth(String requestSmsAuth) {
        mRequestSmsAuth = requestSmsAuth;
    }

    public String getLocationScheme() {
        return mLocationScheme;
    }

    public void setLocationScheme(String locationScheme) {
        this.mLocationScheme = locationScheme;
    }
}
