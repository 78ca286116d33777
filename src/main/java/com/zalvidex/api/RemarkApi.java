/*
 * Sends three remark calls to one fixed host through the application-wide request queue: a comment
 * list fetch, a comment post and a mark put. Each method fills a fresh header map with a media
 * type and the session token, then lets RequestHeaders.addHeaders add to that same map. It joins
 * the host with the caller's path and queues an EntityRequest whose result class matches the
 * listener's type. The two writing methods first turn their entity into JSON with Gson and then
 * into a JSONObject body, and no state is kept between calls.
 */
package com.zalvidex.api;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.entity.CommentListEntity;
import com.zalvidex.entity.CommentSendEntity;
import com.zalvidex.entity.MarkEntity;
import com.zalvidex.entity.StatusEntity;
import com.zalvidex.util.RequestHeaders;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RemarkApi {

    /**
     * GET that asks for the remarks media type; the reply is parsed as CommentListEntity for the
     * listener.
     */
    public static void fetchComments(String path, String token, final Context context, String tag, Response.Listener<CommentListEntity> responseListener,
                                     Response.ErrorListener errorListener) {

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json; scheme=remarks; version=1");
        // String concatenation turns a null token into the literal header value "null" rather than
        // leaving the header out.
        headers.put("x-session-token", "" + token);
        // Runs after the per-call entries are set, so whatever it adds lands in the same map.
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.sample.example" + path);
        Uri uri = builder.build();

        EntityRequest request = new EntityRequest(Request.Method.GET, uri.toString(), CommentListEntity.class, headers, responseListener, errorListener);
        BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);
    }

    public static void postComment(String path, String token, CommentSendEntity commentSendEntity, final Context context, String tag, Response.Listener<StatusEntity> responseListener,
                                   Response.ErrorListener errorListener) {

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; scheme=remark-content; version=1");
        headers.put("x-session-token", "" + token);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.sample.example" + path);
        Uri uri = builder.build();

        // The Gson output is reparsed into a JSONObject because the request takes its body in that
        // form.
        String jString = new GsonBuilder().create().toJson(commentSendEntity);
        try {
            JSONObject obj = new JSONObject(jString);
            EntityRequest request = new EntityRequest(Request.Method.POST, uri.toString(), StatusEntity.class, headers, obj, responseListener, errorListener);
            BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);
        } catch (org.json.JSONException je) {
            je.printStackTrace();
        }
    }

    /**
     * PUT of a mark that sets only Content-Type, not Accept, and reads the reply as StatusEntity.
     */
    public static void putMark(String path, String token, MarkEntity markEntity, final Context context, String tag, Response.Listener<StatusEntity> responseListener,
                               Response.ErrorListener errorListener) {

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; scheme=mark; version=0");
        headers.put("x-session-token", "" + token);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.sample.example" + path);
        Uri uri = builder.build();

        String jString = new GsonBuilder().create().toJson(markEntity);
        try {
            JSONObject obj = new JSONObject(jString);
            EntityRequest request = new EntityRequest(Request.Method.PUT, uri.toString(), StatusEntity.class, headers, obj, responseListener, errorListener);
            BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);
        } catch (org.json.JSONException je) {
            je.printStackTrace();
        }
    }

}
