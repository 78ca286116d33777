package com.zalvidex.util;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.R;
import com.zalvidex.activity.SplashActivity;
import com.zalvidex.dialog.ForcedUpgradeFullDialog;
import com.zalvidex.dialog.WrongCodeListener;
import com.zalvidex.entity.ErrorEntity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * Turns a failed request into what the person sees, and tells the caller what happened. The reply's
 * status decides:
 * <ul>
 * <li>426: the app is too old; the upgrade screen opens (forcedUpdateFull).</li>
 * <li>any other 4xx on a sign-in code (with a WrongCodeListener): the code was wrong; a dialog offers
 * a new code (incorrectCode).</li>
 * <li>401 while a session is stored: the session is gone; the app signs out and starts again.</li>
 * <li>403: not allowed, e.g. a banned job title (titleBanned).</li>
 * <li>404 or 410: the item is gone, so the caller may leave its screen (goBack).</li>
 * </ul>
 * The reply's JSON "message", if any, is shown as a toast, or else a generic error text, unless a
 * dialog above shows instead or a banned title came without a message (the caller shows that).
 * A request without a reply (timeout, no connection) gets the generic text.
 */
public final class ErrorHandler {

    private ErrorHandler() {
    }

    public static ErrorEntity handleError(AppCompatActivity activity, VolleyError error) {
        return handleError(activity, error, true, null);
    }

    /**
     * With show false (a page that is not on screen) nothing is shown, but a gone session still
     * signs out.
     */
    public static ErrorEntity handleError(AppCompatActivity activity, VolleyError error, boolean show) {
        return handleError(activity, error, show, null);
    }

    public static ErrorEntity handleError(AppCompatActivity activity, VolleyError error, WrongCodeListener listener) {
        return handleError(activity, error, true, listener);
    }

    private static ErrorEntity handleError(AppCompatActivity activity, VolleyError error, boolean show,
                                           WrongCodeListener listener) {
        NetworkResponse response = error == null ? null : error.networkResponse;
        int status = response == null ? 0 : response.statusCode;
        ErrorEntity entity = new ErrorEntity();
        entity.setMessage(readMessage(response));
        Logger.logMessage("ErrorHandler " + status + ": " + entity.getMessage());

        boolean sessionGone = false;
        if (status == 426) {
            entity.setForcedUpdateFull(true);
        } else if (listener != null && status >= 400 && status < 500) {
            entity.setIncorrectCode(true);
        } else if (status == 401) {
            sessionGone = activity != null && new AppPreferences(activity).getSessionToken() != null;
        } else if (status == 403) {
            entity.setTitleBanned(true);
        } else if (status == 404 || status == 410) {
            entity.setGoBack(true);
        }

        if (activity == null || activity.isFinishing()) {
            return entity;
        }
        if (sessionGone) {
            restartToSplash(activity);
        } else if (!show) {
            return entity;
        } else if (entity.isForcedUpdateFull()) {
            ForcedUpgradeFullDialog.newInstance().show(activity.getSupportFragmentManager(),
                    ForcedUpgradeFullDialog.TAG);
        } else if (entity.isIncorrectCode()) {
            new MaterialDialog.Builder(activity)
                    .content(messageOrGeneric(activity, entity))
                    .positiveText(R.string.dialog_error_retry)
                    .callback(new GenerateCodeListener(listener))
                    .show();
        } else if (!entity.isTitleBanned() || entity.getMessage() != null) {
            Toast.makeText(activity, messageOrGeneric(activity, entity), Toast.LENGTH_LONG).show();
        }
        return entity;
    }

    /**
     * Signs out: clears the stored preferences and the cached session, then starts the app again
     * from the splash screen in a new task.
     */
    public static void restartToSplash(Activity activity) {
        new AppPreferences(activity).clearAll();
        BetterCompanyApplication.getInstance().clearSession();

        Intent intent = new Intent(activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    private static String messageOrGeneric(Activity activity, ErrorEntity entity) {
        return entity.getMessage() != null ? entity.getMessage() : activity.getString(R.string.global_error_generic);
    }

    /**
     * The "message" of a JSON reply body; null for no reply, no body, no message or no JSON.
     */
    private static String readMessage(NetworkResponse response) {
        if (response == null || response.data == null || response.data.length == 0) {
            return null;
        }
        try {
            String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            String message = new JSONObject(body).optString("message", "");
            return message.isEmpty() ? null : message;
        } catch (UnsupportedEncodingException | JSONException e) {
            return null;
        }
    }
}
