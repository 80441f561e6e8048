package app.glide;

import a8.q_2;

import android.content.Context;

import com.bumptech.glide.l_2;

import d8.f_2;

/**
 * Hook point into creating an AppRequestBuilder
 *
 */
public class AppRequestManager extends l_2 {

    /**
     * Constructor to pass request and lifecycle tracker.
     *
     */
    public AppRequestManager(com.bumptech.glide.c_2 glide, a8.l_2 lifecycle, q_2 tracker,
            Context appContext) {
        super(glide, lifecycle, tracker, appContext);
    }

    /**
     * Ensures the options handed on are AppRequestOptions: used as they are if they already
     * are, otherwise copied into a new AppRequestOptions.
     *
     */
    @Override
    protected void B(f_2 requestOptions) {
        // Options that are already AppRequestOptions go through unchanged. A null argument fails
        // instanceof and takes the copy path.
        if (requestOptions instanceof AppRequestOptions) {
            super.B(requestOptions);
        }
        else {
            // Copies into a fresh AppRequestOptions, so the superclass only ever receives that
            // type from this method.
            super.B(new AppRequestOptions().a(requestOptions));
        }
    }

    /**
     * This is the hook point for binding an App version of RequestBuilder
     *
     */
    @Override
    public AppRequestBuilder a(Class resourceClass) {
        // Every builder made here is an AppRequestBuilder. The casts in g, n and the load methods
        // hold only if the superclass builds through this method.
        return new AppRequestBuilder(a, this, resourceClass,
                b);
    }

    /**
     * Overriding basic request types to push things back to App level if using app versions
     */
    @Override
    public AppRequestBuilder g() {
        return (AppRequestBuilder) super.g();
    }

    @Override
    public AppRequestBuilder n() {
        return (AppRequestBuilder) super.n();
    }

    /**
     * Renamed so the AppRequestBuilder return type does not clash with the superclass t(Integer).
     */
    public AppRequestBuilder loadFromId(Integer resourceId) {
        return (AppRequestBuilder) super.t(resourceId);
    }

    public AppRequestBuilder loadAny(Object model) {
        return (AppRequestBuilder) super.u(model);
    }

    @Override
    public AppRequestBuilder v(String model) {
        return (AppRequestBuilder) super.v(model);
    }

    public AppRequestBuilder loadBytes(byte[] model) {
        return (AppRequestBuilder) super.w(model);
    }
}
