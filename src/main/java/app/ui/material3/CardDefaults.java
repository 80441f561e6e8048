/*
 * Supplies the default shape, colors and elevations for cards inside a Compose composition. Each
 * method wraps its work in a replaceable group with its own fixed key and fills each flagged
 * argument from CardTokens-based values. Trace events are emitted only while tracing is active.
 * All callers share INSTANCE because the constructor is private.
 */
package app.ui.material3;

import K.CardTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;

public final class CardDefaults {
    public static final int b = 0;
    public static final CardDefaults INSTANCE = new CardDefaults();

    private CardDefaults() {
    }

    public final Shape getShape(Composer composer, int i) {
        // The start and end group calls must stay paired on every path, or the composer's group
        // structure breaks.
        composer.startReplaceableGroup(1266660211);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1266660211, i, -1, "androidx.compose.material3.CardDefaults.<get-shape> (Card.kt:354)");
        }
        Shape shape = K_2.d(CardTokens.INSTANCE.c(), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return shape;
    }

    public final CardColors cardColors(long j, long j2, long j3, long j4, Composer composer, int i, int i2) {
        composer.startReplaceableGroup(-1589582123);
        // A set bit in i2 replaces an argument: bit 1 replaces j, 2 replaces j2, 4 replaces j3 and
        // 8 replaces j4. For example, i2 = 5 replaces j and j3 and keeps j2 and j4.
        if ((i2 & 1) != 0) {
            j = l_2.i(CardTokens.INSTANCE.a(), composer, 6);
        }
        // The j2 default is computed from j after j itself may have been replaced, so it follows
        // the resolved value. The j4 default reads j the same way.
        long contentColorFor = (i2 & 2) != 0 ? l_2.c(j, composer, i & 14) : j2;
        if ((i2 & 4) != 0) {
            CardTokens cardTokens = CardTokens.INSTANCE;
            j3 = ColorKt.g(Color.k(l_2.i(cardTokens.d(), composer, 6), 0.38f, 0.0f, 0.0f, 0.0f, 14, null), l_2.h(z_2.a.a(composer, 6), cardTokens.e()));
        }
        long copy$default = (i2 & 8) != 0 ? Color.k(l_2.c(j, composer, i & 14), 0.38f, 0.0f, 0.0f, 0.0f, 14, null) : j4;
        // Tracing starts only after the defaults are resolved, so the trace span covers only the
        // construction of CardColors.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1589582123, i, -1, "androidx.compose.material3.CardDefaults.cardColors (Card.kt:455)");
        }
        CardColors cardColors = new CardColors(j, contentColorFor, j3, copy$default, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return cardColors;
    }

    public final CardElevation cardElevation(float f, float f2, float f3, float f4, float f5, float f6, Composer composer, int i, int i2) {
        composer.startReplaceableGroup(-574898487);
        // Six bits, 1 through 32, select which of the six elevations fall back to CardTokens
        // values. For example, i2 = 0 keeps every argument and i2 = 63 replaces all six.
        if ((i2 & 1) != 0) {
            f = CardTokens.INSTANCE.b();
        }
        float f7 = (i2 & 2) != 0 ? CardTokens.INSTANCE.i() : f2;
        float f8 = (i2 & 4) != 0 ? CardTokens.INSTANCE.g() : f3;
        float f9 = (i2 & 8) != 0 ? CardTokens.INSTANCE.h() : f4;
        float f10 = (i2 & 16) != 0 ? CardTokens.INSTANCE.f() : f5;
        float f11 = (i2 & 32) != 0 ? CardTokens.INSTANCE.e() : f6;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-574898487, i, -1, "androidx.compose.material3.CardDefaults.cardElevation (Card.kt:373)");
        }
        CardElevation cardElevation = new CardElevation(f, f7, f8, f9, f10, f11, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return cardElevation;
    }
}
