package annotation;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.pspdfkit.internal.ik_2;
import com.pspdfkit.internal.q1_2;

import java.util.List;

/**
 * Open path with optional start and end line endings. The endings can enlarge the minimum size at
 * the first and last segments.
 */
public class PolylineAnnotation extends LinePathAnnotation {

    public PolylineAnnotation(int pageIndex, @NonNull List<PointF> points) {
        super(pageIndex);
        ik_2.a((Object) points, "points");
        // The caller's list is stored as given.
        props.a(103, points);
    }

    @Override
    BaseAnnotation copy() {
        PolylineAnnotation copy = new PolylineAnnotation(new q1_2(getNativeAnnotation().getProperties()), true);
        copy.getNativeAnnotation().prepareForCopy();
        return copy;
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.POLYLINE;
    }

    /**
     * Constructs a polyline annotation from the given JSON object.
     *
     * @param json Valid JSON object.
     */
    public PolylineAnnotation(q1_2 json, boolean readyForUse) {
        super(json, readyForUse);
    }

    @NonNull
    @Override
    public Pair<LineEndType, LineEndType> getLineEnds() {
        // Public override of the protected base method, which lets callers read the ends.
        return super.getLineEnds();
    }

    @Override
    public void setLineEnds(@NonNull LineEndType lineEnd1, @NonNull LineEndType lineEnd2) {
        // Public override of the protected base method. Both ends must be non-null.
        super.setLineEnds(lineEnd1, lineEnd2);
    }

    /**
     * Returns a list of {@link PointF} points which describe this polyline.
     *
     * @return A list containing all polyline points.
     */
    public List<PointF> getPoints3() {
        // Returns an empty list rather than null when no points are set.
        return getPoints();
    }

    /**
     * Sets polyline points.
     *
     * <p>Each call to this method overrides a previous value.</p>
     *
     * @param points A list of points which describing the polyline.
     */
    public void setPoints(@NonNull List<PointF> points) {
        ik_2.a((Object) points, "points");
        // Replaces all points. Fewer than two points makes getMinimumSize return the default size.
        props.a(103, points);

        // Synchronize to the native annotation immediately.
        getNativeAnnotation().synchronizeToNativeObjectIfAttached(true, true);
    }
}
