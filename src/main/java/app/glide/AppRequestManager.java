package app.glide;

import com.bumptech.glide.manager.RequestManagerTreeNode;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import com.bumptech.glide.request.RequestOptions;

/**
 * Hook point into creating an AppRequestBuilder
 *
 */
public class AppRequestManager extends RequestManager {

    /**
     * Constructor to pass request and lifecycle tracker.
     *
     */
    public AppRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, RequestManagerTreeNode tracker,
            Context appContext) {
        super(glide, lifecycle, tracker, appContext);
    }

    /**
     * Ensures the options handed on are AppRequestOptions: used as they are if they already
     * are, otherwise copied into a new AppRequestOptions.
     *
     */
    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // Options that are already AppRequestOptions go through unchanged. A null argument fails
        // instanceof and takes the copy path.
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        }
        else {
            // Copies into a fresh AppRequestOptions, so the superclass only ever receives that
            // type from this method.
            super.setRequestOptions(new AppRequestOptions().apply(requestOptions));
        }
    }

    /**
     * This is the hook point for binding an App version of RequestBuilder
     *
     */
    @Override
    public AppRequestBuilder as(Class resourceClass) {
        // Every builder made here is an AppRequestBuilder. The casts in asBitmap, asDrawable and the load methods
        // hold only if the superclass builds through this method.
        return new AppRequestBuilder(glide, this, resourceClass,
                context);
    }

    /**
     * Overriding basic request types to push things back to App level if using app versions
     */
    @Override
    public AppRequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    public AppRequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    /**
     * Renamed so the AppRequestBuilder return type does not clash with the superclass load(Integer).
     */
    public AppRequestBuilder loadFromId(Integer resourceId) {
        return (AppRequestBuilder) super.load(resourceId);
    }

    public AppRequestBuilder loadAny(Object model) {
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public AppRequestBuilder load(String model) {
        return (AppRequestBuilder) super.load(model);
    }

    public AppRequestBuilder loadBytes(byte[] model) {
        return (AppRequestBuilder) super.load(model);
    }
}
