/*
 * Loads the device's email contacts through ContactsLoader on a background thread, using the
 * application instance as context, and passes the list to a callback on the main thread. As with
 * the advertising ID task, the listener is held weakly. The result is dropped if the task was
 * cancelled or the listener is gone.
 */
package com.zalvidex.base;

import android.os.AsyncTask;
import android.support.annotation.NonNull;

import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.callbacks.EmailContactsCallback;
import com.zalvidex.entity.EmailContactEntity;
import com.zalvidex.util.ContactsLoader;

import java.lang.ref.WeakReference;
import java.util.List;

public class EmailContactsTask extends AsyncTask<Void, Void, List<EmailContactEntity>> {

    private WeakReference<EmailContactsCallback> listenerRef;

    public EmailContactsTask(@NonNull EmailContactsCallback listener) {
        setListener(listener);
    }

    public void setListener(@NonNull EmailContactsCallback listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    protected List<EmailContactEntity> doInBackground(Void... params) {
        return loadEmailContacts(params);
    }

    @Override
    protected void onPostExecute(List<EmailContactEntity> o) {
        deliverResult(o);
    }


    protected List<EmailContactEntity> loadEmailContacts(Void[] params) {
        return ContactsLoader.loadEmailContacts(BetterCompanyApplication.getInstance());
    }

    /**
     * Cancellation is checked here, on the main thread, so a cancel during loading still
     * suppresses delivery.
     */
    protected void deliverResult(List<EmailContactEntity> o) {
        if (!isCancelled()) {
            EmailContactsCallback listener = listenerRef.get();
            if (listener != null) {
                listener.onEmailContactsLoaded(o);
            }
        }
    }
}
