package app.glide;

import L7.f_2;
import L7.g_2;

import N7.j_2;

import U7.m_2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.h_2;
import com.bumptech.glide.k_2;
import com.bumptech.glide.l_2;

import d8.e_2;

/**
 * Extension of the request builder to be able to use AppRequestBuilder chain calling
 */
public class AppRequestBuilder extends k_2 implements Cloneable {

    /**
     * Package-private, so only code in app.glide creates builders. AppRequestManager.a(Class) is
     * the shown caller.
     */
    AppRequestBuilder(com.bumptech.glide.c_2 glide, l_2 requestManager,
            Class moduleTranscodedClass, Context context) {

        super(glide, requestManager, moduleTranscodedClass, context);
    }

    //Overriding and pushing things back to level of AppRequestBuilder keeps chained calls
    //on AppRequestBuilder instead of losing it moving up the class hierarchy.
    @Override
    public AppRequestBuilder p0(e_2 transitionOptions) {
        return (AppRequestBuilder) super.p0(transitionOptions);
    }

    @Override
    public AppRequestBuilder a(d8.a_2 o) {
        return (AppRequestBuilder) super.a(o);
    }

    /**
     * A renamed wrapper, not an override. c() itself still returns the superclass type, so call
     * this to keep AppRequestBuilder.
     */
    public AppRequestBuilder cloneRequest() {
        return (AppRequestBuilder) super.c();
    }

    @Override
    public AppRequestBuilder clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public AppRequestBuilder e(Class requestType) {
        return (AppRequestBuilder) super.e(requestType);
    }

    @Override
    public AppRequestBuilder f(j_2 strategy) {
        return (AppRequestBuilder) super.f(strategy);
    }

    /**
     * Renamed wrapper over g(). Calling g() directly loses the AppRequestBuilder type.
     */
    public AppRequestBuilder cloneForUpdate() {
        return (AppRequestBuilder) super.g();
    }

    @Override
    public AppRequestBuilder h(m_2 transformation) {
        return (AppRequestBuilder) super.h(transformation);
    }

    /**
     * Renamed wrapper over i(). Calling i() directly loses the AppRequestBuilder type.
     */
    public AppRequestBuilder cloneAsLocked() {
        return (AppRequestBuilder) super.i();
    }

    @Override
    public AppRequestBuilder C0(e_2 transitionOptions) {
        return (AppRequestBuilder) super.C0(transitionOptions);
    }

    @Override
    public AppRequestBuilder D0(Integer resourceId) {
        return (AppRequestBuilder) super.D0(resourceId);
    }

    @Override
    public AppRequestBuilder E0(Object model) {
        return (AppRequestBuilder) super.E0(model);
    }

    @Override
    public AppRequestBuilder F0(String model) {
        return (AppRequestBuilder) super.F0(model);
    }

    @Override
    public AppRequestBuilder G0(byte[] model) {
        return (AppRequestBuilder) super.G0(model);
    }

    /*
     * The following methods have same signature as RequestOptions, but on AppRequestBuilder
     */
    
    @Override
    public AppRequestBuilder S() {
        // These casts succeed only while the superclass returns this builder or another
        // AppRequestBuilder. Otherwise chained calls throw ClassCastException.
        return (AppRequestBuilder) super.S();
    }

    @Override
    public AppRequestBuilder T() {
        return (AppRequestBuilder) super.T();
    }

    @Override
    public AppRequestBuilder U() {
        return (AppRequestBuilder) super.U();
    }

    @Override
    public AppRequestBuilder V() {
        return (AppRequestBuilder) super.V();
    }

    @Override
    public AppRequestBuilder Y(int width, int height) {
        return (AppRequestBuilder) super.Y(width, height);
    }

    @Override
    public AppRequestBuilder Z(int resourceId) {
        return (AppRequestBuilder) super.Z(resourceId);
    }

    @Override
    public AppRequestBuilder a0(Drawable placeholderDrawable) {
        return (AppRequestBuilder) super.a0(placeholderDrawable);
    }

    @Override
    public AppRequestBuilder b0(h_2 priority) {
        return (AppRequestBuilder) super.b0(priority);
    }

    @Override
    public AppRequestBuilder g0(g_2 option, Object value) {
        return (AppRequestBuilder) super.g0(option, value);
    }

    @Override
    public AppRequestBuilder h0(f_2 signature) {
        return (AppRequestBuilder) super.h0(signature);
    }

    @Override
    public AppRequestBuilder i0(float sizeMultiplier) {
        return (AppRequestBuilder) super.i0(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder j0(boolean skip) {
        return (AppRequestBuilder) super.j0(skip);
    }

    @Override
    public AppRequestBuilder k0(L7.l_2 transformation) {
        return (AppRequestBuilder) super.k0(transformation);
    }

    /**
     * Same narrowing as above. The listener call is kept on AppRequestBuilder so it can sit
     * anywhere in a chain.
     */
    @Override
    public AppRequestBuilder J0(com.bumptech.glide.m_2 requestListener) {
        return (AppRequestBuilder) super.J0(requestListener);
    }

    @Override
    public AppRequestBuilder o0(boolean isCacheable) {
        return (AppRequestBuilder) super.o0(isCacheable);
    }
}
