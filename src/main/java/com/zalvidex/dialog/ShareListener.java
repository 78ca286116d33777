package com.zalvidex.dialog;

/**
 * Target of ShareSheetDialog: save the post as a picture, or repost it.
 */
public interface ShareListener {
    void onSaveToGallery();

    void onRepost();
}
