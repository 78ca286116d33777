/*
 * Queues notification calls: registering a GCM token, fetching notification state, listing notices
 * and marking one as tapped. Each method builds headers with a versioned JSON media type and the
 * session token, passes them to RequestHeaders.addHeaders and submits an EntityRequest to the
 * application queue under the tag. Reads decode NotificationEntity or NoticesEntity from the
 * response body; writes return only the status code in StatusEntity.
 */
package com.zalvidex.api;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.action.ActivityTab;
import com.zalvidex.action.AppState;
import com.zalvidex.entity.NoticesEntity;
import com.zalvidex.entity.NotificationEntity;
import com.zalvidex.entity.NotificationSendEntity;
import com.zalvidex.entity.StatusEntity;
import com.zalvidex.entity.TappedEntity;
import com.zalvidex.util.RequestHeaders;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationRequests {

    /**
     * Registers the token carried in the entity. Building the body before the URI has no effect on
     * the request sent.
     */
    public static void postGcmToken(String urlPath, NotificationSendEntity entity,
            String sessionToken, Context context, String tag,
            Response.Listener<StatusEntity> responseListener, Response.ErrorListener errorListener){

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; scheme=gcm-token; version=0");
        headers.put("x-session-token", "" + sessionToken);
        RequestHeaders.addHeaders(context, headers);

        GsonBuilder gsonBuilder = new GsonBuilder();
        com.google.gson.Gson gson = gsonBuilder.create();
        // If this text is not a JSON object, the catch below prints the error and no request is
        // queued.
        String bodyJson = gson.toJson(entity);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.backend.example" + urlPath);

        try {

            EntityRequest<StatusEntity> request = new EntityRequest<>(Request.Method.POST,
                            builder.build().toString(), StatusEntity.class, headers,
                            new JSONObject(bodyJson), responseListener, errorListener);

            BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);

        } catch (JSONException e) {

            e.printStackTrace();

        }

    }

    /**
     * The query carries n=noticesKey and state=state.toString(), e.g. "...?n=<key>&state=<state>".
     * state is dereferenced unconditionally, so it must not be null.
     */
    public static void listNotifications(String urlPath, String sessionToken, Context context,
            String tag, String noticesKey, AppState state,
                    Response.Listener<NotificationEntity> responseListener,
                    Response.ErrorListener errorListener){

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json; scheme=notice; version=11");
        headers.put("x-session-token", "" + sessionToken);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.backend.example" + urlPath);
        builder.appendQueryParameter("n", noticesKey);
        builder.appendQueryParameter("state", state.toString());

        EntityRequest<NotificationEntity> request = new EntityRequest<>(Request.Method.GET,
                        builder.build().toString(), NotificationEntity.class, headers,
                        responseListener, errorListener);

        BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);

    }

    /**
     * Lists notices, filtered by tab only when a specific tab is chosen.
     */
    public static void listNotices(String urlPath, ActivityTab tab, String sessionToken,
            Context context, String tag, Response.Listener<NoticesEntity> responseListener,
            Response.ErrorListener errorListener){

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json; scheme=notices; version=7");
        headers.put("x-session-token", "" + sessionToken);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.backend.example" + urlPath);
        // A null tab and ActivityTab.All both omit the filter parameter, so they produce the same
        // request.
        if(tab != null && tab != ActivityTab.All){
            builder.appendQueryParameter("filter", tab.toString());
        }

        EntityRequest<NoticesEntity> request = new EntityRequest<>(Request.Method.GET,
                        builder.build().toString(), NoticesEntity.class, headers,
                        responseListener, errorListener);

        BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);

    }

    /**
     * Marks a notice as tapped with POST plus X-HTTP-Method-Override: PATCH. It uses notice media
     * type version 10, while listNotifications reads version 11.
     */
    public static void markNoticeTapped(String urlPath, TappedEntity entity, String sessionToken,
            Context context, String tag, Response.Listener<StatusEntity> responseListener,
                    Response.ErrorListener errorListener){

        Map<String, String> headers = new HashMap<>();
        headers.put("X-HTTP-Method-Override", "PATCH");
        headers.put("Content-Type", "application/json; scheme=notice; version=10");
        headers.put("x-session-token", "" + sessionToken);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.backend.example" + urlPath);

        GsonBuilder gsonBuilder = new GsonBuilder();
        com.google.gson.Gson gson = gsonBuilder.create();
        String bodyJson = gson.toJson(entity);

        try {

            // Only the status code reaches the listener; a body-parsing failure above leaves the
            // tap unsent.
            EntityRequest<StatusEntity> request = new EntityRequest<>(Request.Method.POST,
                            builder.build().toString(), StatusEntity.class, headers,
                            new JSONObject(bodyJson), responseListener, errorListener);

            BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);

        } catch (JSONException e) {

            e.printStackTrace();

        }

    }
}
