// Stand-in for an internal of the PDF SDK (R8 name com.pspdfkit.internal.ye_2), the SDK not being
// served here: the SDK's string lookup, a resource string of the context, formatted with any
// arguments. The view that will show the text does not change it here.
package com.pspdfkit.internal;

import android.content.Context;
import android.view.View;

public final class ye_2 {

    private ye_2() {
    }

    public static String a(Context context, int resId) {
        return context.getString(resId);
    }

    public static String a(Context context, int resId, View view) {
        return context.getString(resId);
    }

    public static String a(Context context, int resId, View view, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }
}
