/*
 * Subclasses Glide's RequestBuilder so that the overridden option and load methods return
 * AppRequestBuilder, and chained calls keep this type. Each method delegates to the superclass and
 * casts the result. The casts hold only while the superclass returns this builder or a copy with
 * the same runtime class; otherwise they throw ClassCastException. Three renamed wrappers
 * (cloneRequest, cloneForUpdate and cloneAsLocked) cover centerCrop, dontAnimate and fitCenter
 * without overriding them.
 */
package app.glide;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.request.RequestListener;

/**
 * Extension of the request builder to be able to use AppRequestBuilder chain calling
 */
public class AppRequestBuilder extends RequestBuilder implements Cloneable {

    /**
     * Package-private, so only code in app.glide creates builders. AppRequestManager.as(Class) is
     * the shown caller.
     */
    AppRequestBuilder(com.bumptech.glide.Glide glide, RequestManager requestManager,
            Class moduleTranscodedClass, Context context) {

        // Glide instance, owning manager, transcode class and context go to the superclass
        // unchanged.
        super(glide, requestManager, moduleTranscodedClass, context);
    }

    //Overriding and pushing things back to level of AppRequestBuilder keeps chained calls
    //on AppRequestBuilder instead of losing it moving up the class hierarchy.
    @Override
    public AppRequestBuilder addListener(RequestListener transitionOptions) {
        // Appends a listener, whereas listener() further down replaces any listeners set earlier.
        return (AppRequestBuilder) super.addListener(transitionOptions);
    }

    @Override
    public AppRequestBuilder apply(com.bumptech.glide.request.BaseRequestOptions o) {
        // Merges the settings of o into this builder, so whatever o sets overrides what was
        // chained before.
        return (AppRequestBuilder) super.apply(o);
    }

    /**
     * A renamed wrapper, not an override. centerCrop() itself still returns the superclass type, so call
     * this to keep AppRequestBuilder.
     */
    public AppRequestBuilder cloneRequest() {
        return (AppRequestBuilder) super.centerCrop();
    }

    @Override
    public AppRequestBuilder clone() {
        // Object.clone keeps the runtime class, so the copy is still an AppRequestBuilder and can
        // be changed without touching this one.
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public AppRequestBuilder decode(Class requestType) {
        // Narrows the resource class to decode, again returning this type for chaining.
        return (AppRequestBuilder) super.decode(requestType);
    }

    @Override
    public AppRequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    /**
     * Renamed wrapper over dontAnimate(). Calling dontAnimate() directly loses the AppRequestBuilder type.
     */
    public AppRequestBuilder cloneForUpdate() {
        return (AppRequestBuilder) super.dontAnimate();
    }

    @Override
    public AppRequestBuilder downsample(DownsampleStrategy transformation) {
        return (AppRequestBuilder) super.downsample(transformation);
    }

    /**
     * Renamed wrapper over fitCenter(). Calling fitCenter() directly loses the AppRequestBuilder type.
     */
    public AppRequestBuilder cloneAsLocked() {
        return (AppRequestBuilder) super.fitCenter();
    }

    @Override
    public AppRequestBuilder listener(RequestListener transitionOptions) {
        // Replaces any previously added listeners; use addListener to keep them.
        return (AppRequestBuilder) super.listener(transitionOptions);
    }

    @Override
    public AppRequestBuilder load(Integer resourceId) {
        // Overload choice follows the static type: a String passed as Object reaches load(Object),
        // not load(String).
        return (AppRequestBuilder) super.load(resourceId);
    }

    @Override
    public AppRequestBuilder load(Object model) {
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public AppRequestBuilder load(String model) {
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public AppRequestBuilder load(byte[] model) {
        // Raw image bytes are the model here; the result is cast like every other load overload.
        return (AppRequestBuilder) super.load(model);
    }

    /*
     * The following methods have same signature as RequestOptions, but on AppRequestBuilder
     */
    
    @Override
    public AppRequestBuilder optionalCenterCrop() {
        // The four optional transforms follow; each returns the cast builder so further options
        // can be chained.
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public AppRequestBuilder optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public AppRequestBuilder optionalCircleCrop() {
        return (AppRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    public AppRequestBuilder optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public AppRequestBuilder override(int width, int height) {
        // Sets the target width and height in pixels for this request.
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public AppRequestBuilder placeholder(int resourceId) {
        return (AppRequestBuilder) super.placeholder(resourceId);
    }

    @Override
    public AppRequestBuilder placeholder(Drawable placeholderDrawable) {
        // Drawable and resource-id placeholders are separate overloads; both keep the
        // AppRequestBuilder return type.
        return (AppRequestBuilder) super.placeholder(placeholderDrawable);
    }

    @Override
    public AppRequestBuilder priority(Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    @Override
    public AppRequestBuilder set(Option option, Object value) {
        // Option and value are raw types here, so no type check ties the value to the option.
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public AppRequestBuilder signature(Key signature) {
        return (AppRequestBuilder) super.signature(signature);
    }

    @Override
    public AppRequestBuilder sizeMultiplier(float sizeMultiplier) {
        return (AppRequestBuilder) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder skipMemoryCache(boolean skip) {
        // Passing true skips the memory cache for this request only.
        return (AppRequestBuilder) super.skipMemoryCache(skip);
    }

    @Override
    public AppRequestBuilder transform(com.bumptech.glide.load.Transformation transformation) {
        return (AppRequestBuilder) super.transform(transformation);
    }

    @Override
    public AppRequestBuilder transition(com.bumptech.glide.TransitionOptions requestListener) {
        // Sets the transition options used when the resource is displayed, returning this type for
        // chaining.
        return (AppRequestBuilder) super.transition(requestListener);
    }

    @Override
    public AppRequestBuilder useAnimationPool(boolean isCacheable) {
        // Forwards the flag to the superclass unchanged.
        return (AppRequestBuilder) super.useAnimationPool(isCacheable);
    }
}
