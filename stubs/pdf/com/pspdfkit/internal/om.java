// Stand-in for an internal of the PDF SDK (R8 name com.pspdfkit.internal.om), the SDK not being
// served here: a() is whether form fields are highlighted when the configuration does not say,
// which they are.
package com.pspdfkit.internal;

public final class om {

    private om() {
    }

    public static boolean a() {
        return true;
    }
}
