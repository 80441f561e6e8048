// Stand-in for the PDF SDK's default reply features, under the name that the decompiled
// configuration of the tree uses (reply.AnnotationReplyFeaturesDefaults); the SDK is not served here.
package reply;

import java.util.EnumSet;

public final class AnnotationReplyFeaturesDefaults {

    private AnnotationReplyFeaturesDefaults() {
    }

    /** Every reply feature. */
    public static EnumSet<AnnotationReplyFeatures> defaultSet() {
        return EnumSet.allOf(AnnotationReplyFeatures.class);
    }
}
