/*
 * Builds one ThumbnailLoader per ImageView. On each create call it pulls a DocumentStorage and a
 * Cryptor2 from two injected providers, and it rejects any null with a NullPointerException that
 * carries the argument's index.
 */
package app.factory;

import app.crypto2.Cryptor2;
import app.document.storage.DocumentStorage;

import android.widget.ImageView;

import javax.inject.Provider;

public final class ImageViewHolderFactory implements ImageViewHolderCreator {
    private final Provider cacheProvider;
    private final Provider presenterProvider;

    public ImageViewHolderFactory(Provider presenterProvider, Provider cacheProvider) {
        this.presenterProvider = (Provider) requireNonNull(presenterProvider, 1);
        this.cacheProvider = (Provider) requireNonNull(cacheProvider, 2);
    }

    /**
     * Throws with the argument index so a failure names which input was null; otherwise returns
     * obj unchanged.
     */
    private static Object requireNonNull(Object obj, int i) {
        if (obj == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + i);
        }
        return obj;
    }

    @Override
    public ThumbnailLoader create(ImageView imageView) {
        // presenterProvider supplies the DocumentStorage and cacheProvider the Cryptor2; get()
        // runs on every call, so each loader receives whatever the providers return at that
        // moment.
        return new ThumbnailLoader((DocumentStorage) requireNonNull(this.presenterProvider.get(), 1), (Cryptor2) requireNonNull(this.cacheProvider.get(), 2), (ImageView) requireNonNull(imageView, 3));
    }
}
