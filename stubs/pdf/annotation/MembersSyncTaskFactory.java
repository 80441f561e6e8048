// Stand-in for the PDF SDK's base of shape annotations (those drawn from a bounding box or points),
// under the name that the decompiled annotation classes of the tree extend
// (annotation.MembersSyncTaskFactory); the SDK is not served here.
package annotation;

import com.pspdfkit.internal.q1_2;

public abstract class MembersSyncTaskFactory extends BaseAnnotation {

    MembersSyncTaskFactory(int pageIndex) {
        super(pageIndex);
    }

    MembersSyncTaskFactory(q1_2 properties, boolean readyForUse) {
        super(properties, readyForUse);
    }
}
