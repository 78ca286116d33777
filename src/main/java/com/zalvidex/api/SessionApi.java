/*
 * Fetches the session resource for a token with one GET to the fixed host, queued on the
 * application-wide queue; the reply is parsed as SessionEntity for the listener.
 */
package com.zalvidex.api;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.util.RequestHeaders;

import java.util.HashMap;
import java.util.Map;

public class SessionApi {

    public static void fetchSession(String path, String token, final Context context, String tag, Response.Listener<SessionEntity> sessionEntityResponseListener, Response.ErrorListener errorListener) {

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Accept", "application/json; scheme=session; version=15");
        // Concatenation means a null token goes out as the header value "null", not as a missing
        // header.
        headers.put("x-session-token", "" + token);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        // The path is appended to the host unchanged.
        builder.encodedPath("https://api.sample.example" + path);
        Uri uri = builder.build();

        EntityRequest sessionRequest = new EntityRequest(Request.Method.GET, uri.toString(), SessionEntity.class, headers, sessionEntityResponseListener, errorListener);
        BetterCompanyApplication.getInstance().addToRequestQueue(sessionRequest, tag);
    }
}
