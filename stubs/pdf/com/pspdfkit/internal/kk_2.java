// Stand-in for an internal of the PDF SDK (R8 name com.pspdfkit.internal.kk_2), the SDK not being
// served here: a() gives the name under which a document is offered for sharing.
package com.pspdfkit.internal;

import android.content.Context;

public final class kk_2 {

    private kk_2() {
    }

    public static String a(Context context, document.Document document) {
        return document.getTitle();
    }
}
