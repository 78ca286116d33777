package com.zalvidex.util;

import android.graphics.Matrix;

/**
 * Builds the transform that makes a video fill its view without distortion. A TextureView
 * stretches the video to its own size, so the matrix undoes the stretch and scales both axes
 * by the larger view/video ratio, around the view's centre.
 */
public class ScaleMatrixFactory {

    private final Dimensions view;
    private final Dimensions video;

    public ScaleMatrixFactory(Dimensions view, Dimensions video) {
        this.view = view;
        this.video = video;
    }

    /**
     * Null while the view has no size yet.
     */
    public Matrix centerCropMatrix() {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        float scaleX = (float) view.getWidth() / video.getWidth();
        float scaleY = (float) view.getHeight() / video.getHeight();
        float scale = Math.max(scaleX, scaleY);

        Matrix matrix = new Matrix();
        matrix.setScale(scale / scaleX, scale / scaleY, view.getWidth() / 2f, view.getHeight() / 2f);
        return matrix;
    }
}
