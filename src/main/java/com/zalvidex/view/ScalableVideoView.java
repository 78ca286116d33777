/*
 * Plays a raw video resource on a TextureView and scales its frames to the view. loadRawResource
 * lazily creates a single MediaPlayer through ensurePlayer, which also registers this view for
 * video size and surface texture callbacks. The surface callbacks attach or detach a Surface as
 * the texture appears and goes away, and size changes rebuild the display transform. release and
 * detaching from the window free the player, so the next load creates a new one.
 */
package com.zalvidex.view;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.zalvidex.util.Dimensions;
import com.zalvidex.util.Logger;
import com.zalvidex.util.ScaleMatrixFactory;

import java.io.IOException;

public class ScalableVideoView extends TextureView implements
        MediaPlayer.OnVideoSizeChangedListener, TextureView.SurfaceTextureListener {

    protected MediaPlayer mediaPlayer;

    /**
     * Wraps the current SurfaceTexture; it is null before the texture is available and after it is
     * destroyed.
     */
    private Surface surface;

    public ScalableVideoView(Context context) {
        this(context, null);
    }

    public ScalableVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScalableVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The player only renders into a surface it holds, so an existing player gets this one at
        // once.
        surface = new Surface(surfaceTexture);
        if(mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player is detached before the surface is released, so it stops drawing into a
        // surface that is going away.
        if(mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if(surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        updateVideoTransform(width, height);
    }

    public void loadRawResource(int res, boolean loop) {
        // The descriptor points inside the packaged resources, so setDataSource needs its start
        // offset and length. ensurePlayer runs first so that an existing player is reset and can
        // accept a new source.
        AssetFileDescriptor afd = getResources().openRawResourceFd(res);
        ensurePlayer();

        try {
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // prepareAsync returns at once, and preparation completes later on the
        // LoopingPreparedListener, which receives this view and the loop flag. A failed
        // setDataSource is only printed, and preparation is still requested.
        mediaPlayer.setOnPreparedListener(new LoopingPreparedListener(this, loop));
        mediaPlayer.prepareAsync();
    }

    public void play(int res, boolean loop) {
        loadRawResource(res, loop);
    }

    /**
     * Pauses a playing video; play() starts it again from the beginning.
     */
    public void pause() {
        if(mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Stops, resets and frees the player, then nulls the field so the next load builds a fresh one
     * through ensurePlayer.
     */
    public void release() {
        if(mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.logMessage("onDetachedFromWindow");
        if(mediaPlayer != null) {
            if(mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void updateVideoTransform(int videoWidth, int videoHeight) {
        // MediaPlayer reports a zero width or height when the size is not known, and this leaves
        // the transform unchanged. Otherwise the matrix compares the view and video Dimensions,
        // and a null matrix also leaves the transform as it was.
        if(videoWidth != 0 && videoHeight != 0) {
            Dimensions viewDimensions = new Dimensions(getWidth(), getHeight());
            Dimensions videoDimensions = new Dimensions(videoWidth, videoHeight);
            Matrix mx = new ScaleMatrixFactory(viewDimensions, videoDimensions).centerCropMatrix();
            if (mx != null) {
                setTransform(mx);
            }
        }
    }
    private void ensurePlayer() {
        if(mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnVideoSizeChangedListener(this);
            setSurfaceTextureListener(this);
        } else {
            mediaPlayer.reset();
        }
    }

}
