/*
 * Subclasses Glide's RequestOptions so that the overridden setters return AppRequestOptions, and
 * chains stay on this type. Every method delegates to the superclass and casts its result, relying
 * on it returning this object or a clone with the same runtime class.
 * AppRequestManager.setRequestOptions wraps foreign options into a new instance through apply.
 * withTransformation is a static starting point for a chain. The class is final, unlike
 * AppRequestBuilder.
 */
package app.glide;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;

import com.bumptech.glide.request.RequestOptions;

/**
 * Extension of the request options to be able to use AppRequestOptions chain
 * calling
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public AppRequestOptions optionalCenterCrop() {
        // The optional transforms set a crop or fit and return this type for further chaining.
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public AppRequestOptions override(int width, int height) {
        // Target width and height, in pixels, for the decoded resource.
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public AppRequestOptions placeholder(int resourceId) {
        return (AppRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public AppRequestOptions placeholder(Drawable drawable) {
        // Drawable overload of placeholder; the int overload above takes a resource id.
        return (AppRequestOptions) super.placeholder(drawable);
    }

    @Override
    public AppRequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }


    @Override
    public AppRequestOptions set(Option option, Object value) {
        // Raw Option and value, so the compiler does not check that the value's type suits the
        // option.
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public AppRequestOptions signature(com.bumptech.glide.load.Key value) {
        return (AppRequestOptions) super.signature(value);
    }

    @Override
    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestOptions skipMemoryCache(boolean isCacheable) {
        // True makes requests skip the memory cache.
        return (AppRequestOptions) super.skipMemoryCache(isCacheable);
    }

    @Override
    public AppRequestOptions transform(Transformation transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    public AppRequestOptions useAnimationPool(boolean skip) {
        return (AppRequestOptions) super.useAnimationPool(skip);
    }

    /**
     * AppRequestManager.setRequestOptions uses this to copy options of another class into a new AppRequestOptions.
     */
    @Override
    public AppRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions o) {
        // Applied to a fresh instance, as in AppRequestManager, the result carries exactly the
        // settings of o, but typed as AppRequestOptions.
        return (AppRequestOptions) super.apply(o);
    }

    @Override
    public AppRequestOptions autoClone() {
        // After the options are locked, later changes go to a copy rather than failing.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public AppRequestOptions clone() {
        // Object.clone keeps the runtime class, which is why the cast to AppRequestOptions holds.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions decode(Class downsampleStrategy) {
        return (AppRequestOptions) super.decode(downsampleStrategy);
    }

    @Override
    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy requiredId) {
        return (AppRequestOptions) super.diskCacheStrategy(requiredId);
    }

    @Override
    public AppRequestOptions downsample(DownsampleStrategy compressionFormat) {
        return (AppRequestOptions) super.downsample(compressionFormat);
    }

    public static AppRequestOptions withTransformation(Transformation transformation) {
        // Equivalent to new AppRequestOptions().transform(t); the fresh instance keeps the result
        // typed as AppRequestOptions for chaining.
        return new AppRequestOptions().transform(transformation);
    }
}
