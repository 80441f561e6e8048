package glide.loader;

import L7.h_2;

import M7.b_2;
import M7.c_2;

import R7.m_2;
import R7.n_2;
import R7.q_2;

import android.content.Context;
import android.net.Uri;

import g8.d_2;

public class UriLoader implements m_2 {

    private final Context context;

    public UriLoader(Context context) {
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

    public m_2.a_2 buildLoadDataInternal(Uri model, int width, int height, h_2 options) {
        if (b_2.d(width, height)) {
            return new m_2.a_2(new d_2(model), c_2.f(context, model));
        }
        // Returning null tells Glide this loader cannot serve the request when the size check
        // fails.
        return null;
    }

    public boolean handlesUri(Uri model) {
        return b_2.a(model);
    }

    public static class Factory implements n_2 {

        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public m_2 a(q_2 multiFactory) {
            return new UriLoader(context);
        }
    }
}
