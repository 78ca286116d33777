/*
 * Builds the JSON body for authorization requests, with three constructors that each fill a
 * different subset of the six fields. Under Gson's default settings, fields a constructor leaves
 * null are left out of the output.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

public class AuthorizationSendEntity {

    @SerializedName("telephone-number")
    private String mTelephoneNumber;
    @SerializedName("device-id")
    private String mDeviceId;
    @SerializedName("handle-token")
    private String mHandleToken;
    @SerializedName("verification-code")
    private String mVerificationCode;
    @SerializedName("token")
    private String mToken;
    @SerializedName("country-code")
    private String mCountryCode;

    /**
     * Phone-and-code form. It is the only constructor that sets the country code, always to "us",
     * and no setter exists to change it afterwards.
     */
    public AuthorizationSendEntity(String telephoneNumber, String deviceId, String handleToken, String verificationCode) {
        mTelephoneNumber = telephoneNumber;
        mDeviceId = deviceId;
        mHandleToken = handleToken;
        mVerificationCode = verificationCode;
        mCountryCode = "us";
    }

    /**
     * Token form: the telephone number, verification code and country code stay null.
     */
    public AuthorizationSendEntity(String token, String handleToken, String deviceId) {
        mToken = token;
        mHandleToken = handleToken;
        mDeviceId = deviceId;
    }

    /**
     * Device-and-number form. The device id comes first here, while the first constructor takes
     * the number first, so watch the argument order.
     */
    public AuthorizationSendEntity(String deviceId, String telephoneNumber) {
        mDeviceId = deviceId;
        mTelephoneNumber = telephoneNumber;
    }

    public String getTelephoneNumber() {
        return mTelephoneNumber;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.mTelephoneNumber = telephoneNumber;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public String getHandleToken() {
        return mHandleToken;
    }

    public void setHandleToken(String handleToken) {
        this.mHandleToken = handleToken;
    }

    public String getVerificationCode() {
        return mVerificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.mVerificationCode = verificationCode;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }
}
