/*
 * Host callbacks for ErrorDialogFragment: retry with a request id, or plain dismissal.
 */
package com.zalvidex.dialog;

public interface ErrorDialogListener {
    public void onDismissed();
    public void onRetry(int requestId);
}
