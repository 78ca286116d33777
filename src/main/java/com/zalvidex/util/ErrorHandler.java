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
import com.zalvidex.dialog.ForcedUpgradeDialog;
import com.zalvidex.dialog.ForcedUpgradeFullDialog;
import com.zalvidex.dialog.WrongCodeListener;
import com.zalvidex.entity.ErrorEntity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * Turns a failed request into what the person sees, and tells the caller what happened. An error
 * reply carries a JSON body {"error": kind, "message": text}; its status and kind decide:
 * <ul>
 * <li>426: the app is too old; the full-screen upgrade prompt opens (forcedUpdateFull), or, with
 * kind upgrade-available, the smaller prompt that can be put off (forcedUpdateDialog).</li>
 * <li>401 while a session is stored: the session is gone; the app signs out and starts again.</li>
 * <li>kind incorrect-code: the sign-in code was wrong (incorrectCode); with a WrongCodeListener a
 * dialog shows the message and offers a new code.</li>
 * <li>kind invalid-number: the phone number was refused (invalidNumber).</li>
 * <li>kind title-banned: the job title is not allowed (titleBanned); the screen says so itself, so
 * nothing is shown here.</li>
 * <li>404 or 410: the item is gone, so the caller may leave its screen (goBack).</li>
 * </ul>
 * Otherwise, and for the last three, the reply's message is shown as a toast, or a generic error
 * text when there is none (e.g. a timeout, with no reply at all).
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
        JSONObject body = readBody(response);
        String kind = body.optString("error");
        ErrorEntity entity = new ErrorEntity();
        if (!body.optString("message").isEmpty()) {
            entity.setMessage(body.optString("message"));
        }
        Logger.logMessage("ErrorHandler " + status + " " + kind + ": " + entity.getMessage());

        entity.setForcedUpdateDialog(status == 426 && kind.equals("upgrade-available"));
        entity.setForcedUpdateFull(status == 426 && !entity.isForcedUpdateDialog());
        entity.setIncorrectCode(kind.equals("incorrect-code"));
        entity.setInvalidNumber(kind.equals("invalid-number"));
        entity.setTitleBanned(kind.equals("title-banned"));
        entity.setGoBack(status == 404 || status == 410);

        if (activity == null || activity.isFinishing()) {
            return entity;
        }
        if (status == 401 && new AppPreferences(activity).getSessionToken() != null) {
            restartToSplash(activity);
        } else if (!show || entity.isTitleBanned()) {
            return entity;
        } else if (entity.isForcedUpdateFull()) {
            ForcedUpgradeFullDialog.newInstance().show(activity.getSupportFragmentManager(),
                    ForcedUpgradeFullDialog.TAG);
        } else if (entity.isForcedUpdateDialog()) {
            ForcedUpgradeDialog.newInstance().show(activity.getSupportFragmentManager(), ForcedUpgradeDialog.TAG);
        } else if (entity.isIncorrectCode() && listener != null) {
            new MaterialDialog.Builder(activity)
                    .content(messageOrGeneric(activity, entity))
                    .positiveText(R.string.dialog_error_retry)
                    .callback(new GenerateCodeListener(listener))
                    .show();
        } else {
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
     * The JSON body of the reply; empty when there is no reply, no body or no JSON.
     */
    private static JSONObject readBody(NetworkResponse response) {
        if (response != null && response.data != null && response.data.length > 0) {
            try {
                return new JSONObject(new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
            } catch (UnsupportedEncodingException | JSONException e) {
                Logger.logMessage("ErrorHandler: no JSON body");
            }
        }
        return new JSONObject();
    }
}
