/*
 * Called after a flag was posted; isComment says whether a comment or a post was flagged.
 */
package com.zalvidex.dialog;

public interface FlagDialogCallback {
    public void onFlagged(boolean isComment);
}
