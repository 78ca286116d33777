/*
 * Holds eight URL strings that Gson reads from a JSON object, each under the key named in its
 * SerializedName annotation, and makes them Parcelable so the whole set can pass between Android
 * components. The Parcel constructor reads the strings back in the order writeToParcel writes
 * them. That shared order is the only thing that ties each stored string to its field. Callers
 * read each URL through a getter and can replace it through the matching setter.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RootEntity implements Parcelable {
    @SerializedName("authentication-url")
    private String authenticationURL;

    @SerializedName("request-verification-url")
    private String requestVerificationURL;

    /**
     * Field names do not have to match the JSON keys. Here request-handle-url fills handleURL.
     * Gson goes only by the annotation, so renaming a field leaves parsing unchanged, but changing
     * the annotation breaks it.
     */
    @SerializedName("request-handle-url")
    private String  handleURL;

    @SerializedName("countries-url")
    private String countriesURL;

    @SerializedName("notification-url")
    private String notifcationUrl;

    @SerializedName("reasons-url")
    private String reasonsUrl;

    @SerializedName("invitation-link-url")
    private String invitationLinkUrl;

    @SerializedName("latest-url")
    private String latestUrl;

    /**
     * Leaves every URL null until Gson or a setter assigns it.
     */
    public RootEntity() {
    }

    public String getNotifcationUrl() {
        return notifcationUrl;
    }

    public void setNotifcationUrl(String notifcationUrl) {
        this.notifcationUrl = notifcationUrl;
    }

    public String getInvitationLinkUrl() {
        return invitationLinkUrl;
    }

    public void setInvitationLinkUrl(String invitationLinkUrl) {
        this.invitationLinkUrl = invitationLinkUrl;
    }

    public String getAuthenticationURL() {
        return authenticationURL;
    }

    public void setAuthenticationURL(String authenticationURL) {
        this.authenticationURL = authenticationURL;
    }

    public String getRequestVerificationURL() {
        return requestVerificationURL;
    }

    public void setRequestVerificationURL(String requestVerificationURL) {
        this.requestVerificationURL = requestVerificationURL;
    }

    public String getHandleURL() {
        return handleURL;
    }

    public void setHandleURL(String handleURL) {
        this.handleURL = handleURL;
    }

    public String getCountriesURL() {
        return countriesURL;
    }

    public void setCountriesURL(String countriesURL) {
        this.countriesURL = countriesURL;
    }

    public String getReasonsUrl() {
        return reasonsUrl;
    }

    public void setReasonsUrl(String reasonsUrl) {
        this.reasonsUrl = reasonsUrl;
    }

    public String getLatestUrl() {
        return latestUrl;
    }

    public void setLatestUrl(String latestUrl) {
        this.latestUrl = latestUrl;
    }

    /**
     * Must read in exactly the order writeToParcel writes: authentication, request-verification,
     * handle, countries, notification, reasons, invitation-link, then latest. Swapping two reads
     * would silently exchange the two URLs, because every value is a string.
     */
    protected RootEntity(Parcel in) {
        authenticationURL = in.readString();
        requestVerificationURL = in.readString();
        handleURL = in.readString();
        countriesURL = in.readString();
        notifcationUrl = in.readString();
        reasonsUrl = in.readString();
        invitationLinkUrl = in.readString();
        latestUrl = in.readString();
    }

    /**
     * Android looks up this public static field by name when it unparcels a RootEntity, and
     * newArray builds typed arrays of the given size.
     */
    public static final Creator<RootEntity> CREATOR = new Creator<RootEntity>() {
        @Override
        public RootEntity createFromParcel(Parcel in) {
            return new RootEntity(in);
        }

        @Override
        public RootEntity[] newArray(int size) {
            return new RootEntity[size];
        }
    };

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it, so a missing URL stays null after
        // the round trip.
        dest.writeString(authenticationURL);
        dest.writeString(requestVerificationURL);
        dest.writeString(handleURL);
        dest.writeString(countriesURL);
        dest.writeString(notifcationUrl);
        dest.writeString(reasonsUrl);
        dest.writeString(invitationLinkUrl);
        dest.writeString(latestUrl);
    }

}
