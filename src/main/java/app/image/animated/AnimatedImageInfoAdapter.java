/*
 * Exposes an AnimatedImage through the AnimatedImageInfo interface by passing frame-count,
 * loop-count and per-frame-duration queries straight to the wrapped image, adding no state or
 * checks.
 */
package app.image.animated;

import images.AnimatedImage;

import imageinfo.AnimatedImageInfo;

/**
 * Adapter between {@link AnimatedImageInfo} and {@link AnimatedImage}.
 */
public class AnimatedImageInfoAdapter implements AnimatedImageInfo {

    private final AnimatedImage imageInfo;

    public AnimatedImageInfoAdapter(AnimatedImage imageInfo) {
        this.imageInfo = imageInfo;
    }

    @Override
    public int getFrameCount() {
        return imageInfo.getFrameCount();
    }

    @Override
    public int getLoopCount() {
        return imageInfo.getLoopCount();
    }

    @Override
    public int getFrameDurationMs(int frameNumber) {
        // frameNumber is passed on unchecked, so range rules are those of the wrapped image.
        return imageInfo.getFrameDurationMs(frameNumber);
    }
}
