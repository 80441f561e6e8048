package annotation;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.pspdfkit.internal.ik_2;
import com.pspdfkit.internal.q1_2;

import java.util.List;

/**
 * Closed path of points. Its line ends are always NONE, whatever value is stored.
 */
public class PolygonAnnotation extends LinePathAnnotation {

    public PolygonAnnotation(int pageIndex, @NonNull List<PointF> points) {
        super(pageIndex);
        ik_2.a((Object) points, "points");
        // The caller's list is stored as given.
        props.a(103, points);
    }

    @Override
    BaseAnnotation copy() {
        PolygonAnnotation copy = new PolygonAnnotation(new q1_2(getNativeAnnotation().getProperties()), true);
        copy.getNativeAnnotation().prepareForCopy();
        return copy;
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.POLYGON;
    }

    /**
     * Constructs a polygon annotation from the given JSON object.
     *
     * @param json Valid JSON object.
     */
    public PolygonAnnotation(q1_2 json, boolean readyForUse) {
        super(json, readyForUse);
    }

    // Polygon annotations don't support line ends.
    @NonNull
    @Override
    protected Pair<LineEndType, LineEndType> getLineEnds() {
        // Because both ends are NONE, getMinimumSize never adds line-ending geometry for a
        // polygon.
        return Pair.create(LineEndType.NONE, LineEndType.NONE);
    }

    /**
     * Returns the points of this polygon.
     *
     * @return A list of points describing this annotation.
     * @see #getPoints()
     */
    public List<PointF> getPoints2() {
        // Returns an empty list rather than null when no points are set.
        return getPoints();
    }

    public void setPoints(@NonNull List<PointF> points) {
        ik_2.a((Object) points, "points");
        props.a(103, points);
        // Synchronize to the native annotation immediately.
        getNativeAnnotation().synchronizeToNativeObjectIfAttached(true, true);
    }

}
