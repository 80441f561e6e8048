/*
 * Acts as an AnimationBackend that draws frames of an AnimatedImage into bitmaps supplied by the
 * caller, through a FrameRenderer. The renderer looks up already cached frames via a listener that
 * asks the delegate backend. When new bounds produce a different cropped image, both the image and
 * the renderer are replaced together, so width, height and drawing follow the current image.
 */
package app.image.animated;

import rendering.FrameRenderer;

import android.graphics.Bitmap;
import android.graphics.Rect;

import images.AnimatedImage;

import logging.Logger;

import backend.AnimationBackend;
import backend.AnimationBackendDelegate;

import references.ImageReference;

/**
 * Backend that renders the frames of an {@link AnimatedImage}.
 */
public class AnimatedImageRenderer implements AnimationBackend {

    private static final Class TAG = AnimatedImageRenderer.class;
    private final AnimationBackendDelegate backend;
    private FrameRenderer renderer;
    private AnimatedImage animatedImage;

    /**
     * One listener instance is shared by every FrameRenderer built here. Its cached-frame lookups
     * go to the delegate's frame references.
     */
    private final FrameRenderer.Listener rendererCallback = new FrameRenderer.Listener() {
        @Override
        public void onFrameRendered(int frameNumber, Bitmap bitmap) {
            
        }

        @Override
        public ImageReference getCachedFrame(int frameNumber) {
            return backend.getFrameReference(frameNumber);
        }
    };

    public AnimatedImageRenderer(AnimationBackendDelegate backend, AnimatedImage animatedImage) {
        this.backend = backend;
        this.animatedImage = animatedImage;
        this.renderer = new FrameRenderer(animatedImage, this.rendererCallback);
    }

    @Override
    public boolean renderFrame(int frameNumber, Bitmap bitmap) {
        // An IllegalStateException from the renderer is logged with the frame number and turned
        // into false. Any other exception propagates to the caller.
        try {
            this.renderer.renderFrame(frameNumber, bitmap);
            return true;
        } catch (IllegalStateException e) {
            Logger.warning(TAG, e, "Rendering of frame unsuccessful. Frame number: %d", frameNumber);
            return false;
        }
    }

    @Override
    public int getHeight() {
        return this.animatedImage.getHeight();
    }

    @Override
    public void setBounds(Rect bounds) {
        // cropTo may return the same instance. Only a different instance replaces the image and
        // builds a new renderer, so unchanged bounds keep the current renderer.
        AnimatedImage newImage = this.animatedImage.cropTo(bounds);
        if (newImage != this.animatedImage) {
            this.animatedImage = newImage;
            this.renderer = new FrameRenderer(newImage, this.rendererCallback);
        }
    }

    @Override
    public int getWidth() {
        return this.animatedImage.getWidth();
    }
}
