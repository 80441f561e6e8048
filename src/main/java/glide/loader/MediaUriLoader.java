package glide.loader;

import L7.h_2;

import M7.b_2;
import M7.c_2;

import R7.m_2;
import R7.n_2;
import R7.q_2;

import U7.C_2;

import android.content.Context;
import android.net.Uri;

import g8.d_2;

public class MediaUriLoader implements m_2 {

    private final Context context;

    public MediaUriLoader(Context context) {
        // Keeps the application context so the loader does not hold a shorter-lived context.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean a(Object model) {
        return handlesUri((Uri) model);
    }

    @Override
    public m_2.a_2 b(Object model, int width, int height, h_2 options) {
        return buildLoadDataInternal((Uri) model, width, height, options);
    }

    /**
     * Loads only when the size check passes and the option is exactly -1; otherwise null.
     */
    public m_2.a_2 buildLoadDataInternal(Uri model, int width, int height, h_2 options) {
        return b_2.d(width, height) && isNoTimeout(options)
                ? new m_2.a_2(new d_2(model), c_2.g(context, model)) : null;
    }

    // True only when the option is set to -1.
    private boolean isNoTimeout(h_2 options) {
        Long streamOpenThreshold = (Long) options.c(C_2.d);
        // The null check comes before the comparison so a missing value is never unboxed.
        return streamOpenThreshold != null
                && streamOpenThreshold == -1L;
    }

    public boolean handlesUri(Uri model) {
        return b_2.c(model);
    }

    public static class Factory implements n_2 {

        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public m_2 a(q_2 multiFactory) {
            return new MediaUriLoader(context);
        }
    }
}
