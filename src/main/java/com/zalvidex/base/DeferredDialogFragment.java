/*
 * Queues Runnables until the dialog fragment's activity is created, then runs them on the UI
 * thread through that activity. runWhenReady either posts an action at once or queues it, both
 * under one lock. onActivityCreated sets ready and drains the queue. onDestroyView clears ready,
 * so later actions wait for the next onActivityCreated.
 */
package com.zalvidex.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import java.util.LinkedList;
import java.util.List;

public class DeferredDialogFragment extends DialogFragment {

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
            // The count is taken once and items are removed from the head, so actions run in
            // insertion order; for example, three queued actions give three removals at index 0.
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

    private void runNow(Runnable runnable) {
        getActivity().runOnUiThread(runnable);
    }

    private void enqueue(Runnable runnable) {
        synchronized (lock) {
            pendingActions.add(runnable);
        }
    }
}
