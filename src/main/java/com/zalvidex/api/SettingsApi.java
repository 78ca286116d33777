/*
 * Reads and writes settings on the fixed host. The GET parses the reply as SettingsEntity. The PUT
 * serializes a SettingsEntity with Gson, reparses it as a JSONObject body and expects a
 * StatusEntity back. Both send the session token, queue their request on the application-wide
 * queue and use the same settings media type, once as Accept and once as Content-Type.
 */
package com.zalvidex.api;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.entity.SettingsEntity;
import com.zalvidex.entity.StatusEntity;
import com.zalvidex.util.RequestHeaders;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SettingsApi {

    public static void fetchSettings(String path, Response.Listener<SettingsEntity> responseListener, Response.ErrorListener errorListener, String token, final Context context, String tag) {

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json; scheme=settings; version=1");
        // A null token becomes the header value "null".
        headers.put("x-session-token", "" + token);
        RequestHeaders.addHeaders(context, headers);

        String uri = "https://api.sample.example" + path;

        EntityRequest request = new EntityRequest(Request.Method.GET, uri, SettingsEntity.class, headers, responseListener, errorListener);
        BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);
    }

    public static void putSettings(String path, Response.Listener<StatusEntity> responseListener, Response.ErrorListener errorListener, SettingsEntity settingsEntity, String token, final Context context, String tag) {

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; scheme=settings; version=1");
        headers.put("x-session-token", "" + token);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.sample.example" + path);
        Uri uri = builder.build();

        // Every field Gson writes for the entity becomes part of the body, since no exclusion is
        // configured.
        String jString = new GsonBuilder().create().toJson(settingsEntity);
        try {
            JSONObject obj = new JSONObject(jString);
            EntityRequest request = new EntityRequest(Request.Method.PUT, uri.toString(), StatusEntity.class, headers, obj, responseListener, errorListener);
            BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);
        } catch (org.json.JSONException je) {
            je.printStackTrace();
        }
    }
}
