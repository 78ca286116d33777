package com.zalvidex.api;

import com.a.b.a.n;
import com.a.b.o;
import com.a.b.w;
import com.a.b.x;
import com.a.b.y;
import com.zalvidex.entity.AuthorizationEntity;
import com.zalvidex.entity.LocationEntity;
import com.zalvidex.entity.StatusEntity;
import com.google.a.ae;
import com.google.a.r;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request that turns a reply into entityClass through the JSON parser. Status, location and
 * authorization replies are built from the response fields, not the body.
 */
public class EntityRequest<T> extends n<T> {
    private final com.google.a.k gson;
    private final Class<T> entityClass;
    private final Map<String, String> headers;
    private final y<T> listener;

    public EntityRequest(int method, String url, Class<T> entityClass,
            Map<String, String> headers, y<T> listener,
                    x errorListener) {

        this(method, url, entityClass, headers, null, listener, errorListener);

    }

    public EntityRequest(int method, String url, Class<T> entityClass,
                         Map<String, String> headers, JSONObject parentRequestEntity,
                         y<T> listener, x errorListener) {
        // The body is passed on as JSON text, or as null when no JSONObject was given.
        super(method, url, (parentRequestEntity == null) ? null : parentRequestEntity.toString(),
                listener, errorListener);
        this.gson = new r().c();
        this.entityClass = entityClass;
        this.headers = headers;
        this.listener = listener;
    }

    @Override
    public Map<String, String> i() {
        // A null header map falls back to super.i() rather than sending no headers.
        return headers != null ? headers : super.i();
    }

    @Override
    protected void b(T t) {
        // The listener must not be null here. The constructors store whatever they are given.
        listener.a(t);
    }

    @Override
    protected w<T> a(com.a.b.m response) {

        w<T> result;
        try {
            // Classes are compared with ==, so a subclass of StatusEntity, LocationEntity or
            // AuthorizationEntity takes the body path instead.
            final String jsonString;

            // Status, location and authorization entities are built from the status code and headers, not the body
            if (entityClass == StatusEntity.class) {

                JSONObject statusObject = new JSONObject();
                // The status is stored as text, e.g. 204 becomes "204".
                statusObject.put("status", String.valueOf(response.a));
                jsonString = statusObject.toString();

            } else if (entityClass == LocationEntity.class) {

                JSONObject locationObject = new JSONObject();
                locationObject.put("status", String.valueOf(response.a));
                // JSONObject.put with a null value leaves the key out, so a missing header yields
                // no "location" key.
                locationObject.put("location", response.c.get("location"));
                jsonString = locationObject.toString();

            } else if (entityClass == AuthorizationEntity.class) {

                JSONObject authorizationObject = new JSONObject();
                authorizationObject.put("status", String.valueOf(response.a));
                authorizationObject.put("location", response.c.get("location"));
                authorizationObject.put("x-location-scheme", response.c.get("x-location-scheme"));
                authorizationObject.put("x-session-token", response.c.get("x-session-token"));
                authorizationObject.put("x-request-identity", response.c.get("x-request-identity"));
                jsonString = authorizationObject.toString();

            } else {

                // Only entity classes other than the three above read the response body.
                jsonString = new String(response.b,
                                com.a.b.a.j.a(response.c));

            }

            result = w.a(gson.a(jsonString, entityClass),
                            com.a.b.a.j.a(response));

        } catch (UnsupportedEncodingException e) {

            // Each of these three failures becomes an error result rather than escaping. Other
            // runtime exceptions are not caught here.
            result = w.a(new o(e));

        } catch (ae jsonException) {

            result = w.a(new o(jsonException));

        } catch (JSONException e) {

            result = w.a(new o(e));

        }
        return result;
    }
}
