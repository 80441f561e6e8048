// Stand-in for an internal of the PDF SDK (R8 name com.pspdfkit.internal.rk_2), the SDK not being
// served here: a quadrilateral given by its four corners (a,b), (c,d), (e,f), (g,h).
package com.pspdfkit.internal;

public final class rk_2 {

    public final float a, b, c, d, e, f, g, h;

    public rk_2(float a, float b, float c, float d, float e, float f, float g, float h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
