// Stand-in for the PDF SDK's share features, under the name that the decompiled configuration of the
// tree uses (sharing.ShareFeatures); the SDK is not served here. The live code names the same
// features gf.a_2.
package sharing;

import java.util.EnumSet;

public enum ShareFeatures {
    EMBEDDED_FILE_SHARING,
    IMAGE_SHARING,
    FREE_TEXT_ANNOTATION_SHARING,
    NOTE_ANNOTATION_SHARING,
    SOUND_SHARING;

    /** Every share feature. */
    public static EnumSet<ShareFeatures> defaultSet() {
        return EnumSet.allOf(ShareFeatures.class);
    }
}
