/*
 * Volley request that sends an optional JSON body with caller-supplied headers and turns the
 * response into an entity of type T. For the status, location and authorization entity types, the
 * body is ignored and a small JSON object is built from the status code and selected response
 * headers. Any other type is decoded from the body. Both paths end in one Gson fromJson call, so
 * entity fields must line up with the JSON keys produced.
 */
package com.zalvidex.api;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.Response;
import com.zalvidex.entity.AuthorizationEntity;
import com.zalvidex.entity.LocationEntity;
import com.zalvidex.entity.StatusEntity;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EntityRequest<T> extends JsonRequest<T> {
    /**
     * Plain Gson that maps the built or received JSON onto entityClass.
     */
    private final com.google.gson.Gson gson;
    /**
     * Decides how parseNetworkResponse builds its JSON. It is compared by identity, so subclasses
     * of the three special types fall through to body parsing.
     */
    private final Class<T> entityClass;
    /**
     * Returned as is by getHeaders; the callers in this package build a fresh map for each
     * request.
     */
    private final Map<String, String> headers;
    /**
     * Stored here because deliverResponse invokes it directly.
     */
    private final Response.Listener<T> listener;

    /**
     * Body-less form that forwards a null JSON object.
     */
    public EntityRequest(int method, String url, Class<T> entityClass,
            Map<String, String> headers, Response.Listener<T> listener,
                    Response.ErrorListener errorListener) {

        this(method, url, entityClass, headers, null, listener, errorListener);

    }

    public EntityRequest(int method, String url, Class<T> entityClass,
                         Map<String, String> headers, JSONObject parentRequestEntity,
                         Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // A null JSONObject becomes a null body string, so GET and DELETE calls send nothing.
        super(method, url, (parentRequestEntity == null) ? null : parentRequestEntity.toString(),
                listener, errorListener);
        this.gson = new GsonBuilder().create();
        this.entityClass = entityClass;
        this.headers = headers;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null header map falls back to super.getHeaders() rather than sending no headers.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected void deliverResponse(T t) {
        // Runs only after parseNetworkResponse has succeeded; the listener must be non-null
        // because it is called without a check.
        listener.onResponse(t);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {

        Response<T> result;
        try {
            final String jsonString;

            // Status, location and authorization entities are built from the status code and headers, not the body
            if (entityClass == StatusEntity.class) {

                // E.g. status 204 becomes {"status":"204"}; the code is stored as text.
                JSONObject statusObject = new JSONObject();
                statusObject.put("status", String.valueOf(response.statusCode));
                jsonString = statusObject.toString();

            } else if (entityClass == LocationEntity.class) {

                JSONObject locationObject = new JSONObject();
                locationObject.put("status", String.valueOf(response.statusCode));
                // A missing header makes get return null, and JSONObject.put with a null value
                // leaves the key out, so the entity's location stays null.
                locationObject.put("location", response.headers.get("location"));
                jsonString = locationObject.toString();

            } else if (entityClass == AuthorizationEntity.class) {

                JSONObject authorizationObject = new JSONObject();
                // Lookups use lower-case header names. E.g. a 201 with x-session-token "abc" gives
                // {"status":"201","x-session-token":"abc",...}, and absent headers are simply left
                // out.
                authorizationObject.put("status", String.valueOf(response.statusCode));
                authorizationObject.put("location", response.headers.get("location"));
                authorizationObject.put("x-location-scheme", response.headers.get("x-location-scheme"));
                authorizationObject.put("x-session-token", response.headers.get("x-session-token"));
                authorizationObject.put("x-request-identity", response.headers.get("x-request-identity"));
                jsonString = authorizationObject.toString();

            } else {

                // Other types are decoded from the raw bytes using the charset named in the
                // response headers.
                jsonString = new String(response.data,
                                HttpHeaderParser.parseCharset(response.headers));

            }

            // Cache metadata is derived from the response headers.
            result = Response.success(gson.fromJson(jsonString, entityClass),
                            HttpHeaderParser.parseCacheHeaders(response));

        } catch (UnsupportedEncodingException e) {

            // Every decoding or JSON failure becomes a ParseError, which Volley sends to the error
            // listener instead of deliverResponse.
            result = Response.error(new ParseError(e));

        } catch (JsonSyntaxException jsonException) {

            result = Response.error(new ParseError(jsonException));

        } catch (JSONException e) {

            result = Response.error(new ParseError(e));

        }
        return result;
    }
}
