/*
 * Once the player is prepared, applies the looping flag captured at construction and starts
 * playback immediately.
 */
package com.zalvidex.view;

import android.media.MediaPlayer;

class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
    final ScalableVideoView videoView;
    final boolean looping;
    LoopingPreparedListener(ScalableVideoView scalableVideoView, boolean looping) {
        this.videoView = scalableVideoView;
        this.looping=looping;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(looping);
        mp.start();
    }
}
