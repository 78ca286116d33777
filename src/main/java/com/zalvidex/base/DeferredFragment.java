/*
 * Holds back UI actions until the fragment's activity exists, runs them on the UI thread, and
 * offers a helper for starting AsyncTasks. runWhenReady posts through the activity when ready and
 * otherwise queues the action. onActivityCreated drains the queue in order, and onDestroyView
 * makes new actions wait again. Every read and write of ready and the queue goes through the same
 * lock.
 */
package com.zalvidex.base;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import java.util.LinkedList;
import java.util.List;

public class DeferredFragment extends Fragment {

    private final Object lock = new Object();
    private Boolean ready = false;
    private List<Runnable> pendingActions = new LinkedList<Runnable>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        synchronized (lock) {
            ready = true;
            int pendingCount = pendingActions.size();
            while (pendingCount-- > 0) {
                runNow(pendingActions.remove(0));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        synchronized (lock) {
            ready = false;
        }
    }

    public void runWhenReady(Runnable runnable) {
        synchronized (lock) {
            if (ready) {
                runNow(runnable);
            } else {
                enqueue(runnable);
            }
        }
    }

    /**
     * Delegates to runWhenReady, so UI work submitted before the activity exists is deferred
     * instead of run.
     */
    public void runOnUi(Runnable runnable) {
        runWhenReady(runnable);
    }

    protected void executeTask(AsyncTask<Void, ?, ?> task) {
        // From Honeycomb on, execute() runs tasks one at a time, so the thread-pool executor is
        // used to let tasks run in parallel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    private void runNow(Runnable runnable) {
        getActivity().runOnUiThread(runnable);
    }

    private void enqueue(Runnable runnable) {
        synchronized (lock) {
            pendingActions.add(runnable);
        }
    }
}
