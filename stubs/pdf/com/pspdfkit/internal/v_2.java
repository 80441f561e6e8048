// Stand-in for an internal of the PDF SDK (R8 name com.pspdfkit.internal.v_2), the SDK not being
// served here: a() starts a StringBuilder with the given text.
package com.pspdfkit.internal;

public final class v_2 {

    private v_2() {
    }

    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
