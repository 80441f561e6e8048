package app.glide;

import L7.g_2;
import L7.l_2;

import N7.j_2;

import U7.m_2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.h_2;

import d8.f_2;

/**
 * Extension of the request options to be able to use AppRequestOptions chain
 * calling
 */
public final class AppRequestOptions extends f_2 implements Cloneable {

    /**
     * Every override here only narrows the return type so chained calls stay on AppRequestOptions.
     * Each cast throws ClassCastException if the superclass hands back an object of another class.
     */
    @Override
    public AppRequestOptions S() {
        return (AppRequestOptions) super.S();
    }

    @Override
    public AppRequestOptions T() {
        return (AppRequestOptions) super.T();
    }

    @Override
    public AppRequestOptions U() {
        return (AppRequestOptions) super.U();
    }

    @Override
    public AppRequestOptions V() {
        return (AppRequestOptions) super.V();
    }

    @Override
    public AppRequestOptions Y(int width, int height) {
        return (AppRequestOptions) super.Y(width, height);
    }

    @Override
    public AppRequestOptions Z(int resourceId) {
        return (AppRequestOptions) super.Z(resourceId);
    }

    @Override
    public AppRequestOptions a0(Drawable drawable) {
        return (AppRequestOptions) super.a0(drawable);
    }

    @Override
    public AppRequestOptions b0(h_2 priority) {
        return (AppRequestOptions) super.b0(priority);
    }


    @Override
    public AppRequestOptions g0(g_2 option, Object value) {
        return (AppRequestOptions) super.g0(option, value);
    }

    @Override
    public AppRequestOptions h0(L7.f_2 value) {
        return (AppRequestOptions) super.h0(value);
    }

    @Override
    public AppRequestOptions i0(float sizeMultiplier) {
        return (AppRequestOptions) super.i0(sizeMultiplier);
    }

    @Override
    public AppRequestOptions j0(boolean isCacheable) {
        return (AppRequestOptions) super.j0(isCacheable);
    }

    @Override
    public AppRequestOptions k0(l_2 transformation) {
        return (AppRequestOptions) super.k0(transformation);
    }

    @Override
    public AppRequestOptions o0(boolean skip) {
        return (AppRequestOptions) super.o0(skip);
    }

    /**
     * AppRequestManager.B uses this to copy options of another class into a new AppRequestOptions.
     */
    @Override
    public AppRequestOptions a(d8.a_2 o) {
        return (AppRequestOptions) super.a(o);
    }

    @Override
    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    /**
     * The cast holds only if the superclass clone keeps the runtime class of this object.
     */
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions e(Class downsampleStrategy) {
        return (AppRequestOptions) super.e(downsampleStrategy);
    }

    @Override
    public AppRequestOptions f(j_2 requiredId) {
        return (AppRequestOptions) super.f(requiredId);
    }

    @Override
    public AppRequestOptions h(m_2 compressionFormat) {
        return (AppRequestOptions) super.h(compressionFormat);
    }

    /**
     * Starts from a new instance, so the returned options carry only this transformation on top of
     * the superclass defaults.
     */
    public static AppRequestOptions withTransformation(l_2 transformation) {
        return new AppRequestOptions().k0(transformation);
    }
}
