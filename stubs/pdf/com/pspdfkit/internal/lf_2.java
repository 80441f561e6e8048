// Stand-in for an internal of the PDF SDK (R8 name com.pspdfkit.internal.lf_2), the SDK not being
// served here: the largest (a) and smallest (b) of some values.
package com.pspdfkit.internal;

public final class lf_2 {

    private lf_2() {
    }

    public static float a(float... values) {
        float max = values[0];
        for (float value : values) {
            max = Math.max(max, value);
        }
        return max;
    }

    public static float b(float... values) {
        float min = values[0];
        for (float value : values) {
            min = Math.min(min, value);
        }
        return min;
    }
}
