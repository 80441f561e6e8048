// Stand-in for an internal of the PDF SDK (R8 name com.pspdfkit.internal.uf_2), the SDK not being
// served here: where the SDK's shared parts are found: the application context (e), the fonts (t),
// the licensed features (j) and the annotation clipboard (d).
package com.pspdfkit.internal;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import font.model.Font;

public final class uf_2 {

    private static final i9_2 FEATURES = new i9_2();
    private static final Fonts FONTS = new Fonts();
    private static final Clipboard CLIPBOARD = new Clipboard();

    private uf_2() {
    }

    /** The application context that the SDK was initialized with, or null. */
    public static Context e() {
        return Le.b_2.getApplicationContext();
    }

    public static Fonts t() {
        return FONTS;
    }

    public static i9_2 j() {
        return FEATURES;
    }

    public static Clipboard d() {
        return CLIPBOARD;
    }

    /** The fonts that annotations can use: the device's own families. */
    public static final class Fonts {
        private final List<Font> fonts;

        Fonts() {
            List<Font> list = new ArrayList<>();
            list.add(new Font("Sans Serif", Typeface.SANS_SERIF));
            list.add(new Font("Serif", Typeface.SERIF));
            list.add(new Font("Monospace", Typeface.MONOSPACE));
            fonts = Collections.unmodifiableList(list);
        }

        public List<Font> getAvailableFonts() {
            return fonts;
        }
    }

    /** The annotation clipboard: a() tells whether an annotation can be copied, which a locked one cannot. */
    public static final class Clipboard {
        public boolean a(Ne.b_2 annotation) {
            return annotation != null && !annotation.Z();
        }
    }
}
