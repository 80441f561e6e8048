package annotation;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.ik_2;
import com.pspdfkit.internal.q1_2;
import com.pspdfkit.internal.wp;

import java.util.ArrayList;
import java.util.List;

/**
 * Freehand annotation made of several point lists. When attached, the line width is kept both in
 * props and as additional data under "InkAnnotation.ActualLineWidth".
 */
public class InkAnnotation extends BaseAnnotation implements StrokeHolder {

    /**
     * Creates a new empty ink annotation on the given page.
     *
     * @param pageIndex Zero indexed page, where the annotation will be located.
     */
    public InkAnnotation(int pageIndex) {
        super(pageIndex);
    }

    @Override
    BaseAnnotation copy() {
        // The copy gets a new q1_2 built from props and is then prepared for copying.
        InkAnnotation copy = new InkAnnotation(new q1_2(props), true);
        copy.getNativeAnnotation().prepareForCopy();
        return copy;
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.INK;
    }

    /**
     * Constructs an ink annotation from the given JSON object.
     *
     * @param json Valid JSON object.
     */
    public InkAnnotation(q1_2 json, boolean readyForUse) {
        super(json, readyForUse);
    }

    /**
     * Returns all lines describing this ink annotation.
     *
     * @return A list of lines, or an empty list if none are set.
     */
    @NonNull
    public List<List<PointF>> getLines() {
        final List<List<PointF>> lines = props.a(100, List.class);
        return lines != null ? lines : new ArrayList<List<PointF>>();
    }

    /**
     * Sets the lines which will be used to render this ink annotation.
     *
     * <p>Each call to this method overrides a previous value.</p>
     *
     * @param lines A list of lines.
     */
    public void setLines(@NonNull List<List<PointF>> lines) {
        ik_2.a((Object) lines, "lines");
        props.a(100, lines);
    }

    /**
     * Sets line width for this ink annotation.
     *
     * <p>Each call to this method overrides a previous value.</p>
     *
     * @param lineWidth Line width in points.
     */
    public void setLineWidth(float lineWidth) {
        // The unclamped width is written to additional data only while attached. A detached
        // annotation keeps just the props value.
        if (isAttached()) {
            getNativeAnnotation().setAdditionalData("InkAnnotation.ActualLineWidth", String.valueOf(lineWidth), false);
        }
        props.a(101, Float.valueOf(lineWidth));
    }

    /**
     * Returns the line width used to render paths of this ink annotation.
     *
     * @return The line width used to render paths in points.
     */
    public float getLineWidth() {
        // Returns 0 when no width has been set.
        return props.a(101, 0.0f);
    }

    @Override
    public boolean shouldUseBoundingBox(){
        final List<List<PointF>> lines = getLines();
        // The bounding box is used only for several lines or for one line of at least two points.
        // No lines, or a single dot, gives false.
        return lines != null && lines.size() > 0 && (lines.size() > 1 || lines.get(0).size() > 1);
    }

    @Override
    public void transformRects(@NonNull RectF sourceRect, @NonNull RectF targetRect) {
        final List<List<PointF>> lines = getLines();
        // With no lines there is nothing to map, and both rects are left untouched.
        if (lines.isEmpty()) {
            return;
        }

        final List<List<PointF>> tempPaths = new ArrayList<>(lines.size());

        // Scale between the source and target rectangles, falling back to 1 if it is not usable.
        float scale = sourceRect.width() / targetRect.width();
        if (!wp.a(scale)) scale = 1f;

        float lineWidth;
        // The stored actual width is preferred because the props width is clamped to at least 1
        // below. For example, 0.4 stays 0.4 here but reads as 1 from props.
        if (isAttached() && getNativeAnnotation().getAdditionalData("InkAnnotation.ActualLineWidth") != null) {
            try {
                // An unparseable stored value falls back to the props width.
                lineWidth = Float.parseFloat(getNativeAnnotation().getAdditionalData("InkAnnotation.ActualLineWidth"));
            } catch (NumberFormatException e) {
                lineWidth = getLineWidth();
            }
        } else {
            lineWidth = getLineWidth();
        }
        final float halfLineWidth = lineWidth / 2f;
        // For example, width 4 and scale 2 give a half width of 2 and a scaledWidth of 4.
        final float scaledWidth = scale * halfLineWidth;

        // Single point paths (a dot) are mapped without insetting the rectangles.
        final boolean inset = lines.size() > 1 || lines.get(0).size() != 1;
        if (inset) {
            // The source edges move by the scaled half width and the target edges by the unscaled
            // half width. The reverse insets below restore both rects.
            sourceRect.inset(scaledWidth, -scaledWidth);
            targetRect.inset(halfLineWidth, -halfLineWidth);
        }
        final Matrix matrix = wp.a(sourceRect, targetRect);
        if (inset) {
            sourceRect.inset(-scaledWidth, scaledWidth);
            targetRect.inset(-halfLineWidth, halfLineWidth);
        }

        for (List<PointF> line : lines) {
            final List<PointF> tempPoints = new ArrayList<>(line.size());
            for (PointF point : line) {
                // The points are copied so the stored PointF objects are not changed in place.
                final PointF tempPoint = new PointF(point.x, point.y);
                wp.a(tempPoint, matrix);
                tempPoints.add(tempPoint);
            }
            tempPaths.add(tempPoints);
        }

        // Set the transformed lines and the scaled line width.
        setLines(tempPaths);
        // The props width is clamped to 1 while the actual width keeps the raw value. For example,
        // width 0.6 at scale 0.5 stores 1 in props and 0.3 as the actual width.
        setLineWidth(Math.max(scaledWidth * 2f, 1f));
        if (isAttached()) {
            getNativeAnnotation().setAdditionalData("InkAnnotation.ActualLineWidth", String.valueOf(scaledWidth * 2f), false);
        }
    }
}
