/*
 * Turns GlideUrl models into Glide load data fetched over HTTP. The nested Factory owns one
 * ModelCache and passes it to each loader it builds, so those loaders share it. buildLoadData
 * swaps the URL for an equal cached instance where one exists, reads the timeout option, and pairs
 * the URL with an HttpUrlFetcher.
 */
package glide.loader;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;

public class GlideUrlLoader implements ModelLoader {
    /**
     * A memory-only option, so it does not enter the disk cache key. When Options leaves it unset,
     * get returns the 2500 default.
     */
    public static final Option TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    private final ModelCache modelCache;

    public GlideUrlLoader(ModelCache modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public boolean handles(Object model) {
        return handlesUrl((GlideUrl) model);
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        return buildLoadDataInternal((GlideUrl) model, width, height, options);
    }

    public ModelLoader.LoadData buildLoadDataInternal(GlideUrl model, int width, int height, Options options) {
        // Reuse an equal model already held in the cache, otherwise store this one.
        GlideUrl url = model;
        if (modelCache != null) {
            // Width and height are fixed at 0, so the cache keys on the URL alone. An equal
            // GlideUrl requested at any size resolves to the first instance stored.
            url = (GlideUrl) modelCache.get(model, 0, 0);
            if (url == null) {
                modelCache.put(model, 0, 0, model);
                url = model;
            }
        }
        // The cast and unboxing depend on TIMEOUT having a non-null default.
        int timeout = (Integer) options.get(TIMEOUT);
        return new ModelLoader.LoadData(url, new HttpUrlFetcher(url, timeout));
    }

    public boolean handlesUrl(GlideUrl model) {
        return true;
    }

    /**
     * Factory for {@link GlideUrlLoader}s.
     */
    public static class Factory implements ModelLoaderFactory {
        /**
         * Sized 500 and created once per factory. It is shared by every loader that build returns.
         */
        private final ModelCache cache = new ModelCache(500L);

        @Override
        public void teardown() {
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new GlideUrlLoader(cache);
        }
    }
}
