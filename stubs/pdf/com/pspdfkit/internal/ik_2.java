// Stand-in for an internal of the PDF SDK (R8 name com.pspdfkit.internal.ik_2), the SDK not being
// served here: argument checks that throw NullPointerException for a missing argument.
package com.pspdfkit.internal;

public final class ik_2 {

    private ik_2() {
    }

    public static void a(Object argument, String name) {
        a(argument, name, name + " may not be null.");
    }

    public static void a(Object argument, String name, String message) {
        if (argument == null) {
            throw new NullPointerException(message != null ? message : name + " may not be null.");
        }
    }
}
