/*
 * Turns two optional colour strings into a kotlin.Pair of packed colour ints, background first and
 * foreground second. A null string, or one that Color.parseColor rejects, leaves that side unset;
 * the unset side is then filled as the fallback block below describes.
 */
package app.ui.meetings;

import app.util.ColorUtils;

import android.graphics.Color;

import timber.log.Timber;

public abstract class ColorParser {
    public static final kotlin.Pair parseColorPair(String backgroundColor, String foregroundColor) {
        Integer backgroundColorInt = null;
        if (backgroundColor != null) {
            // Color.parseColor throws IllegalArgumentException for an unknown name or a malformed
            // hex form. The failure is only logged, so this side stays null and the method still
            // returns a pair.
            try {
                backgroundColorInt = Color.parseColor(backgroundColor);
            } catch (IllegalArgumentException e) {
                Timber.w(e, "Unable to parse background color");
            }
        }

        Integer foregroundColorInt = null;
        if (foregroundColor != null) {
            try {
                foregroundColorInt = Color.parseColor(foregroundColor);
            } catch (IllegalArgumentException e) {
                Timber.w(e, "Unable to parse foreground color");
            }
        }

        // A missing colour is derived from the other one, else black background / white foreground
        Integer backgroundColorIntInternal;
        if (backgroundColorInt != null) {
            backgroundColorIntInternal = backgroundColorInt;
        } else {
            Integer autoBackgroundColor = null;
            // The contrast is taken from the parsed input, never from a derived value. If both
            // strings fail, neither side can be derived, so the result is (BLACK, WHITE).
            if (foregroundColorInt != null) {
                autoBackgroundColor = ColorUtils.contrastColor(foregroundColorInt);
            }
            backgroundColorIntInternal = (autoBackgroundColor != null) ? autoBackgroundColor : Color.BLACK;
        }

        Integer foregroundColorIntInternal;
        if (foregroundColorInt != null) {
            foregroundColorIntInternal = foregroundColorInt;
        } else {
            Integer autoForegroundColor = null;
            // For example, (null, "#FFFFFF") keeps foreground white and sets background to
            // contrastColor(white), while ("#000000", "bad") keeps background black and sets
            // foreground to contrastColor(black).
            if (backgroundColorInt != null) {
                autoForegroundColor = ColorUtils.contrastColor(backgroundColorInt);
            }
            foregroundColorIntInternal = (autoForegroundColor != null) ? autoForegroundColor : Color.WHITE;
        }

        // Both elements are non-null Integers at this point, because each branch above ends with a
        // fixed default.
        return kotlin.TuplesKt.to(
                backgroundColorIntInternal,
                foregroundColorIntInternal);
    }
}
