/*
 * Fetches two entry-point resources, root and latest, from the fixed host without a session token.
 * Both build a header map with only an Accept type plus whatever RequestHeaders.addHeaders adds.
 * Each then builds the URL and queues a GET on the application-wide queue, and the parsed entity
 * reaches the listener.
 */
package com.zalvidex.api;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.entity.LatestEntity;
import com.zalvidex.entity.RootEntity;
import com.zalvidex.util.RequestHeaders;

import java.util.HashMap;
import java.util.Map;

public class RootApi {

    public static void fetchRoot(Response.Listener<RootEntity> responseListener,
                                 Response.ErrorListener errorListener, Context context, String tag) {

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Accept", "application/json; scheme=root; version=9");
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.sample.example/api/");
        Uri uri = builder.build();

        EntityRequest rootEntityRequest = new EntityRequest(Request.Method.GET, uri.toString(), RootEntity.class, headers, responseListener, errorListener);
        BetterCompanyApplication.getInstance().addToRequestQueue(rootEntityRequest, tag);
    }


    public static void fetchLatest(String path, Response.Listener<LatestEntity> responseListener,
                                   Response.ErrorListener errorListener, Context context, String tag) {

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Accept", "application/json; scheme=latest; version=0");
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.sample.example" + path);
        Uri uri = builder.build();

        EntityRequest request = new EntityRequest(Request.Method.GET, uri.toString(), LatestEntity.class, headers, responseListener, errorListener);
        BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);
    }
}
