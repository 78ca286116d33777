package com.zalvidex.dialog;

/**
 * Implemented by the target fragment of {@link PmSentDialog}.
 */
public interface PmSentListener {

    /** The person has seen that the private message was sent. */
    void onAcknowledged();
}
