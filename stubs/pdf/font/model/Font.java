// Stand-in for the PDF SDK's font, under the name that the decompiled font picker of the tree uses
// (font.model.Font); the SDK is not served here. A font name with its typeface, which is null when
// the font is not available on the device.
package font.model;

import android.graphics.Typeface;

public final class Font {

    private final String name;
    private final Typeface typeface;

    public Font(String name, Typeface typeface) {
        this.name = name;
        this.typeface = typeface;
    }

    public String getName() {
        return name;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
