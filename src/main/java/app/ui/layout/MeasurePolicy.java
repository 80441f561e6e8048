/*
 * A Modifier.Element contract whose measure method turns a MeasureScope, a Measurable and long
 * constraints into a MeasureResult; the four intrinsic size queries come with defaults, so
 * implementers need supply only measure.
 */
package app.ui.layout;

public interface MeasurePolicy extends androidx.compose.ui.Modifier.Element {

    /**
     * The only method here without a default, so every implementation must provide it.
     */
    public androidx.compose.ui.layout.MeasureResult measure(androidx.compose.ui.layout.MeasureScope scope, androidx.compose.ui.layout.Measurable measurables, long constraints);

    // The intrinsic sizes default to the shared implementation in app.ui.layout.H_2.
    default int minIntrinsicWidth(androidx.compose.ui.layout.IntrinsicMeasureScope scope, androidx.compose.ui.layout.IntrinsicMeasurable measurable, int height) {
        // minIntrinsicWidth goes to H_2.a.a, minIntrinsicHeight to b, maxIntrinsicWidth to c and
        // maxIntrinsicHeight to d, each given this; the width queries take a height and the height
        // queries a width, forwarded unchanged.
        return app.ui.layout.H_2.a.a(this, scope, measurable, height);
    }

    default int minIntrinsicHeight(androidx.compose.ui.layout.IntrinsicMeasureScope scope, androidx.compose.ui.layout.IntrinsicMeasurable measurable, int width) {
        return app.ui.layout.H_2.a.b(this, scope, measurable, width);
    }

    default int maxIntrinsicWidth(androidx.compose.ui.layout.IntrinsicMeasureScope scope, androidx.compose.ui.layout.IntrinsicMeasurable measurable, int height) {
        return app.ui.layout.H_2.a.c(this, scope, measurable, height);
    }

    default int maxIntrinsicHeight(androidx.compose.ui.layout.IntrinsicMeasureScope scope, androidx.compose.ui.layout.IntrinsicMeasurable measurable, int width) {
        return app.ui.layout.H_2.a.d(this, scope, measurable, width);
    }
}
