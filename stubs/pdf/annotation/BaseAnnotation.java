// Stand-in for the PDF SDK's annotation base class, under the name and package that the decompiled
// annotation classes of the tree (annotation/*.java) extend; the SDK is not served here. An
// annotation is its properties (q1_2), kept in memory, and its document-side part (cd_2).
package annotation;

import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.cd_2;
import com.pspdfkit.internal.q1_2;
import com.pspdfkit.internal.wp;
import com.pspdfkit.utils.Size;

public abstract class BaseAnnotation {

    static final int PAGE_INDEX = 1;
    static final int ROTATION = 2;
    static final int BORDER_WIDTH = 8;
    static final int BOUNDING_BOX = 9;

    final q1_2 props;
    private final cd_2 nativeAnnotation;

    BaseAnnotation(int pageIndex) {
        this(new q1_2(), false);
        props.a(PAGE_INDEX, pageIndex);
    }

    BaseAnnotation(q1_2 properties, boolean readyForUse) {
        props = properties;
        nativeAnnotation = new cd_2(properties);
    }

    cd_2 getNativeAnnotation() {
        return nativeAnnotation;
    }

    @NonNull
    public abstract AnnotationType getType();

    /** A new annotation with the same properties; the types that can be copied override it. */
    BaseAnnotation copy() {
        throw new UnsupportedOperationException(getType() + " annotations cannot be copied");
    }

    /** Whether the annotation was added to a document: never here, it lives in memory only. */
    public boolean isAttached() {
        return false;
    }

    public float getBorderWidth() {
        return props.a(BORDER_WIDTH, 0f);
    }

    public void setBorderWidth(float borderWidth) {
        props.a(BORDER_WIDTH, Float.valueOf(borderWidth));
    }

    public void setRotation(int rotation) {
        props.a(ROTATION, rotation);
    }

    public boolean hasIcon() {
        return false;
    }

    public boolean shouldUseBoundingBox() {
        return true;
    }

    /** The smallest size the annotation may be resized to; no limit by default. */
    @NonNull
    public Size getMinimumSize() {
        return new Size(0f, 0f);
    }

    /** Moves the bounding box as the source rectangle is moved onto the target one. */
    public void transformRects(@NonNull RectF sourceRect, @NonNull RectF targetRect) {
        RectF boundingBox = props.a(BOUNDING_BOX, RectF.class);
        if (boundingBox != null) {
            Matrix matrix = wp.a(sourceRect, targetRect);
            RectF moved = new RectF();
            matrix.mapRect(moved, boundingBox);
            props.a(BOUNDING_BOX, moved);
        }
    }
}
