/*
 * Reads the device's advertising ID through Google Play services on a background thread and hands
 * it to a callback on the main thread. doInBackground delegates to loadAdvertisingId and
 * onPostExecute to deliverResult, so a subclass can override either step. The callback is held
 * weakly, so a running task never keeps it alive. If the listener has been collected or the task
 * was cancelled, the result is dropped.
 */
package com.zalvidex.base;

import android.os.AsyncTask;
import android.support.annotation.NonNull;

import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.callbacks.AdvertisingIdCallback;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class AdvertisingIdTask extends AsyncTask<Void, Void, String> {

    /**
     * Weak so that an activity or fragment acting as the listener can still be collected while the
     * lookup runs.
     */
    private WeakReference<AdvertisingIdCallback> listenerRef;

    public AdvertisingIdTask(@NonNull AdvertisingIdCallback listener) {
        setListener(listener);
    }

    public void setListener(@NonNull AdvertisingIdCallback listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    protected String doInBackground(Void... params) {
        return loadAdvertisingId(params);
    }

    @Override
    protected void onPostExecute(String o) {
        deliverResult(o);
    }


    /**
     * Returns null when the info is missing or when any of the three caught exceptions occurs;
     * each exception is only printed.
     */
    protected String loadAdvertisingId(Void[] params) {
        String id = null;
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(BetterCompanyApplication.getInstance());
            if (info != null) {
                id = info.getId();
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException exception) {
            exception.printStackTrace();

        } catch (GooglePlayServicesRepairableException exception) {
            exception.printStackTrace();
        }
        return id;
    }


    protected void deliverResult(String o) {
        if (!isCancelled()) {
            AdvertisingIdCallback listener = listenerRef.get();
            if (listener != null) {
                listener.onAdvertisingIdLoaded(o);
            }
        }
    }
}
