package annotation;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.internal.q1_2;

import actions.Action;

/**
 * Link whose behaviour is the action held by the native annotation. Page transforms never move it.
 */
public class LinkAnnotation extends BaseAnnotation {

    @Override
    public void setRotation(int rotation) {
        super.setRotation(rotation);
    }

    @Override
    public void transformRects(@NonNull RectF sourceRect, @NonNull RectF targetRect) {
        // Transform rects does nothing on link annotations.
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.LINK;
    }

    /**
     * @see #getAction2()
     * @param action The action the annotation should perform.
     */
    public void setAction2(@Nullable Action action) {
        // A null action is passed to the native annotation as is.
        getNativeAnnotation().setAction(action);
    }

    /**
     * @return The action that this annotation will perform.
     */
    @Nullable
    public Action getAction2() {
        // May be null when no action is set.
        return getNativeAnnotation().getAction();
    }

    public LinkAnnotation(q1_2 json, boolean readyForUse) {
        super(json, readyForUse);
    }

    public LinkAnnotation(int pageIndex) {
        super(pageIndex);
    }
}
