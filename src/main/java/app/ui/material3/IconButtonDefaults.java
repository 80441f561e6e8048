/*
 * Builds IconButtonColors inside a composition. It fills each argument flagged in i2 with a
 * default value and traces construction only while tracing is active.
 */
package app.ui.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import e0.Color;

public final class IconButtonDefaults {
    public static final IconButtonDefaults INSTANCE = new IconButtonDefaults();

    private IconButtonDefaults() {
    }

    public final IconButtonColors iconButtonColors(long j, long j2, long j3, long j4, Composer composer, int i, int i2) {
        composer.startReplaceableGroup(999008085);
        long containerColor = (i2 & 1) != 0 ? Color.Companion.d() : j;
        if ((i2 & 2) != 0) {
            // The j2 default is read from the composition through composer.consume, so it depends
            // on what the surrounding content provides.
            j2 = ((Color) composer.consume(o_2.a())).u();
        }
        long disabledContainerColor = (i2 & 4) != 0 ? Color.Companion.d() : j3;
        // The j4 default is computed from j2 after j2 has been resolved. For example, with i2 = 10
        // both j2 and j4 come from defaults, and j4 follows the consumed value.
        long copy$default = (i2 & 8) != 0 ? Color.k(j2, 0.38f, 0.0f, 0.0f, 0.0f, 14, null) : j4;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(999008085, i, -1, "androidx.compose.material3.IconButtonDefaults.iconButtonColors (IconButton.kt:555)");
        }
        IconButtonColors iconButtonColors = new IconButtonColors(containerColor, j2, disabledContainerColor, copy$default, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return iconButtonColors;
    }
}
