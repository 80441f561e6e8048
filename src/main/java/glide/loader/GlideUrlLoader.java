package glide.loader;

import L7.g_2;
import L7.h_2;

import R7.l_2;
import R7.m_2;
import R7.n_2;
import R7.q_2;

import com.bumptech.glide.load.data.HttpUrlFetcher;

public class GlideUrlLoader implements m_2 {
    /**
     * 2500 is the value paired with this key; the key string must stay unchanged for timeouts set
     * under it to be found.
     */
    public static final g_2 TIMEOUT = g_2.f("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    private final l_2 modelCache;

    public GlideUrlLoader(l_2 modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public boolean a(Object model) {
        return handlesUrl((R7.g_2) model);
    }

    @Override
    public m_2.a_2 b(Object model, int width, int height, h_2 options) {
        return buildLoadDataInternal((R7.g_2) model, width, height, options);
    }

    public m_2.a_2 buildLoadDataInternal(R7.g_2 model, int width, int height, h_2 options) {
        // Reuse an equal model already held in the cache, otherwise store this one.
        R7.g_2 url = model;
        // With no cache, the model is used as passed.
        if (modelCache != null) {
            url = (R7.g_2) modelCache.a(model, 0, 0);
            if (url == null) {
                modelCache.b(model, 0, 0, model);
                url = model;
            }
        }
        int timeout = (Integer) options.c(TIMEOUT);
        return new m_2.a_2(url, new HttpUrlFetcher(url, timeout));
    }

    public boolean handlesUrl(R7.g_2 model) {
        return true;
    }

    /**
     * Factory for {@link GlideUrlLoader}s.
     */
    public static class Factory implements n_2 {
        /**
         * The cache lives in the Factory, so every loader it builds shares one cache, sized 500.
         */
        private final l_2 cache = new l_2(500L);

        @Override
        public m_2 a(q_2 multiFactory) {
            return new GlideUrlLoader(cache);
        }
    }
}
