package annotation;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.ik_2;
import com.pspdfkit.internal.q1_2;

/**
 * Circle annotation whose shape is defined entirely by its bounding box.
 */
public class CircleAnnotation extends MembersSyncTaskFactory {

    /**
     * Creates a new empty circle annotation with the given bounding box on the given page.
     *
     * @param pageIndex Zero indexed page, where the annotation will be located.
     * @param boundingBox Bounding box of the annotation.
     */
    public CircleAnnotation(int pageIndex, @NonNull RectF boundingBox) {
        super(pageIndex);
        ik_2.a(boundingBox, "rect");
        // The bounding box is set at construction, so the annotation never exists without a rect.
        props.a(9, boundingBox);
    }

    @Override
    BaseAnnotation copy() {
        // Built straight from props with readyForUse true. The copy's native annotation is then
        // prepared for copying.
        CircleAnnotation copy = new CircleAnnotation(props, true);
        copy.getNativeAnnotation().prepareForCopy();
        return copy;
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.CIRCLE;
    }

    /**
     * Constructs a circle annotation from the given JSON object.
     *
     * @param json Valid JSON object.
     */
    public CircleAnnotation(q1_2 json, boolean readyForUse) {
        super(json, readyForUse);
    }
}
