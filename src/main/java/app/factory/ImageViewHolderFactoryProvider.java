/*
 * Dagger factory that yields a new ImageViewHolderFactory on each get(). It hands over the two
 * providers themselves rather than their values, so DocumentStorage and Cryptor2 are resolved
 * later, once per ThumbnailLoader.
 */
package app.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageViewHolderFactoryProvider implements Factory {
    private final Provider cacheProvider;
    private final Provider presenterProvider;

    /**
     * No null checks here; a null provider is rejected only when ImageViewHolderFactory is
     * constructed in newInstance.
     */
    public ImageViewHolderFactoryProvider(Provider presenterProvider, Provider cacheProvider) {
        this.presenterProvider = presenterProvider;
        this.cacheProvider = cacheProvider;
    }

    public static ImageViewHolderFactoryProvider create(Provider presenterProvider, Provider cacheProvider) {
        return new ImageViewHolderFactoryProvider(presenterProvider, cacheProvider);
    }

    public static ImageViewHolderFactory newInstance(Provider presenterProvider, Provider cacheProvider) {
        return new ImageViewHolderFactory(presenterProvider, cacheProvider);
    }

    @Override
    public ImageViewHolderFactory get() {
        return newInstance(this.presenterProvider, this.cacheProvider);
    }
}
