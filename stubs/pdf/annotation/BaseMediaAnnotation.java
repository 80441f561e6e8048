// Stand-in for the PDF SDK's base of media annotations, under the name that the decompiled
// annotation classes of the tree extend (annotation.BaseMediaAnnotation); the SDK is not served
// here. It keeps the name of the media file that the annotation plays.
package annotation;

import com.pspdfkit.internal.q1_2;

public abstract class BaseMediaAnnotation extends BaseAnnotation {

    private final String mediaFile;

    BaseMediaAnnotation(q1_2 properties, boolean readyForUse, String mediaFile) {
        super(properties, readyForUse);
        this.mediaFile = mediaFile;
    }
}
