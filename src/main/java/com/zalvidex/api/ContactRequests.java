/*
 * Queues person and contact calls against the API host: creating a person, sending an invite,
 * uploading a contact list and requesting a location. Every method adds the session token header,
 * lets RequestHeaders.addHeaders extend the map and submits an EntityRequest to the application
 * queue under the given tag. POSTed entities are serialized with default Gson and wrapped in a
 * JSONObject. Replies reach the caller only through the listeners: either a LocationEntity built
 * from the status code and the location header, or a StatusEntity holding just the status code.
 */
package com.zalvidex.api;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.entity.ContactListEntity;
import com.zalvidex.entity.ContactSendEntity;
import com.zalvidex.entity.InviteSendEntity;
import com.zalvidex.entity.LocationEntity;
import com.zalvidex.entity.StatusEntity;
import com.zalvidex.util.RequestHeaders;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactRequests {

    /**
     * POSTs a ContactSendEntity. The new address comes back in LocationEntity, read from the
     * response's location header rather than from the body.
     */
    public static void createPerson(String urlPath, ContactSendEntity entity,
                    String sessionToken, Context context, String tag,
                    Response.Listener<LocationEntity> responseListener, Response.ErrorListener errorListener){

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; scheme=person; version=0");
        // String concatenation sends a null token as the text "null".
        headers.put("x-session-token", "" + sessionToken);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.backend.example" + urlPath);

        GsonBuilder gsonBuilder = new GsonBuilder();
        com.google.gson.Gson gson = gsonBuilder.create();
        String bodyJson = gson.toJson(entity);

        try {

            // If the serialized entity does not parse as a JSON object, the exception is printed
            // and the request is never queued, so neither listener fires.
            EntityRequest<LocationEntity> request = new EntityRequest<>(Request.Method.POST,
                            builder.build().toString(), LocationEntity.class, headers,
                            new JSONObject(bodyJson), responseListener, errorListener);

            BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);

        } catch (JSONException e) {

            e.printStackTrace();

        }

    }

    /**
     * Shares the person media type and version with createPerson. The body is an InviteSendEntity,
     * and the listener sees only the status code.
     */
    public static void sendInvite(String urlPath, InviteSendEntity entity, String sessionToken,
                    Context context, String tag, Response.Listener<StatusEntity> responseListener,
                    Response.ErrorListener errorListener){

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; scheme=person; version=0");
        headers.put("x-session-token", "" + sessionToken);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.backend.example" + urlPath);

        GsonBuilder gsonBuilder = new GsonBuilder();
        com.google.gson.Gson gson = gsonBuilder.create();
        String bodyJson = gson.toJson(entity);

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
     * POSTs the whole ContactListEntity in one request; the outcome is read only from
     * StatusEntity's status code, e.g. "200".
     */
    public static void updateContacts(String urlPath, String sessionToken,
                    ContactListEntity entity, Context context, String tag,
                    Response.Listener<StatusEntity> responseListener, Response.ErrorListener errorListener){

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; scheme=contacts; version=0");
        headers.put("x-session-token", "" + sessionToken);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.backend.example" + urlPath);

        GsonBuilder gsonBuilder = new GsonBuilder();
        com.google.gson.Gson gson = gsonBuilder.create();
        String bodyJson = gson.toJson(entity);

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
     * A POST with no body: the null JSONObject becomes a null request body, although a JSON
     * Content-Type is still declared. The listener gets the status code and the location header.
     */
    public static void getLocation(String urlPath, String sessionToken, Context context, String tag,
            Response.Listener<LocationEntity> responseListener, Response.ErrorListener errorListener){

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json;");
        headers.put("x-session-token", "" + sessionToken);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.backend.example" + urlPath);

        EntityRequest<LocationEntity> request = new EntityRequest<>(Request.Method.POST,
                        builder.build().toString(), LocationEntity.class, headers,
                        responseListener, errorListener);

        BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);

    }
}
