/*
 * Keeps one AnimationCache handed in at construction and exposes nothing else.
 */
package app.animation.holder;

import cache.AnimationCache;

public class AnimationHolder {

    private final AnimationCache cache;

    public AnimationHolder(AnimationCache cache) {
        this.cache = cache;
    }


}
