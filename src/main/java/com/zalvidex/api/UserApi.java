/*
 * Covers setup, work statuses, career fields and roles, the profile, sub-fields, authorization,
 * the dashboard and blocks on the fixed host. GET methods set an Accept media type and parse into
 * the listener's entity type. Body methods set a Content-Type, serialize their entity with Gson,
 * reparse it as a JSONObject and expect a StatusEntity or AuthorizationEntity. Every patch is sent
 * as POST with an override header naming PATCH. The session token is never sent for setup,
 * patchWorkStatus and postAuthorization; it is sent only when non-null for work statuses, career
 * fields, roles and sub-fields, and always for profile, dashboard and block.
 */
package com.zalvidex.api;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.entity.AuthorizationEntity;
import com.zalvidex.entity.BlockEntity;
import com.zalvidex.entity.CareerFieldListEntity;
import com.zalvidex.entity.CareerRoleListEntity;
import com.zalvidex.entity.DashboardEntity;
import com.zalvidex.entity.ProfileSendEntity;
import com.zalvidex.entity.SetupEntity;
import com.zalvidex.entity.StatusEntity;
import com.zalvidex.entity.SubFieldsRolesEntity;
import com.zalvidex.entity.WorkStatusEntity;
import com.zalvidex.entity.WorkStatusListEntity;
import com.zalvidex.util.RequestHeaders;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Each method builds one request against the fixed host and hands it to the application-wide
 * queue. Nothing is returned. Results arrive only through the Response.Listener or the Response.ErrorListener.
 */
public class UserApi {

    /**
     * Takes no token, so the Accept type and whatever RequestHeaders.addHeaders supplies are the
     * only headers.
     */
    public static void fetchSetup(String path, final Context context,
                                  String tag,
                                  Response.Listener<SetupEntity> listener,
                                  Response.ErrorListener errorListener) {

        // A fresh map on every call keeps headers from one request out of another.
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json; scheme=setup; version=1");
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.sample.example" + path);
        Uri uri = builder.build();

        // The SetupEntity class tells the request what to parse the reply into for the listener.
        EntityRequest request = new EntityRequest(Request.Method.GET, uri.toString(), SetupEntity.class, headers, listener, errorListener);
        BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * GET of the work status list with its own media type; the reply is parsed as
     * WorkStatusListEntity.
     */
    public static void fetchWorkStatuses(String path, String token, final Context context, String tag, Response.Listener<WorkStatusListEntity> responseListener,
                                         Response.ErrorListener errorListener) {

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json; scheme=work-statuses; version=0");
        // A null token leaves the header out instead of sending the text "null".
        if (token!=null) headers.put("x-session-token", "" + token);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.sample.example" + path);
        Uri uri = builder.build();

        EntityRequest request = new EntityRequest(Request.Method.GET, uri.toString(), WorkStatusListEntity.class, headers, responseListener, errorListener);
        BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Takes no token parameter; the body is the WorkStatusEntity and the reply a StatusEntity.
     */
    public static void patchWorkStatus(String path, WorkStatusEntity workStatusSendEntity, final Context context, String tag, Response.Listener<StatusEntity> responseListener,
                                       Response.ErrorListener errorListener) {

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; scheme=work-status; version=0");
        // Together with the POST below, this header names PATCH as the intended method.
        headers.put("X-HTTP-Method-Override", "PATCH");

        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.sample.example" + path);
        Uri uri = builder.build();

        // Only fields marked with Gson's @Expose annotation are written, so unannotated fields of
        // the entity stay out of the body.
        String jString = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(workStatusSendEntity);
        try {
            JSONObject obj = new JSONObject(jString);
            EntityRequest request = new EntityRequest(Request.Method.POST, uri.toString(), StatusEntity.class, headers, obj, responseListener, errorListener);
            BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);
        } catch (org.json.JSONException je) {
            // A failed reparse prints the trace and queues nothing, so neither listener runs.
            je.printStackTrace();
        }
    }

    /**
     * Builds the same request as TitleApi.patchProfile; the token is always added, so null becomes
     * the text "null".
     */
    public static void patchProfile(String path, ProfileSendEntity profileSendEntity, String token, final Context context, String tag, Response.Listener<StatusEntity> responseListener,
                                    Response.ErrorListener errorListener) {

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; scheme=profile-content; version=2");
        headers.put("X-HTTP-Method-Override", "PATCH");
        headers.put("x-session-token", "" + token);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.sample.example" + path);
        Uri uri = builder.build();

        // All fields Gson writes are sent, since no @Expose filter is set here.
        String jString = new GsonBuilder().create().toJson(profileSendEntity);
        try {
            JSONObject obj = new JSONObject(jString);
            EntityRequest request = new EntityRequest(Request.Method.POST, uri.toString(), StatusEntity.class, headers, obj, responseListener, errorListener);
            BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);
        } catch (org.json.JSONException je) {
            je.printStackTrace();
        }
    }

    /**
     * GET of the career field list; with a null token no session header is sent.
     */
    public static void fetchCareerFields(String path, String token, final Context context, String tag, Response.Listener<CareerFieldListEntity> responseListener,
                                         Response.ErrorListener errorListener) {

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json; scheme=career-fields; version=0");
        if (token!=null) headers.put("x-session-token", "" + token);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.sample.example" + path);
        Uri uri = builder.build();

        EntityRequest request = new EntityRequest(Request.Method.GET, uri.toString(), CareerFieldListEntity.class, headers, responseListener, errorListener);
        BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Same shape as fetchCareerFields, with the career-roles media type and CareerRoleListEntity
     * as the result.
     */
    public static void fetchCareerRoles(String path, String token, final Context context, String tag, Response.Listener<CareerRoleListEntity> responseListener,
                                        Response.ErrorListener errorListener) {

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json; scheme=career-roles; version=0");
        if (token!=null) headers.put("x-session-token", "" + token);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.sample.example" + path);
        Uri uri = builder.build();

        EntityRequest request = new EntityRequest(Request.Method.GET, uri.toString(), CareerRoleListEntity.class, headers, responseListener, errorListener);
        BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Sends a SubFieldsRolesEntity as a PATCH carried by POST, adding the token only when it is
     * non-null.
     */
    public static void patchSubFields(String path, SubFieldsRolesEntity subFieldsRolesEntity, String token, final Context context, String tag, Response.Listener<StatusEntity> responseListener,
                                      Response.ErrorListener errorListener) {

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; scheme=roles-subfields; version=0");
        headers.put("X-HTTP-Method-Override", "PATCH");
        if (token!=null) headers.put("x-session-token", "" + token);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.sample.example" + path);
        Uri uri = builder.build();

        // As in patchWorkStatus, fields without @Expose are left out of the JSON.
        String jString = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(subFieldsRolesEntity);
        try {
            JSONObject obj = new JSONObject(jString);
            EntityRequest request = new EntityRequest(Request.Method.POST, uri.toString(), StatusEntity.class, headers, obj, responseListener, errorListener);
            BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);
        } catch (org.json.JSONException je) {
            je.printStackTrace();
        }
    }

    /**
     * Sends no session token; the ProfileSendEntity body uses the same media type as patchProfile,
     * and the reply is parsed as AuthorizationEntity rather than a status.
     */
    public static void postAuthorization(String path, ProfileSendEntity profileSendEntity, final Context context, String tag, Response.Listener<AuthorizationEntity> responseListener, Response.ErrorListener errorListener) {

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; scheme=profile-content; version=2");

        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.sample.example" + path);
        Uri uri = builder.build();

        String jString = new GsonBuilder().create().toJson(profileSendEntity);
        try {
            JSONObject obj = new JSONObject(jString);
            EntityRequest request = new EntityRequest(Request.Method.POST, uri.toString(), AuthorizationEntity.class, headers, obj, responseListener, errorListener);
            BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);
        } catch (org.json.JSONException je) {
            // No request is queued when reparsing fails, so the caller gets no callback.
            je.printStackTrace();
        }
    }

    /**
     * GET with the dashboard media type; the token is always sent, and a null one as the text
     * "null".
     */
    public static void fetchDashboard(String path, String token, final Context context, String tag, Response.Listener<DashboardEntity> responseListener,
                                      Response.ErrorListener errorListener) {

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json; scheme=dashboard; version=5");
        headers.put("x-session-token", "" + token);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.sample.example" + path);
        Uri uri = builder.build();

        EntityRequest request = new EntityRequest(Request.Method.GET, uri.toString(), DashboardEntity.class, headers, responseListener, errorListener);
        BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Sends the BlockEntity with the participant media type as a POST carrying the PATCH override,
     * always with the token.
     */
    public static void patchBlock(String path, BlockEntity blockEntity, String token, final Context context, String tag, Response.Listener<StatusEntity> responseListener, Response.ErrorListener errorListener) {

        Map<String, String> headers = new HashMap<>();
        headers.put("X-HTTP-Method-Override", "PATCH");
        headers.put("Content-Type", "application/json; scheme=participant; version=0");
        headers.put("x-session-token", "" + token);

        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.sample.example" + path);
        Uri uri = builder.build();

        // Every field Gson writes is serialized, since no @Expose filter is set.
        String jString = new GsonBuilder().create().toJson(blockEntity);
        try {
            JSONObject obj = new JSONObject(jString);
            EntityRequest request = new EntityRequest(Request.Method.POST, uri.toString(), StatusEntity.class, headers, obj, responseListener, errorListener);
            BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);
        } catch (org.json.JSONException je) {
            // A parse failure ends the call with no request queued and no listener called.
            je.printStackTrace();
        }
    }
}
