/*
 * Loads image thumbnails for MediaStore image content URIs. handles accepts only URIs that
 * MediaStoreUtil recognises as MediaStore image URIs. buildLoadData returns load data keyed on the
 * URI, with ThumbFetcher's image fetcher, only when width and height count as a thumbnail size.
 * The nested Factory makes a new loader for each build call.
 */
package glide.loader;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.signature.ObjectKey;

public class UriLoader implements ModelLoader {

    private final Context context;

    public UriLoader(Context context) {
        // Keeps the application context rather than the given one, so a loader does not hold on to
        // a passed-in activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean handles(Object model) {
        return handlesUri((Uri) model);
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        return buildLoadDataInternal((Uri) model, width, height, options);
    }

    public ModelLoader.LoadData buildLoadDataInternal(Uri model, int width, int height, Options options) {
        if (MediaStoreUtil.isThumbnailSize(width, height)) {
            return new ModelLoader.LoadData(new ObjectKey(model), ThumbFetcher.buildImageFetcher(context, model));
        }
        // Any size that MediaStoreUtil does not treat as a thumbnail gives null, meaning this
        // loader declines and Glide tries other loaders.
        return null;
    }

    public boolean handlesUri(Uri model) {
        return MediaStoreUtil.isMediaStoreImageUri(model);
    }

    public static class Factory implements ModelLoaderFactory {

        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public void teardown() {
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader(context);
        }
    }
}
