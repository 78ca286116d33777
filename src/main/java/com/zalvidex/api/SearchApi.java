/*
 * Sends one search GET with the session token and the user's query to the fixed host, and queues
 * it on the application-wide queue so the parsed SearchEntity reaches the listener.
 */
package com.zalvidex.api;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.entity.SearchEntity;
import com.zalvidex.util.RequestHeaders;

import java.util.HashMap;
import java.util.Map;

public class SearchApi {

    public static void search(String path, String query, String token, final Context context, String tag, Response.Listener<SearchEntity> searchEntityResponseListener, Response.ErrorListener errorListener) {

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Accept", "application/json; scheme=search; version=3");
        // A null token is sent as the text "null".
        headers.put("x-session-token", "" + token);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.sample.example" + path);
        // appendQueryParameter percent-encodes the value, so a query of "a b" is sent as
        // ?cnv=a%20b after the path.
        builder.appendQueryParameter("cnv", query);
        Uri uri = builder.build();

        EntityRequest request = new EntityRequest(Request.Method.GET, uri.toString(), SearchEntity.class, headers, searchEntityResponseListener, errorListener);
        BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);
    }
}
