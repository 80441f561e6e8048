// Stand-in for the PDF SDK's share features (R8 name gf.a_2), the SDK not being served here.
package gf;

import java.util.EnumSet;

public enum a_2 {
    EMBEDDED_FILE_SHARING,
    IMAGE_SHARING,
    FREE_TEXT_ANNOTATION_SHARING,
    NOTE_ANNOTATION_SHARING,
    SOUND_SHARING;

    /** No sharing at all. */
    public static EnumSet<a_2> c() {
        return EnumSet.noneOf(a_2.class);
    }
}
