package com.zalvidex.activity;

/**
 * Saves the share card once its layout pass is done.
 */
class SaveImageRunnable implements Runnable {

    final ShareActivity activity;

    SaveImageRunnable(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.saveImage();
        }
    }
}
