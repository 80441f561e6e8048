/*
 * Loads video thumbnails for MediaStore video content URIs. handles accepts only URIs that
 * MediaStoreUtil recognises as MediaStore video URIs. buildLoadData returns load data only when
 * the size counts as a thumbnail size and TARGET_FRAME equals -1, and null otherwise, which leaves
 * the request to other loaders. The load data keys on the URI and fetches through ThumbFetcher's
 * video fetcher.
 */
package glide.loader;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.signature.ObjectKey;

public class MediaUriLoader implements ModelLoader {

    private final Context context;

    public MediaUriLoader(Context context) {
        // Stores the application context instead of the context passed in, so a loader does not
        // keep a passed-in activity reachable.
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
        // Both conditions must hold. For example, a thumbnail-sized request with TARGET_FRAME set
        // to 0, or not set at all, still yields null.
        return MediaStoreUtil.isThumbnailSize(width, height) && isNoTimeout(options)
                ? new ModelLoader.LoadData(new ObjectKey(model), ThumbFetcher.buildVideoFetcher(context, model)) : null;
    }

    // True only when the option is set to -1.
    private boolean isNoTimeout(Options options) {
        // An unset option comes back as null. That case is checked before the comparison, so
        // unboxing cannot throw.
        Long streamOpenThreshold = (Long) options.get(VideoDecoder.TARGET_FRAME);
        return streamOpenThreshold != null
                && streamOpenThreshold == -1L;
    }

    public boolean handlesUri(Uri model) {
        return MediaStoreUtil.isMediaStoreVideoUri(model);
    }

    /**
     * Builds a new MediaUriLoader on each build call from the stored context. teardown has nothing
     * to release.
     */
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
            return new MediaUriLoader(context);
        }
    }
}
