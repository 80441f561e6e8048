/*
 * Supplies the ripple color and alpha for a Compose RippleTheme through one shared instance. Both
 * methods open a replaceable group with a distinct key, then produce their value. They emit trace
 * events only while tracing is active and close the group before returning.
 */
package app.ui.material3;

import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material.ripple.RippleTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

final class MaterialRippleTheme implements RippleTheme {
    public static final MaterialRippleTheme INSTANCE = new MaterialRippleTheme();

    private MaterialRippleTheme() {
    }

    @Override // I.RippleTheme
    public long defaultColor(Composer composer, int i) {
        composer.startReplaceableGroup(-2059468846);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2059468846, i, -1, "androidx.compose.material3.MaterialRippleTheme.defaultColor (MaterialTheme.kt:117)");
        }
        // The color is consumed from the composition at call time, so ripples follow whatever
        // value the enclosing content provides.
        long value = ((Color) composer.consume(o_2.a())).u();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return value;
    }

    @Override // I.RippleTheme
    public RippleAlpha rippleAlpha(Composer composer, int i) {
        // The group must end on the same path on which it started, and returning only after
        // endReplaceableGroup keeps that pairing.
        composer.startReplaceableGroup(1285764247);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1285764247, i, -1, "androidx.compose.material3.MaterialRippleTheme.rippleAlpha (MaterialTheme.kt:120)");
        }
        RippleAlpha alpha = A_2.b();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return alpha;
    }
}
