// Stand-in for an internal of the PDF SDK (R8 name com.pspdfkit.internal.p5_2), the SDK not being
// served here: a() is the check that the SDK was initialized before its views are given a document.
package com.pspdfkit.internal;

import android.content.Context;

public final class p5_2 {

    private p5_2() {
    }

    public static void a(Context context) {
        if (!Le.b_2.isInitialized()) {
            throw new IllegalStateException("The PDF SDK must be initialized before its views are used");
        }
    }
}
