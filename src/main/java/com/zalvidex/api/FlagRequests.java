/*
 * Queues flag calls: submitting a flag and listing the reasons that can be given. Both methods add
 * the session token, let RequestHeaders.addHeaders extend the headers and add an EntityRequest to
 * the application queue under the tag. The reasons list is decoded from the response body, while a
 * submitted flag yields only the status code.
 */
package com.zalvidex.api;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.entity.FlagListEntity;
import com.zalvidex.entity.FlagSendEntity;
import com.zalvidex.entity.StatusEntity;
import com.zalvidex.util.RequestHeaders;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FlagRequests {

    /**
     * Submits the flag with PUT rather than POST. A JSONException while building the body is
     * printed, and then nothing is sent.
     */
    public static void postFlag(String urlPath, String sessionToken, FlagSendEntity entity,
            Context context, String tag, Response.Listener<StatusEntity> responseListener,
                    Response.ErrorListener errorListener){

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; scheme=flag; version=3");
        headers.put("x-session-token", "" + sessionToken);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.backend.example" + urlPath);

        GsonBuilder gsonBuilder = new GsonBuilder();
        com.google.gson.Gson gson = gsonBuilder.create();
        String bodyJson = gson.toJson(entity);

        try {

            EntityRequest<StatusEntity> request = new EntityRequest<>(Request.Method.PUT,
                            builder.build().toString(), StatusEntity.class, headers,
                            new JSONObject(bodyJson), responseListener, errorListener);

            BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);

        } catch (JSONException e) {

            e.printStackTrace();

        }

    }

    public static void listFlagReasons(String urlPath, boolean isPositive, String sessionToken,
            Context context, String tag, Response.Listener<FlagListEntity> responseListener,
                    Response.ErrorListener errorListener){

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json; scheme=reasons; version=0");
        headers.put("x-session-token", "" + sessionToken);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.backend.example" + urlPath);
        // The boolean is sent as the text true or false, e.g. "?is_positive=false".
        builder.appendQueryParameter("is_positive", Boolean.toString(isPositive));

        // The GET body is decoded by Gson into FlagListEntity.
        EntityRequest<FlagListEntity> request = new EntityRequest<>(Request.Method.GET,
                        builder.build().toString(),FlagListEntity.class, headers, responseListener,
                        errorListener);

        BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);

    }
}
