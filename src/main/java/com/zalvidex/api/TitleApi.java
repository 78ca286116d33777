/*
 * Lists, creates and patches titles on the fixed host, and patches the profile. Every method fills
 * a header map, passes it to RequestHeaders.addHeaders, joins host and path, and queues an
 * EntityRequest on the application-wide queue. The three title methods add the session token only
 * when one is given, while patchProfile always sends it. Both patch methods send POST with an
 * override header naming PATCH. Each method with a body builds it by Gson serialization reparsed
 * into a JSONObject.
 */
package com.zalvidex.api;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.entity.LocationEntity;
import com.zalvidex.entity.ProfileSendEntity;
import com.zalvidex.entity.StatusEntity;
import com.zalvidex.entity.TitleListEntity;
import com.zalvidex.entity.TitleSelectEntity;
import com.zalvidex.entity.TitleSendEntity;
import com.zalvidex.util.RequestHeaders;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TitleApi {

    public static void fetchTitles(String path, String query, String token, final Context context, String tag, Response.Listener<TitleListEntity> responseListener,
                                   Response.ErrorListener errorListener) {

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json; scheme=titles; version=1");
        // A null token leaves the header out, so the request goes out with no session header at
        // all.
        if (token!=null) headers.put("x-session-token", "" + token);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.sample.example" + path);
        // query must not be null, since isEmpty is called on it; an empty query omits the name
        // parameter, and "x y" is sent encoded as ?name=x%20y.
        if (!query.isEmpty()) builder.appendQueryParameter("name", query);

        Uri uri = builder.build();

        EntityRequest request = new EntityRequest(Request.Method.GET, uri.toString(), TitleListEntity.class, headers, responseListener, errorListener);
        BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Creates a title by POST, and the reply is parsed as LocationEntity rather than a status.
     */
    public static void postTitle(String path, TitleSendEntity titleSendEntity, String token, final Context context, String tag, Response.Listener<LocationEntity> responseListener,
                                 Response.ErrorListener errorListener) {

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; scheme=title-content; version=1");
        if (token!=null) headers.put("x-session-token", "" + token);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.sample.example" + path);
        Uri uri = builder.build();

        String jString = new GsonBuilder().create().toJson(titleSendEntity);
        try {
            JSONObject obj = new JSONObject(jString);
            EntityRequest request = new EntityRequest(Request.Method.POST, uri.toString(), LocationEntity.class, headers, obj, responseListener, errorListener);
            BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);
        } catch (org.json.JSONException je) {
            // On a parse failure the trace is printed and nothing is queued, so the listeners stay
            // silent.
            je.printStackTrace();
        }
    }

    /**
     * Sends the TitleSelectEntity as JSON with the title media type and reads the reply as
     * StatusEntity.
     */
    public static void patchTitle(String path, TitleSelectEntity locationSelectEntity, String token, final  Context context, String tag, Response.Listener<StatusEntity> responseListener,
                                  Response.ErrorListener errorListener) {

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; scheme=title; version=0");
        // The request itself is a POST; this header carries PATCH as the intended method for a
        // server that reads it.
        headers.put("X-HTTP-Method-Override", "PATCH");
        if (token!=null) headers.put("x-session-token", "" + token);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.sample.example" + path);
        Uri uri = builder.build();

        String jString = new GsonBuilder().create().toJson(locationSelectEntity);
        try {
            JSONObject obj = new JSONObject(jString);
            EntityRequest request = new EntityRequest(Request.Method.POST, uri.toString(), StatusEntity.class, headers, obj, responseListener, errorListener);
            BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);
        } catch (org.json.JSONException je) {
            // A JSONException ends the call without queuing a request.
            je.printStackTrace();
        }
    }

    /**
     * Builds the same request as UserApi.patchProfile: profile media type, PATCH override, and a
     * token always sent, so a null token becomes the header value "null".
     */
    public static void patchProfile(String path, ProfileSendEntity profileSendEntity,String token, final Context context, String tag, Response.Listener<StatusEntity> responseListener,
                                    Response.ErrorListener errorListener) {

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; scheme=profile-content; version=2");
        headers.put("X-HTTP-Method-Override", "PATCH");
        headers.put("x-session-token", "" + token);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.sample.example" + path);
        Uri uri = builder.build();

        String jString = new GsonBuilder().create().toJson(profileSendEntity);
        try {
            JSONObject obj = new JSONObject(jString);
            EntityRequest request = new EntityRequest(Request.Method.POST, uri.toString(), StatusEntity.class, headers, obj, responseListener, errorListener);
            BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);
        } catch (org.json.JSONException je) {
            // No request is queued when reparsing fails.
            je.printStackTrace();
        }
    }
}
