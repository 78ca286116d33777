/*
 * Builds and queues the sign-in HTTP calls: SMS and invite authentication, verification requests,
 * origin codes and logout. Each method fills a header map with a versioned JSON media type, plus
 * the session token where one is needed, and lets RequestHeaders.addHeaders extend that map using
 * the context. It then prefixes urlPath with the fixed API host, serializes any send entity with
 * Gson and adds an EntityRequest to the application's queue under the caller's tag. Results arrive
 * only through the listeners. EntityRequest fills AuthorizationEntity and StatusEntity from the
 * response status and headers, and HandleTokenEntity from the body.
 */
package com.zalvidex.api;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.entity.AuthorizationEntity;
import com.zalvidex.entity.AuthorizationSendEntity;
import com.zalvidex.entity.HandleTokenEntity;
import com.zalvidex.entity.HandleTokenSendEntity;
import com.zalvidex.entity.StatusEntity;
import com.zalvidex.util.RequestHeaders;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthRequests {

    /**
     * POSTs the serialized entity to urlPath. The listener gets an AuthorizationEntity built from
     * the status code and the location, x-location-scheme, x-session-token and x-request-identity
     * response headers.
     */
    public static void sendSmsAuthentication(String urlPath, AuthorizationSendEntity entity,
                    Context context, String tag, Response.Listener<AuthorizationEntity> responseListener,
                    Response.ErrorListener errorListener){

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; scheme=sms-authentication; version=3");
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.backend.example" + urlPath);

        GsonBuilder gsonBuilder = new GsonBuilder();
        com.google.gson.Gson gson = gsonBuilder.create();
        // This text is re-parsed into a JSONObject below; default Gson leaves null fields out of
        // it.
        String bodyJson = gson.toJson(entity);

        try {

            // new JSONObject throws JSONException if the Gson text is not a JSON object. The catch
            // below only prints it, so nothing is queued and neither listener is called.
            EntityRequest<AuthorizationEntity> request = new EntityRequest<>(Request.Method.POST,
                            builder.build().toString(), AuthorizationEntity.class, headers,
                            new JSONObject(bodyJson), responseListener, errorListener);

            // Sending is asynchronous: this method returns before either listener runs.
            BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);

        } catch (JSONException e) {

            e.printStackTrace();

        }
    }

    /**
     * Same flow as sendSmsAuthentication, with the invite media type and an optional session
     * token.
     */
    public static void sendInviteAuthentication(String urlPath, AuthorizationSendEntity entity,
            String sessionToken, Context context, String tag,
            Response.Listener<AuthorizationEntity> listener, Response.ErrorListener errorListener){

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; scheme=invite-authentication; version=2");
        // The token header is added only when a token exists, whereas the other session-bound
        // calls in this package always add it.
        if(sessionToken != null){
            headers.put("x-session-token", "" + sessionToken);
        }
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.backend.example" + urlPath);

        GsonBuilder gsonBuilder = new GsonBuilder();
        com.google.gson.Gson gson = gsonBuilder.create();
        String bodyJson = gson.toJson(entity);

        try {

            EntityRequest<AuthorizationEntity> request = new EntityRequest<>(Request.Method.POST,
                            builder.build().toString(), AuthorizationEntity.class, headers,
                            new JSONObject(bodyJson), listener, errorListener);

            BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);

        } catch (JSONException e) {

            e.printStackTrace();

        }
    }

    /**
     * The response body is ignored: StatusEntity carries only the HTTP status code as text, e.g.
     * "200".
     */
    public static void requestVerification(String urlPath, AuthorizationSendEntity entity,
            Context context, String tag, Response.Listener<StatusEntity> responseListener,
                    Response.ErrorListener errorListener){

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; scheme=verification-request; version=0");
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.backend.example" + urlPath);

        GsonBuilder gsonBuilder = new GsonBuilder();
        com.google.gson.Gson gson = gsonBuilder.create();
        String bodyJson = gson.toJson(entity);

        try {

            EntityRequest<StatusEntity> request = new EntityRequest<>(Request.Method.POST,
                            builder.build().toString(), StatusEntity.class,  headers,
                            new JSONObject(bodyJson), responseListener, errorListener);

            BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);

        } catch (JSONException e) {

            e.printStackTrace();

        }

    }

    /**
     * EntityRequest does not special-case HandleTokenEntity, so Gson decodes it from the response
     * body using the charset taken from the response headers.
     */
    public static void requestOriginCode(String urlPath, HandleTokenSendEntity entity,
            Context context, String tag, Response.Listener<HandleTokenEntity> responseListener,
                    Response.ErrorListener errorListener){

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; scheme=origin-code; version=0");
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.backend.example" + urlPath);

        GsonBuilder gsonBuilder = new GsonBuilder();
        com.google.gson.Gson gson = gsonBuilder.create();
        String bodyJson = gson.toJson(entity);

        try {

            EntityRequest<HandleTokenEntity> request = new EntityRequest<>(Request.Method.POST,
                            builder.build().toString(), HandleTokenEntity.class, headers,
                            new JSONObject(bodyJson), responseListener, errorListener);

            BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);

        } catch (JSONException e) {

            e.printStackTrace();

        }

    }

    /**
     * Sends a DELETE with no body; the session is identified only by headers, and the listener
     * receives just the status code.
     */
    public static void logout(String urlPath, String sessionToken, Context context, String tag,
            Response.Listener<StatusEntity> responseListener, Response.ErrorListener errorListener){

        Map<String, String> headers = new HashMap<>();
        // No body is attached, so the declared length is zero.
        headers.put("Content-Length", "0");
        // String concatenation renders a null token as the text "null", so this header is always
        // present.
        headers.put("x-session-token", "" + sessionToken);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.backend.example" + urlPath);

        EntityRequest<StatusEntity> request = new EntityRequest<>(Request.Method.DELETE,
                        builder.build().toString(), StatusEntity.class, headers,
                        responseListener, errorListener);

        BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);

    }
}
