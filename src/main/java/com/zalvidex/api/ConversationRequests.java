/*
 * Queues conversation calls: filtered listing, fetching one conversation, posting content,
 * deleting, hiding, voting, archiving and counting the archive. Each method builds a header map
 * with the session token, using Accept for reads and Content-Type for writes, and passes it
 * through RequestHeaders.addHeaders. It then appends any query parameters to the fixed host plus
 * urlPath and submits an EntityRequest to the application queue under the tag. List, detail and
 * count reads have their body decoded by Gson. Writes get back only the status code, or the status
 * plus location header for new content. Hiding and archiving travel as POST carrying an
 * X-HTTP-Method-Override: PATCH header.
 */
package com.zalvidex.api;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.action.SortOrder;
import com.zalvidex.action.Visibility;
import com.zalvidex.entity.ArchiveCountEntity;
import com.zalvidex.entity.ArchiveSendEntity;
import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.entity.ConversationListEntity;
import com.zalvidex.entity.ConversationSendEntity;
import com.zalvidex.entity.HideEntity;
import com.zalvidex.entity.LocationEntity;
import com.zalvidex.entity.StatusEntity;
import com.zalvidex.entity.VoteSendEntity;
import com.zalvidex.util.RequestHeaders;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversationRequests {

    /**
     * Builds a GET whose query always has filter and archive, and sort only when given; e.g.
     * archive false with no sort yields "...urlPath?filter=<visibility>&archive=false". visibility
     * is dereferenced unconditionally, so it must not be null.
     */
    public static void listConversations(String urlPath, String sessionToken,Context context,
                    String tag, Visibility visibility, SortOrder sort, boolean archive,
                    Response.Listener<ConversationListEntity> responseListener,
                    Response.ErrorListener errorListener){

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json; scheme=conversations; version=7");
        headers.put("x-session-token", "" + sessionToken);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.backend.example" + urlPath);
        // appendQueryParameter percent-encodes its value, unlike the path given to encodedPath.
        builder.appendQueryParameter("filter", visibility.toString());
        builder.appendQueryParameter("archive", Boolean.toString(archive));

        // A null sort omits the parameter entirely rather than sending an empty value.
        if(sort != null){

            builder.appendQueryParameter("sort", sort.toString());

        }

        EntityRequest<ConversationListEntity> request = new EntityRequest<>(Request.Method.GET,
                        builder.build().toString(), ConversationListEntity.class, headers,
                        responseListener, errorListener);

        BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);

    }

    /**
     * The query is fixed at initiated=true, with Visibility.PUBLIC as filter and SortOrder.RECENT
     * as sort; callers cannot change filter or order.
     */
    public static void listInitiatedConversations(String urlPath, String sessionToken,
            Context context, String tag, Response.Listener<ConversationListEntity> responseListener,
                    Response.ErrorListener errorListener){

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json; scheme=conversations; version=7");
        headers.put("x-session-token", "" + sessionToken);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.backend.example" + urlPath);
        builder.appendQueryParameter("initiated", Boolean.toString(true));
        builder.appendQueryParameter("filter", Visibility.PUBLIC.toString());
        builder.appendQueryParameter("sort", SortOrder.RECENT.toString());

        EntityRequest<ConversationListEntity> request = new EntityRequest<>(Request.Method.GET,
                        builder.build().toString(), ConversationListEntity.class, headers,
                        responseListener, errorListener);

        BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);

    }

    /**
     * Identical to listInitiatedConversations except that the flag parameter is remarked=true
     * instead of initiated=true.
     */
    public static void listRemarkedConversations(String urlPath, String sessionToken,
            Context context, String tag, Response.Listener<ConversationListEntity> responseListener,
                    Response.ErrorListener errorListener){

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json; scheme=conversations; version=7");
        headers.put("x-session-token", "" + sessionToken);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.backend.example" + urlPath);
        builder.appendQueryParameter("remarked", Boolean.toString(true));
        builder.appendQueryParameter("filter", Visibility.PUBLIC.toString());
        builder.appendQueryParameter("sort", SortOrder.RECENT.toString());

        EntityRequest<ConversationListEntity> request = new EntityRequest<>(Request.Method.GET,
                        builder.build().toString(), ConversationListEntity.class, headers,
                        responseListener, errorListener);

        BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);

    }

    /**
     * Sends no query parameters; the URL is the host plus urlPath alone.
     */
    public static void listAllConversations(String urlPath, String sessionToken, Context context,
            String tag, Response.Listener<ConversationListEntity> responseListener,
                    Response.ErrorListener errorListener){

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json; scheme=conversations; version=7");
        headers.put("x-session-token", "" + sessionToken);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.backend.example" + urlPath);

        EntityRequest<ConversationListEntity> request = new EntityRequest<>(Request.Method.GET,
                        builder.build().toString(), ConversationListEntity.class, headers,
                        responseListener, errorListener);

        BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);

    }

    /**
     * Concatenates the URL directly instead of using Uri.Builder. With no query to add, urlPath
     * goes out exactly as given, so it must already be encoded.
     */
    public static void getConversation(String urlPath, String sessionToken, Context context,
            String tag, Response.Listener<ConversationDetailEntity> responseListener,
                    Response.ErrorListener errorListener){

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json; scheme=conversation; version=7");
        headers.put("x-session-token", "" + sessionToken);
        RequestHeaders.addHeaders(context, headers);

        EntityRequest<ConversationDetailEntity> request = new EntityRequest<>(Request.Method.GET,
                "https://api.backend.example" + urlPath, ConversationDetailEntity.class, headers,
                        responseListener, errorListener);

        BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);

    }

    /**
     * POSTs new content; the listener receives the status code and the response's location header.
     */
    public static void postConversationContent(String urlPath, String sessionToken,
            ConversationSendEntity entity, Context context, String tag,
            Response.Listener<LocationEntity> responseListener, Response.ErrorListener errorListener){

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; scheme=conversation-content; version=4");
        headers.put("x-session-token", "" + sessionToken);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.backend.example" + urlPath);

        GsonBuilder gsonBuilder = new GsonBuilder();
        com.google.gson.Gson gson = gsonBuilder.create();
        String bodyJson = gson.toJson(entity);

        try {

            // A JSONException from this body is only printed, leaving the content unsent and both
            // listeners silent.
            EntityRequest<LocationEntity> request = new EntityRequest<>(Request.Method.POST,
                            builder.build().toString(), LocationEntity.class, headers,
                            new JSONObject(bodyJson), responseListener, errorListener);

            BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);

        } catch (JSONException e) {

            e.printStackTrace();

        }

    }

    /**
     * A DELETE with no body and no Content-Type; the listener sees only the status code, e.g.
     * "204".
     */
    public static void deleteConversation(String urlPath, String sessionToken, Context context,
            String tag, Response.Listener<StatusEntity> responseListener,
            Response.ErrorListener errorListener){

        Map<String, String> headers = new HashMap<>();
        headers.put("x-session-token", "" + sessionToken);
        RequestHeaders.addHeaders(context, headers);

        EntityRequest<StatusEntity> request = new EntityRequest<>(Request.Method.DELETE,
                "https://api.backend.example" + urlPath, StatusEntity.class, headers,
                        responseListener, errorListener);

        BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);

    }

    /**
     * Sends a HideEntity body under conversation media type version 6, with PATCH semantics
     * expressed only through a header.
     */
    public static void hideConversation(String urlPath, HideEntity entity, String sessionToken,
            Context context, String tag, Response.Listener<StatusEntity> responseListener,
            Response.ErrorListener errorListener){

        Map<String, String> headers = new HashMap<>();
        // The request line stays POST (see Request.Method.POST below); only this header names
        // PATCH.
        headers.put("X-HTTP-Method-Override", "PATCH");
        headers.put("Content-Type", "application/json; scheme=conversation; version=6");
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
     * Posts a vote; this is the only method here that serializes null fields.
     */
    public static void voteConversation(String urlPath, String sessionToken, VoteSendEntity entity,
            Context context, String tag, Response.Listener<StatusEntity> responseListener,
                    Response.ErrorListener errorListener){

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; scheme=vote; version=1");
        headers.put("x-session-token", "" + sessionToken);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.backend.example" + urlPath);

        GsonBuilder gsonBuilder = new GsonBuilder();
        // serializeNulls writes null fields of VoteSendEntity as explicit JSON nulls, which
        // JSONObject keeps in the body; default Gson would drop those keys instead.
        com.google.gson.Gson gson = gsonBuilder.serializeNulls().create();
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
     * The parameter order differs from the other methods here: the listeners come before
     * sessionToken, context and tag.
     */
    public static void getArchiveCount(String urlPath,
            Response.Listener<ArchiveCountEntity> responseListener,
            Response.ErrorListener errorListener, String sessionToken, Context context, String tag){

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json; scheme=archive; version=0");
        headers.put("x-session-token", "" + sessionToken);
        RequestHeaders.addHeaders(context, headers);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("https://api.backend.example" + urlPath);

        // A GET whose body Gson decodes into ArchiveCountEntity.
        EntityRequest<ArchiveCountEntity> request = new EntityRequest<>(Request.Method.GET,
                        builder.build().toString(), ArchiveCountEntity.class, headers,
                        responseListener, errorListener);

        BetterCompanyApplication.getInstance().addToRequestQueue(request, tag);

    }

    /**
     * Same POST-with-PATCH-override pattern as hideConversation, but with conversation media type
     * version 5 and an ArchiveSendEntity body.
     */
    public static void archiveConversation(String urlPath, String sessionToken,
            ArchiveSendEntity entity,
            Context context, String tag, Response.Listener<StatusEntity> responseListener,
            Response.ErrorListener errorListener){

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; scheme=conversation; version=5");
        headers.put("X-HTTP-Method-Override", "PATCH");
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
}
